/*
 * Shows a paged list of articles for the node id passed in as the "tag" argument, with
 * pull-to-refresh and load-more. onCreateView binds the views and builds an adapter over the
 * shared list, and lazyLoadData starts the first getData. A refresh resets pageNoNum to 1 and a
 * load-more raises it by one before calling getData. The response callback clears the list only
 * for page 1, then appends. On an error it steps pageNoNum back, so the next load-more asks for
 * the same page again.
 */
package io.dcloud.H51167406.fragment.shopping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodFragment extends BaseFragment {
    @BindView(R.id.rv_shopping)
    RecyclerView rvShopping;
    @BindView(R.id.srl_food)
    SwipeRefreshLayout srlFood;

    /**
     * Built over the same list instance that getData clears and appends to, then hands back
     * through setNewData.
     */
    BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    List<NewBean> list = new ArrayList<>();
    /**
     * Page numbers start at 1. Page 1 replaces the list and any higher page appends to it.
     */
    private int pageNoNum = 1;

    /**
     * The tag is stored only in the arguments, and getData reads it back on every request. A
     * fragment made without this factory has no arguments, so getData would fail on
     * getArguments().getString.
     */
    public static FoodFragment newInstance(String tag) {
        FoodFragment fragment = new FoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_food, container, false);
        // Must run before initAdapter, which uses rvShopping and srlFood.
        ButterKnife.bind(this, rootView);
        initAdapter();
        return rootView;
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_shopping_food, list) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean newBean) {
                helper.setText(R.id.tv_title, newBean.getTitle());
                ImageView iv_shop = helper.getView(R.id.iv_shop);
                // A null or empty image URL skips loading, so Glide is never given an empty
                // address.
                if (!TextUtils.isEmpty(newBean.getSmallImage()))
                    GlideUtil.intoDefault(mContext, newBean.getSmallImage(), iv_shop);
                helper.setOnClickListener(R.id.ll_food, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, newBean);
                    }
                });
            }
        };
        rvShopping.setLayoutManager(new LinearLayoutManager(mContext));
        rvShopping.setAdapter(adapter);

        // Turns the spinner on for the first load. Both the success and failure callbacks turn it
        // off.
        srlFood.setRefreshing(true);
        srlFood.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlFood.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to the first page, so the response replaces the list instead of
                // appending to it.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. The callbacks lower it again if this page fails.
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
        String tag = getArguments().getString("tag");
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", tag);
        params.put("pageNoNum", pageNoNum);
        // The fixed page size of 10 is also what makes the total check in onSuccess line up with
        // the number of items loaded.
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, params);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData bean) {
                if (bean.getCode() == 1) {
                    // Only page 1 clears the list, so a refresh drops stale rows while later pages
                    // add to what is already shown.
                    if (pageNoNum == 1)
                        list.clear();
                    list.addAll(bean.getList());
                    adapter.setNewData(list);
                    // Stops load-more once every item has arrived. For example, with a total of 23
                    // the pages bring the list to 10, 20 and then 23; 23 equals the total, so
                    // loadMoreEnd is called, while 10 or 20 call loadMoreComplete to allow another
                    // request.
                    if (list.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                    // Page 1 keeps its number. A later page rolls back, for example from 3 to 2,
                    // so the next load-more raises it to 3 and retries that page.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // Stops the spinner whatever the result code was.
                srlFood.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Uses the same rollback as the error-code branch, so a network failure and a
                // server error leave paging in the same state.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlFood.setRefreshing(false);
            }
        }, false);
    }
}
