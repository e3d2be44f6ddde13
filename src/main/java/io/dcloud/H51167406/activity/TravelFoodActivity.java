/*
 * Lists articles for one node in pages of ten, picking the node from the "tag" intent extra and
 * showing the "title" extra as the heading. pageNoNum holds the shared paging state:
 * pull-to-refresh resets it to 1 and load-more increments it. getData reads it both to build the
 * request and to decide whether the response replaces the list or extends it. A failed load-more
 * rolls the counter back, so the next attempt asks for the same page. Tapping a cell opens the
 * article through UserUtil.startNew, and the coupon button opens CouponActivity.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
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
import java.util.Map;

public class TravelFoodActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rv_shopping)
    RecyclerView rvShopping;
    @BindView(R.id.srl_food)
    SwipeRefreshLayout srlFood;

    private List<NewBean> list = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * 1-based number of the page the latest request asked for; it is lowered again when a page
     * after the first fails.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_food);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initClick();
        initAdapter();
        getData();
    }

    private void initClick() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, CouponActivity.class, null);
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_shopping_food, list) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView ivImg = helper.getView(R.id.iv_shop);
                // Cells without a small image skip loading, so the image view keeps whatever the
                // layout or a recycled cell left in it.
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), ivImg);
                }
                helper.setOnClickListener(R.id.ll_food, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });
            }
        };
        rvShopping.setLayoutManager(new LinearLayoutManager(mContext));
        rvShopping.setAdapter(adapter);

        // The spinner is switched on by hand for the first load, since it starts by itself only
        // when the user pulls.
        srlFood.setRefreshing(true);
        srlFood.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlFood.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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

    /**
     * 数据请求
     */
    private void getData() {
        String tag = getIntent().getStringExtra("tag");
        Map<String, Object> params = new HashMap<>();
        // The tag "food" or "travel" picks a fixed node id; any other tag sends no nodeId at all.
        if (tag.equals("food")) {
            params.put("nodeId", "581");
        } else if (tag.equals("travel")) {
            params.put("nodeId", "582");
        }
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, params);
        finalOkGo.request(ok, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // Page 1 replaces the list. The clear runs before the code check, so a refresh
                // that returns an error code leaves the list empty.
                if (pageNoNum == 1) {
                    TravelFoodActivity.this.list.clear();
                }
                if (data.getCode() == 1) {
                    TravelFoodActivity.this.list.addAll(data.getList());
                    adapter.setNewData(list);
                    // Load-more stops once the list holds as many items as the server's total.
                    // With a total of 23 and pages of 10, the list grows to 10, 20 and then 23,
                    // and the third page ends load-more.
                    if (list.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // On an error code, a failed later page is undone so the next load-more asks
                    // for that page again. On page 1 the redraw shows the emptied list.
                    adapter.notifyDataSetChanged();
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, data.getMsg());
                }
                srlFood.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                // A transport failure keeps the items already shown. Only the page counter rolls
                // back, and only for pages after the first.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlFood.setRefreshing(false);
            }
        }, false);
    }
}
