/*
 * Shows a paged ranking list fetched from the feedbackRanking endpoint and filtered by two
 * independent tab rows. One row sets classify (0–2) and the other sets type (year, month, week,
 * day as 0–3). Each tab click, pull-to-refresh or load-more request runs getData with the current
 * page, type and classify. A first-page reply replaces the list, later pages append, and load-more
 * is ended once the list size equals the server's total. When a page after the first fails, the
 * page counter steps back so the next load-more retries that same page.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.RankingBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.MyRecyclerView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Description:    排行榜/意见反馈
 */
public class RankingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_suggestione)
    MyRecyclerView rvSuggestione;
    @BindView(R.id.ll_ph)
    LinearLayout llPh;
    @BindView(R.id.srl_rank)
    SwipeRefreshLayout srlRank;
    @BindView(R.id.tv_myd)
    TextView tvMyd;
    @BindView(R.id.tv_hfl)
    TextView tvHfl;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_day)
    TextView tvDay;
    /**
     * Built over the same list object that getData clears and appends to before calling
     * setNewData.
     */
    BaseQuickAdapter<RankingBean.RankingData, BaseViewHolder> adapter;
    List<RankingBean.RankingData> list = new ArrayList<>();
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ph)
    TextView tvPh;
    @BindView(R.id.tv_ph_time)
    TextView tvPhTime;
    /**
     * One-based page number: reset to 1 on refresh and tab clicks, raised by load-more, and
     * lowered again on a failed later page.
     */
    private int pageNoNum = 1;
    /**
     * Start as type 0 (the year tab) and classify 1 (the tv_hfl tab); each tab row changes only
     * its own value.
     */
    private int type = 0, classify = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);
        setImmersiveStatusBar(llPh);
        initClick();
        initAdapter();
        getData();
    }

    /**
     * 设置点击事件
     */
    private void initClick() {
        llBack.setOnClickListener(this);
        tvMyd.setOnClickListener(this);
        tvHfl.setOnClickListener(this);
        tvZh.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvDay.setOnClickListener(this);
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<RankingBean.RankingData, BaseViewHolder>(R.layout.item_sug1, list) {
            @Override
            protected void convert(BaseViewHolder helper, RankingBean.RankingData item) {
                helper.setText(R.id.tv_name, item.getName());
                // The percentage is a fraction of 1: 0.25 yields progress 25 out of the max of
                // 100.
                helper.setText(R.id.tv_percentage, item.getPercentage() * 100 + "%");
                ProgressBar progressBar = (ProgressBar) helper.getView(R.id.pb_rank);
                progressBar.setMax(100);
                FLog.d("progress===" + (int) item.getPercentage() * 100);
                progressBar.setProgress((int) (item.getPercentage()*100));
                // The rank shown is position plus one. The top three rows get red, theme and
                // yellow badges with white text. The default branch resets the background and text
                // color because rows are recycled.
                helper.setText(R.id.tv_num, helper.getAdapterPosition() + 1 + "");
                switch (helper.getAdapterPosition()) {
                    case 0:
                        helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_red);
                        helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
                        break;
                    case 1:
                        helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_them);
                        helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
                        break;
                    case 2:
                        helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_yell);
                        helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
                        break;
                    default:
                        helper.setBackgroundRes(R.id.tv_num, R.color.white);
                        helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.black_font));
                        break;
                }
            }
        };
        rvSuggestione.setLayoutManager(new LinearLayoutManager(mContext));
        rvSuggestione.setAdapter(adapter);


        srlRank.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlRank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reply clear the list instead of appending.
                pageNoNum = 1;
                getData();
            }
        });

        //上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; both failure paths in getData undo this step.
                pageNoNum++;
                getData();
            }
        });


    }

    @Override
    public void onClick(View view) {
        // A tab change lists the new ranking from its first page.
        pageNoNum = 1;
        // Classify tabs reset their row's colors and then highlight the clicked one; type tabs
        // also swap backgrounds. Either way the other filter keeps its value.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_myd:
                setTextcolor1();
                tvMyd.setTextColor(getResources().getColor(R.color.white));
                classify = 0;
                getData();
                break;
            case R.id.tv_hfl:
                setTextcolor1();
                tvHfl.setTextColor(getResources().getColor(R.color.white));
                classify = 1;
                getData();
                break;
            case R.id.tv_zh:
                setTextcolor1();
                tvZh.setTextColor(getResources().getColor(R.color.white));
                classify = 2;
                getData();
                break;
            case R.id.tv_year:
                setTextcolor2();
                tvYear.setTextColor(getResources().getColor(R.color.white));
                tvYear.setBackgroundResource(R.drawable.shape_coupon);
                type = 0;
                getData();
                break;
            case R.id.tv_month:
                setTextcolor2();
                tvMonth.setTextColor(getResources().getColor(R.color.white));
                tvMonth.setBackgroundResource(R.drawable.shape_coupon);
                type = 1;
                getData();
                break;
            case R.id.tv_week:
                setTextcolor2();
                tvWeek.setTextColor(getResources().getColor(R.color.white));
                tvWeek.setBackgroundResource(R.drawable.shape_coupon);
                type = 2;
                getData();
                break;
            case R.id.tv_day:
                setTextcolor2();
                tvDay.setTextColor(getResources().getColor(R.color.white));
                tvDay.setBackgroundResource(R.drawable.shape_coupon);
                type = 3;
                getData();
                break;
            default:
                break;
        }
    }

    private void getData() {
        // The "last updated" label shows the request time, not the reply time.
        Long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy年-MM月dd日-HH时mm分");
        Date date = new Date(currentTime);
        String time = formatter.format(date);
        tvPhTime.setText("最后更新与" + time);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        // Ten items per page; with a total of 23, pages 1–3 bring the list to 23 and loadMoreEnd
        // fires.
        map.put("pageSizeNum", 10);
        map.put("type", type);
        map.put("classify", classify);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.feedbackRanking, map);
        finalOkGo.request(okBase, new Callback<RankingBean>() {
            @Override
            public void onSuccess(RankingBean bean) {
                // Runs before the code check, so a first-page reply with an error code still
                // empties the list.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (bean.getCode() == 1) {
                    list.addAll(bean.getList());
                    adapter.setNewData(list);
                    // Ending load-more depends on the accumulated size exactly matching the
                    // reported total.
                    if (list.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                    adapter.notifyDataSetChanged();
                    // An error code on a later page steps the page back and marks load-more
                    // failed; on page 1 only the toast and redraw happen.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // The refresh spinner is stopped on every reply, whatever its code.
                srlRank.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlRank.setRefreshing(false);
            }
        }, false);
    }

    /**
     * 重置分类按钮文字颜色
     */
    private void setTextcolor1() {
        // Grays the three classify tabs so the click handler can highlight just the chosen one.
        tvMyd.setTextColor(getResources().getColor(R.color.gray));
        tvHfl.setTextColor(getResources().getColor(R.color.gray));
        tvZh.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * Resets all four period tabs to black text and the shape_sug background before one is
     * highlighted.
     */
    private void setTextcolor2() {
        tvYear.setTextColor(getResources().getColor(R.color.black_font));
        tvMonth.setTextColor(getResources().getColor(R.color.black_font));
        tvWeek.setTextColor(getResources().getColor(R.color.black_font));
        tvDay.setTextColor(getResources().getColor(R.color.black_font));
        tvYear.setBackgroundResource(R.drawable.shape_sug);
        tvMonth.setBackgroundResource(R.drawable.shape_sug);
        tvWeek.setBackgroundResource(R.drawable.shape_sug);
        tvDay.setBackgroundResource(R.drawable.shape_sug);
    }
}
