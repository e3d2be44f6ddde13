/*
 * Shows a paged news list for the node code given to newInstance, with an empty view whose button
 * reloads page 1. Pull-to-refresh, the empty-view button and the first lazy load all call getData,
 * while load-more raises pageNoNum first. Each request records the page it asked for, and its
 * callbacks act only when that page is still pageNoNum, so a reply arriving after a refresh or a
 * newer page request cannot alter the list or the counter.
 */
package io.dcloud.H51167406.fragment.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherCountyFragment extends BaseFragment {

    RecyclerView rvNews;
    SwipeRefreshLayout srlNews;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    private int pageNoNum = 1;

    public static OtherCountyFragment newInstance(String code, String number){
        OtherCountyFragment fragment = new OtherCountyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code",code);
        bundle.putString("number",number);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_county_other, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter,listNews);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(manager);
        rvNews.setAdapter(adapter);
        // Shown by the adapter while the list is empty; its ll_open button retries from page 1.
        View view = getLayoutInflater().inflate(R.layout.layout_news_empty, null);
        view.findViewById(R.id.ll_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setEmptyView(view);
        // The spinner is turned on at once so it shows until the first load finishes.
        srlNews.setRefreshing(true);
        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData(){
        // Captured so the callbacks can compare it with pageNoNum. Example: the user refreshes
        // while page 3 is loading, setting pageNoNum to 1; the page 3 reply then finds 3 != 1 and
        // is dropped instead of being appended to the reloaded list.
        final int page = pageNoNum;
        HashMap<String,Object> map = new HashMap<>();
        map.put("nodeId",getArguments().getString("code"));
        map.put("pageNoNum",page);
        map.put("pageSizeNum",10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST,map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // A reply for a page that is no longer the current one is dropped.
                if (page != pageNoNum){
                    return;
                }
                // Page 1 replaces the list, clearing it even if the reply code then reports an
                // error.
                if (page == 1){
                    listNews.clear();
                }
                if(newData.getCode() == 1){
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // Once the list size equals the server's total, loadMoreEnd stops further
                    // load-more requests.
                    if (listNews.size() == newData.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    FToast.show(mContext,newData.getMsg());
                    adapter.notifyDataSetChanged();
                    // Rolling back lets the next load-more ask for the same page again.
                    if (page > 1){
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // A failure for a page that is no longer current leaves the counter alone, though
                // the spinner is still stopped below.
                if (page > 1 && page == pageNoNum){
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlNews.setRefreshing(false);
            }
        },false);
    }
}
