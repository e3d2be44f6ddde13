/*
 * Shows one column passed in through the "enterprise" intent extra: its image, description and
 * name, and two tabs that switch between the description text and a paged news list. News is
 * fetched ten items at a time by getData, which reads the shared pageNoNum field. The load-more
 * listener raises the page before fetching, and the failure paths lower it again, so a retry asks
 * for the same page.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ColumnBean;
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

/**
 * 企业详情
 */
public class EnterpriseDetailsActivity extends BaseActivity {


    TextView tvTitle;
    TextView tvInfo;
    ImageView ivhome;
    LinearLayout llBack;
    RecyclerView rvNews;
    TabLayout tabType;
    /**
     * Holds every page loaded so far, and is cleared when page 1 arrives.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * A 1-based page index. Load-more raises it before a request, and a failed later page lowers
     * it.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_details);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        // The adapter has to exist before the load-more listener is set on it and before getData's
        // callback uses it.
        initAdapter();
        // The listener is added after the tabs, so selecting the first tab when it is added does
        // not call it; until the user taps a tab, the layout decides which view is visible.
        initTab();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requires a ColumnData under "enterprise"; the lines below use it with no null check.
        ColumnBean.ColumnData enterprise = (ColumnBean.ColumnData) getIntent().getSerializableExtra("enterprise");
        GlideUtil.into(mContext, enterprise.getUrl(), ivhome, 0);
        tvInfo.setText(enterprise.getMetaDescription());
        tvTitle.setText(enterprise.getName());
        getData(enterprise.getId());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // getData reads the field, so it must be raised before the call.
                pageNoNum++;
                getData(enterprise.getId());
            }
        });
    }

    private void initAdapter() {
        // UserUtil builds the adapter from the current field, still null here, and listNews, which
        // supplies the rows.
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(manager);
        rvNews.setAdapter(adapter);
    }

    private void initTab() {
        // Unselected tabs use tab_black and the selected tab uses theme_color.
        tabType.setTabTextColors(getResources().getColor(R.color.tab_black), getResources().getColor(R.color.theme_color));
        tabType.removeAllTabs();
        tabType.addTab(tabType.newTab().setText("基本信息"));
        tabType.addTab(tabType.newTab().setText("相关资讯"));
        tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows only the description text; any other position shows only the
                // news list.
                if (tab.getPosition() == 0) {
                    tvInfo.setVisibility(View.VISIBLE);
                    rvNews.setVisibility(View.GONE);
                } else {
                    tvInfo.setVisibility(View.GONE);
                    rvNews.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void getData(String columnId) {
        HashMap<String, Object> httpParams = new HashMap<>();
        httpParams.put("nodeId", columnId);
        httpParams.put("pageNoNum", pageNoNum);
        httpParams.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, httpParams);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {
                // Page 1 clears the earlier rows before the response code is checked; later pages
                // append to them.
                if (pageNoNum == 1) listNews.clear();
                if (response.getCode() == 1) {
                    listNews.addAll(response.getList());
                    adapter.setNewData(listNews);
                    // Paging ends when the loaded count equals the server total. With a total of
                    // 23, page 2 leaves 20 rows, so loading continues; page 3 brings 23 and
                    // loading ends.
                    if (listNews.size() == response.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Only a later page rolls the page back and marks load-more failed; page 1 was
                    // not started by load-more.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, response.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo err) {
                super.onFailed(err);
                // Same rollback as a non-success code, so the next load-more asks for the same
                // page again.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
            }
        }, false);
    }
}
