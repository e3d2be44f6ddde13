/*
 * Lists the articles of one node, ten per page, under a title and a collapsible description taken
 * from the intent. onCreate reads the extras, starts getData for page 1 and then calls
 * initAdapter, which builds the list and the refresh and load-more listeners. getData serves the
 * first load, pull-to-refresh and load-more; pageNoNum tells its callback whether to replace
 * listNews or append to it, and is rolled back when a load-more page fails.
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
import io.dcloud.sxys.view.CollapsibleTextView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 村庄新闻
 */
public class CunNewsActivity extends BaseActivity {

    TextView tvTitle;
    CollapsibleTextView tvContent;
    LinearLayout llBack;
    RecyclerView rvNews;
    SwipeRefreshLayout srlNews;
    /**
     * Built in initAdapter from UserUtil.baseNewAdapter over listNews and used by getData's
     * callback.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Cleared when a page-1 response arrives and appended to for later pages.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    private int pageNoNum = 1;
    /**
     * Node id from the intent, sent as nodeId with every page request.
     */
    String infoId;
    String type;
    String metaDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cun_news);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String name = getIntent().getStringExtra("name");
        infoId = getIntent().getStringExtra("infoId");
        metaDescription = getIntent().getStringExtra("metaDescription");
        // The description is set once from the intent and is not reloaded with the list.
        tvContent.setFullString(metaDescription);
        tvTitle.setText(name);
        // Starts the page-1 request; initAdapter next sets up the adapter and spinner that its
        // callback updates.
        getData();
        initAdapter();
    }


    /**
     * Attaches the adapter to the list, shows the spinner for the first load, and registers
     * refresh (back to page 1) and load-more (next page).
     */
    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(adapter);
        srlNews.setRefreshing(true);
        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback clear listNews before adding the fresh page.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request and rolled back on failure, so a retry asks for the
                // same page.
                pageNoNum++;
                getData();
            }
        });
    }


    /**
     * Requests page pageNoNum of ten articles for infoId from the article list endpoint; the
     * callback, not this method, updates listNews and the adapter.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", infoId);
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, params);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // Page 1 replaces the list; it is cleared before the code check, so an error code
                // on page 1 leaves it shown empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Loading stops when the list size equals the server total: with a total of
                    // 15, page 1 gives 10 and loadMoreComplete allows another request, then page 2
                    // brings it to 15 and loadMoreEnd stops further loading.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    // Only load-more pages are rolled back, so the next load-more asks for the
                    // same page again.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, data.getMsg());
                }
                // Stops the spinner on every successful response, whatever its code.
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The spinner is stopped; a failed load-more page is rolled back and its footer
                // offers a retry.
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlNews.setRefreshing(false);
            }


        }, false);
    }


}
