/*
 * Shows a paged list of articles from the article-list endpoint, using a fixed nodeId of "900" and
 * ten items per page. onCreateView binds the views and then builds the adapter and listeners in
 * initAdapter. lazyLoadData, pull-to-refresh (which resets to page 1) and the adapter's load-more
 * hook (which advances the page) all call getData. getData shares listNews and pageNoNum with the
 * adapter and the listeners. Tapping a row hands its NewBean to UserUtil.startNew.
 */
package io.dcloud.H51167406.fragment.government;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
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
import java.util.Map;

public class PolicyFragment extends BaseFragment {


    @BindView(R.id.rv_policy)
    RecyclerView rvPolicy;
    @BindView(R.id.srl_policy)
    SwipeRefreshLayout srlPolicy;

    /**
     * The adapter is built over listNews itself, so changes to that list appear once the adapter
     * is notified.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * Page currently requested, starting at 1; load-more raises it before the request, and a
     * failed page lowers it back.
     */
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_policy, container, false);
        // Binding must come before initAdapter, which uses rvPolicy and srlPolicy.
        ButterKnife.bind(this, view);

        initAdapter();

        return view;
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_policy, listNews) {
            @Override
            protected void convert(final BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);

                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvPolicy.setLayoutManager(manager);
        rvPolicy.setAdapter(adapter);

        // 设置是否显示刷新动画
        srlPolicy.setRefreshing(true);
        srlPolicy.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        srlPolicy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes getData clear listNews before it adds the fresh
                // results.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; getData undoes this if the page fails, so page 3
                // failing leaves pageNoNum at 2 and the next load-more asks for page 3 again.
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
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("nodeId", "900");
        paramsMap.put("pageNoNum", pageNoNum);
        paramsMap.put("pageSizeNum", 10);
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, paramsMap);
        finalOkGo.request(request, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData bean) {
                // The list is cleared on page 1 before the response code is checked, so a page-1
                // reply with a code other than 1 leaves the list empty, and notifyDataSetChanged
                // below then shows it empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (bean.getCode() == 1) {
                    listNews.addAll(bean.getList());
                    adapter.setNewData(listNews);
                    // Paging ends when the accumulated count equals the server total: with a total
                    // of 23, pages of 10, 10 and 3 reach 23 on page 3, and loadMoreEnd stops
                    // further requests.
                    if (listNews.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                } else {
                    adapter.notifyDataSetChanged();
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, bean.getMsg());
                }
                srlPolicy.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Only a load-more page is rolled back; a failed first page keeps pageNoNum at 1.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlPolicy.setRefreshing(false);
            }
        }, false);
    }
}
