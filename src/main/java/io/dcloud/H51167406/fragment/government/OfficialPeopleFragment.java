/*
 * Shows a paged list of people entries, each with a name, brief text and image, loaded from the
 * political list endpoint with pull-to-refresh and load-more. It requests page 1 directly from
 * onCreateView and leaves lazyLoadData empty. Refresh and load-more change the shared page counter
 * before calling getData. The callback replaces or extends listNews depending on whether the page
 * is 1. Tapping a row opens the detail screen for that row's item.
 */
package io.dcloud.H51167406.fragment.government;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.OfficialPeopleDetailsActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.OfficalBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfficialPeopleFragment extends BaseFragment {

    RecyclerView rvPeople;
    SwipeRefreshLayout srlOfficial;
    private List<OfficalBean.ListBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<OfficalBean.ListBean, BaseViewHolder> newsAdapter;
    /**
     * Next page to request: reset to 1 by refresh, raised by load-more, and lowered again if that
     * request fails.
     */
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_official_people, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        // The first load starts here, right after setup, because lazyLoadData does nothing in this
        // fragment.
        getData();
        return view;
    }

    private void initAdapter() {
        newsAdapter = new BaseQuickAdapter<OfficalBean.ListBean, BaseViewHolder>(R.layout
                .item_offical_people, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final OfficalBean.ListBean item) {
                helper.setText(R.id.tv_offical_name, item.getName());
                helper.setText(R.id.tv_synopsis, item.getBrief());
                ImageView view = helper.getView(R.id.iv_offical);
                // When the URL is empty, no image is requested for this row.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), view);
                }
                helper.setOnClickListener(R.id.ll_people, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The whole item goes to the detail screen, serialized under the key
                        // "bean", so ListBean must stay Serializable.
                        bundle.putSerializable("bean", item);
                        startActivitys(mContext, OfficialPeopleDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rvPeople.setLayoutManager(new LinearLayoutManager(mContext));
        rvPeople.setAdapter(newsAdapter);

        // The spinner stays visible until the first response; both callbacks turn it off.
        srlOfficial.setRefreshing(true);
        srlOfficial.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlOfficial.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * Left empty, because loading is triggered from onCreateView instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);// 页码
        map.put("pageSizeNum", 10);// 每页条数

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.POLITICAL_LIST, map);
        finalOkGo.request(okBase, new Callback<OfficalBean>() {
            @Override
            public void onSuccess(OfficalBean bean) {
                // On page 1 the old items are dropped before the code is checked. The adapter
                // learns of this through setNewData or, on an error code, through the notify call
                // below.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (bean.getCode() == 1) {
                    listNews.addAll(bean.getList());
                    newsAdapter.setNewData(listNews);
                    // Loading stops only when the list size exactly equals the server total, e.g.
                    // 10 + 10 + 5 items against a total of 25.
                    if (listNews.size() == bean.getPage().getTotal()) {
                        newsAdapter.loadMoreEnd();
                    } else {
                        newsAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                    newsAdapter.notifyDataSetChanged();
                    // A page-1 error only shows the message; later pages also undo the counter
                    // step and mark the footer as failed.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        newsAdapter.loadMoreFail();
                    }
                }
                srlOfficial.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed load-more steps pageNoNum back and marks the footer as failed; listNews
                // keeps its values.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    newsAdapter.loadMoreFail();
                }
                srlOfficial.setRefreshing(false);
            }
        }, false);
    }
}
