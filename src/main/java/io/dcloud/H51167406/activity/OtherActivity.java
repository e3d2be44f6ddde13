/*
 * Shows a paged article list for the entry whose "name" and "infoId" arrive as intent extras. The
 * name becomes the title, and infoId is sent as the "number" parameter with 10 rows per page.
 * Pull-to-refresh resets pageNoNum to 1, and load-more raises it before each request. The success
 * and failure callbacks append or roll back pages in the shared listNews and pageNoNum.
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
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:其他
 */

public class OtherActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvNews;
    SwipeRefreshLayout srlNews;
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Both values come from the intent in onCreate; infoId keys every article request.
     */
    String name;
    String infoId;
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outher);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        name = getIntent().getStringExtra("name");
        infoId = getIntent().getStringExtra("infoId");
        tvTitle.setText(name);
        // The first request is issued before initAdapter, so its callback depends on the adapter
        // and spinner being set up by the time the response arrives.
        getData();
        initAdapter();
    }

    /**
     * 初始化适配器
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
                // Resetting to page 1 makes the next response clear the accumulated rows.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number rises before the request and is lowered again if it fails.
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
        // infoId is sent under the key "number".
        params.put("number", infoId);
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, params);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<NewData>() {
            @Override
            public void onSuccess(NewData bean) {
                // Unlike the code check below, page 1 clears the list on any response, so an error
                // reply to a refresh leaves the list empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                    // Notifying right after the clear keeps the RecyclerView in step with the
                    // emptied list.
                    adapter.notifyDataSetChanged();
                }
                if (bean.getCode() == 1) {
                    listNews.addAll(bean.getList());
                    adapter.setNewData(listNews);
                    // Loading ends once the row count matches the server total, e.g. 10 + 10 + 5
                    // reaches 25 of 25 on page 3.
                    if (listNews.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                    // For an error code on a later page, the page number is rolled back so the
                    // next load-more retries that same page.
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
                // A failed load-more is undone the same way; page-1 failures only stop the
                // spinner.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlNews.setRefreshing(false);
            }
        }, false);
    }
}
