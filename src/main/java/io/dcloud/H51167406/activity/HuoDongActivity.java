/*
 * Shows a paged, pull-to-refresh list of activities for sign-up, ten per page, and opens
 * HuoDongDetailActivity for the row that is tapped. ButterKnife.bind finds
 * HuoDongActivity_ViewBinding by name to fill the four view fields before they are used.
 * Pull-to-refresh and load-more both change the shared pageNoNum and then call getData. Its
 * callback clears the list on page 1, appends the results, and tells the adapter whether more
 * pages remain. When a request fails, the page number is moved back so the next load-more asks for
 * the same page again.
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

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ActivityBean;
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

public class HuoDongActivity extends BaseActivity {
    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvHuodong;
    SwipeRefreshLayout srlHuodong;
    /**
     * The adapter's backing list; it grows across pages and is emptied only when page 1 comes
     * back.
     */
    private List<ActivityBean.ActivityData> listtype = new ArrayList<>();
    private BaseQuickAdapter<ActivityBean.ActivityData, BaseViewHolder> typeAdapter;
    /**
     * The page number is 1-based, and it is the only page state refresh and load-more share.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_dong);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("活动报名");

        // initAdapter must run before getData, because the callback uses typeAdapter.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        typeAdapter = new BaseQuickAdapter<ActivityBean.ActivityData, BaseViewHolder>(R.layout.item_huodong, listtype) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityBean.ActivityData item) {
                helper.setText(R.id.tv_title, item.getTheme());
                helper.setText(R.id.tv_peo_num, "报名人数：" + item.getApplyNum() + "/" + item.getTotalNum());
                helper.setText(R.id.tv_adress, "地点：" + item.getAddressShort());
                helper.setText(R.id.tv_time, item.getCreateTime());

                ImageView ivHuodong = helper.getView(R.id.iv_huodong);
                if (!TextUtils.isEmpty(item.getActivityUrl())) {
                    GlideUtil.intoDefault(mContext, item.getActivityUrl(), ivHuodong);
                }

                // Both views are reset on every bind because rows are reused; without this, a row
                // that once showed status 1 would keep its label hidden.
                helper.setVisible(R.id.tv_type, View.VISIBLE);
                helper.setVisible(R.id.iv_state, View.GONE);
                // Status "0" and "2" set label text; "1" swaps the label for the iv_state image;
                // any other value keeps the reset state with whatever text the row held.
                if (item.getStatus().equals("0")) {//报名状态 0-正在报名;1已结束;2暂未开始
                    helper.setText(R.id.tv_type, "正在报名");
                } else if (item.getStatus().equals("1")) {
                    helper.setVisible(R.id.tv_type, View.GONE);
                    helper.setVisible(R.id.iv_state, View.VISIBLE);
                } else if (item.getStatus().equals("2")) {
                    helper.setText(R.id.tv_type, "暂未开始");
                }

                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is sent as a string under "activityId", the key
                        // HuoDongDetailActivity reads.
                        bundle.putString("activityId", item.getId() + "");
                        startActivitys(mContext, HuoDongDetailActivity.class, bundle);
                    }
                });
            }
        };

        rvHuodong.setLayoutManager(new LinearLayoutManager(mContext));
        rvHuodong.setAdapter(typeAdapter);

        srlHuodong.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlHuodong.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1, so the success callback clears the list before
                // adding.
                pageNoNum = 1;
                getData();
            }
        });

        //加载更多
        typeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves the page forward before the request; a failure moves it back.
                pageNoNum += 1;
                getData();
            }
        });
    }

    private void getData(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum",10);
        OkBase okBase = OkBaseUtil.getOkBase("get",   Constant.URL.Api.activityCirclesList, map);
        finalOkGo.request(okBase, new Callback<ActivityBean>() {
            @Override
            public void onSuccess(ActivityBean data) {
                // The clear happens before the code check, so a failed page-1 reply still empties
                // the list.
                if (pageNoNum == 1) {
                    listtype.clear();
                }

                if (data.getCode() == 1) {
                    listtype.addAll(data.getList());
                    typeAdapter.setNewData(listtype);
                    // Example: with a total of 23, pages return 10, 20 and then 23 items, and only
                    // after the third page does loadMoreEnd stop further requests.
                    if (listtype.size() == data.getPage().getTotal()) {
                        typeAdapter.loadMoreEnd();
                    } else {
                        typeAdapter.loadMoreComplete();
                    }
                }else {
                    FToast.show(mContext,data.getMsg());
                    typeAdapter.notifyDataSetChanged();
                    // Page 1 is never rolled back, so the page number cannot drop below 1.
                    if (pageNoNum > 1) {
                        pageNoNum -= 1;
                        typeAdapter.loadMoreFail();
                    }
                }

                // Stops the refresh spinner on both the success and the error path.
                srlHuodong.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback as for an error code, so a retried load-more asks for the page
                // that failed.
                if (pageNoNum > 1) {
                    pageNoNum -= 1;
                    typeAdapter.loadMoreFail();
                }
                srlHuodong.setRefreshing(false);
            }

        }, false);
    }

}
