/*
 * Shows a news list for the node code given to newInstance, with a banner carousel attached as the
 * list's header view. Loading is chained: the first lazy load and each pull-to-refresh call
 * getBannerData, which fetches up to five banner items and, only on success, calls getData for
 * list page 1, while load-more calls getData directly. pageNoNum is the shared page counter: it is
 * reset to 1 on refresh, raised before each load-more and lowered again when that page fails.
 * Scrolling posts "VISIBLE" or "INVISIBLE" strings on the default EventBus.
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
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.TextHintView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.CountyAdapter;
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

import org.greenrobot.eventbus.EventBus;

public class CountyFragment extends BaseFragment {

    /**
     * Assigned during ButterKnife.bind in onCreateView and null until then.
     */
    RecyclerView rvCounty;
    SwipeRefreshLayout srlCounty;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private CountyAdapter bannerAdapter;
    /**
     * Banner items handed to bannerAdapter; emptied at the start of every banner fetch.
     */
    private List<NewBean> listbanner = new ArrayList<>();
    /**
     * All list pages loaded so far, appended page by page; the list adapter is built around this
     * same list object.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * One-based number of the last list page requested.
     */
    private int pageNoNum = 1;

    /**
     * getData and getBannerData read "code" from getArguments(), so the fragment needs these
     * arguments before its first load.
     */
    public static CountyFragment newInstance(String code) {
        CountyFragment fragment = new CountyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_county, container, false);
        // Binding has to come before initAdapter, which uses rvCounty and srlCounty.
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        // Inflated with no parent because it is attached later as the adapter's header view.
        View view = getLayoutInflater().inflate(R.layout.layout_county_head, null);
        RollPagerView bannerView = (RollPagerView) view.findViewById(R.id.vp_county);

        bannerAdapter = new CountyAdapter(bannerView,mContext, listbanner );
        bannerView.setHintView(new TextHintView(mContext));
        bannerView.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListerner(new CountyAdapter.ItemClickListener() {
            @Override
            public void onClick(NewBean newBean) {
                UserUtil.startNew(mContext,newBean);
            }
        });

        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCounty.setLayoutManager(layoutManager);
        rvCounty.setAdapter(adapter);
        adapter.addHeaderView(view);
        rvCounty.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header, so a first visible position above 0 means the carousel
                // has scrolled out of view; an event is posted on every scroll callback, not only
                // when the state changes.
                if (layoutManager != null){
                    if (layoutManager.findFirstVisibleItemPosition() > 0){
                        EventBus.getDefault().post("VISIBLE");
                    }else {
                        EventBus.getDefault().post("INVISIBLE");
                    }
                }
            }
        });

        srlCounty.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlCounty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and reloads the banner first; the list is reloaded
                // through the banner callback.
                pageNoNum = 1;
                getBannerData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request; both failure paths in getData lower it
                // again so the next load-more asks for the same page.
                pageNoNum++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getBannerData();
    }

    private void getData(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("nodeId",getArguments().getString("code"));
        map.put("pageNoNum",pageNoNum);
        map.put("pageSizeNum",10);
        map.put("p1",3);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST,map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // Page 1 clears the list before the reply code is checked, so a failed first page
                // leaves the list empty, which notifyDataSetChanged below then shows.
                if (pageNoNum == 1){
                    listNews.clear();
                }
                if(newData.getCode() == 1){
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // Loading ends once the list holds the server's total: with a total of 23 and
                    // pages of 10, page 3 brings the size to 23 and loadMoreEnd stops further
                    // requests; below the total, loadMoreComplete lets the next load-more fire.
                    if (listNews.size() == newData.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    FToast.show(mContext,newData.getMsg());
                    adapter.notifyDataSetChanged();
                    // Example: if page 3 fails the counter goes back to 2, and the next load-more
                    // raises it to 3 again.
                    if (pageNoNum > 1){
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlCounty.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                if (pageNoNum > 1){
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlCounty.setRefreshing(false);
            }
        },false);
    }

    private void getBannerData(){
        // The old banner items are dropped even if this request then fails; bannerAdapter.update
        // is called only on success.
        listbanner.clear();
        HashMap<String,Object> map = new HashMap<>();
        map.put("nodeId",getArguments().getString("code"));
        map.put("pageNoNum",1);
        map.put("pageSizeNum",5);
        map.put("p1",2);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST,map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                if(newData.getCode() == 1){
                    listbanner.addAll(newData.getList());
                    bannerAdapter.update(listbanner);
                    // The list is fetched only after the banner succeeds, so a banner failure
                    // leaves the list as it was.
                    getData();
                }else {
                    // getData will not run to stop the spinner, so it is stopped here.
                    srlCounty.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                srlCounty.setRefreshing(false);
            }
        },false);
    }
}
