/*
 * Shows a paged list of question-and-answer rule entries fetched from the server, with
 * pull-to-refresh and load-more. onCreate binds the views, sets up the header, builds the adapter
 * and its listeners, and then requests the first page. Two pieces of state are shared across these
 * paths. pageNoNum is set to 1 by refresh, raised by load-more, and lowered again when a later
 * page fails. listNews is the adapter's backing list, which page 1 clears and later pages extend.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.RulesBean;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分规则
 */
public class IntegralRulesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rv_rules)
    RecyclerView rvRules;
    @BindView(R.id.srl_rules)
    SwipeRefreshLayout srlRules;

    private BaseQuickAdapter<RulesBean.ListBean, BaseViewHolder> adapter;
    private List<RulesBean.ListBean> listNews = new ArrayList<>();
    /**
     * One-based page number sent with every request; the callbacks read it to decide whether to
     * clear the list or to roll back after a failed load-more.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rules);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // The adapter must exist before getData runs, because the response callback calls into it;
        // keep initAdapter ahead of getData.
        initDate();
        initAdapter();
        getData();
    }

    private void initDate() {
        llMore.setVisibility(View.GONE);
        tvTitle.setText("积分规则");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initAdapter() {
        adapter = new BaseQuickAdapter<RulesBean.ListBean, BaseViewHolder>(R.layout.item_rules, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, RulesBean.ListBean item) {

                helper.setText(R.id.tv_ask, item.getAsk());
                helper.setText(R.id.tv_respond, item.getRespond());
            }
        };
        // mContext comes from BaseActivity and is used here as the layout manager's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvRules.setLayoutManager(layoutManager);
        rvRules.setAdapter(adapter);


        // The spinner is turned on before the first request so it shows during the initial load;
        // both callbacks turn it off.
        srlRules.setRefreshing(true);
        srlRules.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlRules.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, which makes onSuccess clear the old entries before
                // adding new ones.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After page 1 has loaded, this asks for page 2; if that request fails, the
                // callbacks set it back to 1 so the next attempt asks for page 2 again.
                pageNoNum += 1;
                getData();
            }
        });
    }


    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNoNum", pageNoNum);
        // Page size 10 drives the paging arithmetic below, e.g. a total of 25 needs pages 1, 2 and
        // 3.
        param.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.RULE_LIST, param);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<RulesBean>() {
            @Override
            public void onSuccess(RulesBean value) {
                // The clear happens before the code check, so a refresh whose response has a code
                // other than 1 leaves the list empty and shows the message.
                if (pageNoNum == 1) {
                    listNews.clear();
                    adapter.notifyDataSetChanged();
                }
                if (value.getCode() == 1) {
                    listNews.addAll(value.getList());
                    adapter.setNewData(listNews);

                    // Paging ends when the loaded count equals the server total: with total 25,
                    // the list holds 20 after page 2 (complete, more allowed) and 25 after page 3
                    // (end, no more requests).
                    if (listNews.size() == value.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, value.getMsg());
                    // Only a failed later page is rolled back; a failed first page keeps the
                    // counter at 1.
                    if (pageNoNum > 1) {
                        pageNoNum -= 1;
                        adapter.loadMoreFail();
                    }
                }
                srlRules.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Network or parse failures follow the same rollback as an error code, so retrying
                // load-more repeats the failed page.
                if (pageNoNum > 1) {
                    pageNoNum -= 1;
                    adapter.loadMoreFail();
                }
                srlRules.setRefreshing(false);
            }
        }, false);
    }
}
