/*
 * Shows one official's details and a paged list of related articles. The official comes from the
 * serializable intent extra "bean" and fills the photo and text views. The news list searches
 * articles by the official's name, 10 per page. Pull-to-refresh, load-more and the request
 * callbacks all share pageNoNum and listNews: refresh resets the page to 1, load-more advances it,
 * and a failed later page rolls it back. Two header text views switch between the info scroll view
 * and the news panel.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.bean.OfficalBean;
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
 * Description:官员详情
 */

public class OfficialPeopleDetailsActivity extends BaseActivity {

    /**
     * These view fields are not private because OfficialPeopleDetailsActivity_ViewBinding assigns
     * them directly when ButterKnife.bind runs in onCreate; they are null before that call.
     */
    ImageView ivPhoto;
    TextView tvPosition;
    TextView tvInfo;
    TextView tvNews;
    TextView tvPersonalProfile;
    TextView tvResponsibilities;
    TextView tvResume;
    ScrollView svInfo;
    LinearLayout llNews;
    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvNews;
    SwipeRefreshLayout srlNews;
    /**
     * Read once from the intent; its name is the search text sent by every news request.
     */
    private OfficalBean.ListBean bean;
    /**
     * Accumulates every loaded page in order; it is the list handed to the adapter, so clearing it
     * empties the visible list.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * One-based page number of the most recent news request; refresh sets it to 1 and load-more
     * raises it by one.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_people_details);
        // Binding must come before any use of the view fields below, or they are still null.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        bean = (OfficalBean.ListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // The photo is only requested when a URL is present; otherwise ivPhoto keeps whatever
            // the layout gives it.
            if (!TextUtils.isEmpty(bean.getUrl())){
                GlideUtil.intoDefault(mContext,bean.getUrl(),ivPhoto);
            }
            tvPosition.setText(bean.getNickname());
            tvPersonalProfile.setText(bean.getBrief());
            tvResponsibilities.setText(bean.getResponsibility());
            tvResume.setText(bean.getResume());
        }
        // initAdapter has to run before getData because the response callback uses adapter and
        // srlNews.
        initClick();
        initAdapter();
        getData();
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("详情");
        // The two listeners are mirror images: each highlights its own label in the theme color,
        // greys the other and shows only its own panel.
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvInfo.setTextColor(getResources().getColor(R.color.theme_color));
                tvNews.setTextColor(getResources().getColor(R.color.black_font));
                svInfo.setVisibility(View.VISIBLE);
                llNews.setVisibility(View.GONE);
            }
        });
        tvNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvInfo.setTextColor(getResources().getColor(R.color.black_font));
                tvNews.setTextColor(getResources().getColor(R.color.theme_color));
                svInfo.setVisibility(View.GONE);
                llNews.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(adapter);
        // The spinner is switched on here for the first load started by onCreate; the callbacks
        // switch it off.
        srlNews.setRefreshing(true);
        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes a successful response clear the old list before adding
                // the new rows.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number rises before the request and is lowered again if the request
                // fails.
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * 获取新闻列表
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // The official's name is the search text, and pageSizeNum fixes 10 rows per page.
        params.put("text", bean.getName());
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST_TEXT, params);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<NewData>() {
            // The parameter bean is the response and hides the activity's bean field inside this
            // callback.
            @Override
            public void onSuccess(NewData bean) {
                // The list is cleared for page 1 only when the result code is 1.
                if (bean.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(bean.getList());
                    adapter.setNewData(listNews);
                    // Paging ends when the loaded count reaches the server total: with a total of
                    // 23, pages of 10, 10 and 3 give 23 after the third page, so loadMoreEnd stops
                    // further requests.
                    if (listNews.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                    // A page-1 error keeps pageNoNum at 1 and leaves the load-more state alone;
                    // only a later page is rolled back.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // Only a load-more request is undone: if page 3 fails, pageNoNum returns to 2, so
                // the next load-more asks for page 3 again.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                // The spinner is stopped on every outcome so a failed refresh does not leave it
                // spinning.
                srlNews.setRefreshing(false);
            }
        }, false);
    }
}
