/*
 * Shows one village's detail page: a header with its image, name, collapsible description and a
 * subscribe toggle, above a paged list of articles fetched by node id. onCreate reads the intent
 * extras, then initAdapter wires the views, the header and the refresh and load-more listeners,
 * and getData fetches page 1. getData serves the first load, pull-to-refresh (which resets
 * pageNoNum to 1) and load-more (which raises it), and its callback uses pageNoNum to decide
 * whether to replace listNews or append to it. upDateColumn sends the subscription change and, on
 * success, flips sub_status and repaints the toggle.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.CollapsibleTextView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 村庄详情列表
 */
public class CountryDetailActivity extends BaseActivity {


    /**
     * Views filled in by CountryDetailActivity_ViewBinding when ButterKnife.bind runs in onCreate;
     * they are null before that.
     */
    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvCountry;
    /**
     * Created in initAdapter from UserUtil.baseNewAdapter over listNews; getData's callback uses
     * it, so it must exist before a response is handled.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    SwipeRefreshLayout srlCountry;
    /**
     * Backing list shared by the adapter and getData: cleared when a page-1 response arrives and
     * appended to for later pages.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * 1-based page number sent with each request; refresh resets it, load-more raises it and
     * failures roll it back.
     */
    private int pageNoNum = 1;
    /**
     * Intent extras read once in onCreate; infoId is the node id for both requests, and sub_status
     * is flipped locally after a successful toggle.
     */
    private String name, imgurl, content, infoId, sub_status;
    /**
     * Subscribe toggle inside the list header, kept as a field so upDateColumn can repaint it
     * later.
     */
    private TextView tv_dy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_detail);
        // Must follow setContentView, because the binding looks the views up in the content view;
        // initAdapter uses them right after.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // Extras are read before initAdapter, which shows name, imgurl and content and paints the
        // toggle from sub_status.
        infoId = getIntent().getStringExtra("infoId");
        name = getIntent().getStringExtra("name");
        imgurl = getIntent().getStringExtra("imgurl");
        content = getIntent().getStringExtra("content");
        sub_status = getIntent().getStringExtra("sub_status");
        initAdapter();
        // First load with pageNoNum 1; the spinner turned on in initAdapter stays on until the
        // callback stops it.
        getData();
    }

    /**
     * Sets up the back button, the list, its header and both paging listeners; it runs before the
     * first getData so the callback finds the adapter in place.
     */
    private void initAdapter() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(name);
        // baseNewAdapter receives the still-null adapter field and listNews, and its return value
        // is the adapter the list uses from here on.
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCountry.setLayoutManager(layoutManager);
        rvCountry.setAdapter(adapter);
        // The header is inflated without a parent and added to the adapter below, so it scrolls
        // with the articles.
        View headView = getLayoutInflater().inflate(R.layout.layout_head_country, null);
        ImageView iv_country = headView.findViewById(R.id.iv_country);
        TextView tv_name = headView.findViewById(R.id.tv_name);
        tv_dy = headView.findViewById(R.id.tv_dy);
        // 订阅状态为Y是已订阅，其他为未订阅
        if ("Y".equals(sub_status)) {
            tv_dy.setText("取消订阅");
            tv_dy.setTextColor(getResources().getColor(R.color.gray));
            tv_dy.setBackgroundResource(R.drawable.shape_xzdy_gray);
        } else {
            tv_dy.setText("  订    阅  ");
            tv_dy.setTextColor(getResources().getColor(R.color.theme_color));
            tv_dy.setBackgroundResource(R.drawable.shape_xzdy);
        }
        // Logged-in users toggle the subscription; others are sent to LoginActivity and the status
        // is left unchanged.
        tv_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getBoolean("is_login")) {
                    // Passes the current status; upDateColumn sends the opposite one.
                    upDateColumn(sub_status);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        CollapsibleTextView tv_content = headView.findViewById(R.id.tv_content);
        GlideUtil.intoDefault(mContext, imgurl, iv_country);
        tv_name.setText(name);
        tv_content.setFullString(content);
        adapter.addHeaderView(headView);

        // Shows the spinner for the initial load started in onCreate.
        srlCountry.setRefreshing(true);
        srlCountry.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlCountry.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting over at page 1 makes the callback clear listNews before adding the new
                // page.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request and rolled back on failure or an error code, so the next
                // load-more asks for the same page again.
                pageNoNum++;
                getData();
            }
        });
    }


    /**
     * Fetches one page of ten articles for infoId at pageNoNum and updates listNews in its
     * callback, which reads pageNoNum when the response arrives rather than when the request was
     * sent.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", infoId);
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.listvillages, params);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // A page-1 response replaces the list; it is cleared before the code is checked,
                // so with an error code the list is shown empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Paging stops once the loaded count equals the server's total: with a total
                    // of 23, pages of 10, 10 and 3 reach 23 on the third page and loadMoreEnd
                    // hides further loading; before that loadMoreComplete lets the next scroll ask
                    // for another page.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // An error code shows the server message; notifyDataSetChanged repaints after
                    // a possible page-1 clear.
                    FToast.show(mContext, data.getMsg());
                    adapter.notifyDataSetChanged();
                    // Only a load-more page is rolled back; page 1 stays at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // Runs on every successful response, so the spinner from onCreate or a
                // pull-to-refresh always stops.
                srlCountry.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure a load-more page is rolled back and its footer offers a retry; the
                // spinner is stopped.
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlCountry.setRefreshing(false);
            }


        }, false);
    }


    /**
     * Posts the subscription change for infoId and, when the server returns code 1, flips
     * sub_status and repaints tv_dy in the same styles initAdapter uses.
     */
    private void upDateColumn(String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", infoId);//栏目id
        // Sends the opposite of the current status: "N" becomes "Y", "Y" becomes "N", and any
        // other value is sent unchanged.
        params.put("status", status.equals("N") ? "Y" : (status.equals("Y") ? "N" : status));//状态 Y:表示订阅 N:表示取消订阅

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // The server message is shown whether or not the change succeeded.
                FToast.show(mContext, data.getMsg());
                if (1 == data.getCode()) {
                    // Flips the locally held status instead of reading one from the response; any
                    // value other than "Y" becomes "Y".
                    if ("Y".equals(sub_status)) {
                        sub_status = "N";
                    } else {
                        sub_status = "Y";
                    }
                    if ("Y".equals(sub_status)) {
                        tv_dy.setText("取消订阅");
                        tv_dy.setTextColor(getResources().getColor(R.color.gray));
                        tv_dy.setBackgroundResource(R.drawable.shape_xzdy_gray);
                    } else {
                        tv_dy.setText("  订    阅  ");
                        tv_dy.setTextColor(getResources().getColor(R.color.theme_color));
                        tv_dy.setBackgroundResource(R.drawable.shape_xzdy);
                    }
                }
            }
        }, false);
    }


}
