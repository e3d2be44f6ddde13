/*
 * Shows the user's liked news items in a paged list with pull-to-refresh and load-more, fetched
 * from the praise list endpoint. The row layout and its clicks come from UserUtil.baseNewAdapter.
 * pageNoNum is shared between refresh, which resets it to 1, load-more, which increments it, and
 * the callbacks, which roll it back after a failed later page. onCreate binds the views and runs
 * initAdapter before the first getData.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLikeActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvCollect;
    SwipeRefreshLayout srlCollect;
    /**
     * Backing list for the adapter; cleared when page 1 arrives and appended to for later pages.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * 1-based page number sent with every request.
     */
    private int pageNoNum = 1;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("我的点赞");
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // The row binding and item clicks are defined by UserUtil.baseNewAdapter, which receives
        // the current field value and the shared listNews.
        adapter = UserUtil.baseNewAdapter(adapter,listNews);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCollect.setLayoutManager(manager);
        rvCollect.setAdapter(adapter);
        //刷新设置样式
        srlCollect.setRefreshing(true);
        srlCollect.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        //监听刷新
        srlCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear the list before adding the fresh first
                // page.
                pageNoNum = 1;
                getData();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; a failure steps it back so the next load-more asks
                // for the same page again.
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * Requests 10 items of page pageNoNum using the stored token and user id.
     */
    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userToken", SpUtil.getString("userToken"));
        param.put("userId", SpUtil.getString("user_id"));
        param.put("pageNoNum", pageNoNum);
        param.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.praiseList, param);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // Clearing precedes the code check, so a rejected page-1 response leaves an empty
                // list.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (newData.getCode() == 1) {
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // Example: with a total of 15, the first page gives 10 items and
                    // loadMoreComplete; the second gives 5, the size reaches 15, and loadMoreEnd
                    // stops further loading.
                    if (listNews.size() == newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, newData.getMsg());
                    adapter.notifyDataSetChanged();
                    // A failed first page keeps the counter at 1; only later pages are rolled
                    // back.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlCollect.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Same rollback as the non-1 code branch, so the counter again points at the last
                // page that loaded.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlCollect.setRefreshing(false);
            }
        }, false);
    }
}
