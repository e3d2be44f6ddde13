/*
 * Shows a paged list of articles from one fixed node in a RecyclerView, with pull-to-refresh and
 * load-more. onCreateView binds the views and wires up the adapter, and lazyLoadData then starts
 * the first request. Refresh and load-more both change the shared page counter and then call
 * getData. The callback either replaces or extends listNews, depending on whether the page is 1.
 * When a later page fails, the counter is rolled back so the same page is requested again.
 */
package io.dcloud.H51167406.fragment.government;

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

public class NoticeFragment extends BaseFragment {

    RecyclerView rvNotice;
    SwipeRefreshLayout srlNews;
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Next page to request: reset to 1 by refresh, raised by load-more, and lowered again when
     * that request fails.
     */
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        // Binding must run first, because initAdapter dereferences rvNotice and srlNews.
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvNotice.setLayoutManager(manager);
        rvNotice.setAdapter(adapter);

        // The spinner stays visible until the first response arrives, because every callback
        // branch ends by clearing it.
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

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "597");
        map.put("pageNoNum", pageNoNum);//页码
        map.put("pageSizeNum", 10);//每页条数

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // Page 1 clears the old items even when the response code then signals an error,
                // so a failed refresh leaves an empty list.
                if (pageNoNum == 1) {
                    listNews.clear();
                    adapter.notifyDataSetChanged();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Example: total 23 at ten per page. After page 2 the list holds 20, so
                    // loading continues; after page 3 it holds 23 and the footer ends.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    // Only load-more requests undo the page step; a page-1 error just shows the
                    // message.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlNews.setRefreshing(false);
            }
        },false);
    }
}
