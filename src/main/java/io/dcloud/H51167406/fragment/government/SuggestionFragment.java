/*
 * Lists transaction items (title, department, time, status label and an optional image) from the
 * transaction-list endpoint, ten per page, under a header with two links. onCreateView binds the
 * views, builds the adapter and header in initAdapter, and then requests page 1 straight away;
 * lazyLoadData does nothing here. Pull-to-refresh and the adapter's load-more hook both call
 * getData after setting pageNoNum, and getData writes into listNews, the list the adapter shows.
 * Tapping a row opens SuggestionDetailActivity with the item's id and audit type. The header opens
 * the ranking screen, or the question form for a logged-in user who passes UserUtil.isRove.
 */
package io.dcloud.H51167406.fragment.government;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.AskQuestionsActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.RankingActivity;
import io.dcloud.H51167406.activity.SuggestionDetailActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.SuggestBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestionFragment extends BaseFragment {


    @BindView(R.id.rv_tousu)
    RecyclerView rvTousu;
    @BindView(R.id.srl_suggestione)
    SwipeRefreshLayout srlSuggestione;

    /**
     * Header links are looked up by hand in initAdapter, because they sit in the inflated header
     * view rather than in the fragment layout that ButterKnife binds.
     */
    private TextView tvTousu;
    private TextView tvPaiming;

    /**
     * Current page, starting at 1; raised before a load-more request and lowered again if that
     * page fails.
     */
    private int pageNoNum = 1;
    private BaseQuickAdapter<SuggestBean.Suggestdata, BaseViewHolder> adapterNews;
    private List<SuggestBean.Suggestdata> listNews = new ArrayList<>();

    public SuggestionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestione, container, false);
        // Binding must come before initAdapter, and initAdapter before getData, since both use the
        // bound views and getData uses the adapter.
        ButterKnife.bind(this, view);

        initAdapter();

        // The first page is requested here, at view creation, instead of from lazyLoadData, which
        // is left empty.
        getData();

        return view;
    }

    private void initAdapter() {
        adapterNews = new BaseQuickAdapter<SuggestBean.Suggestdata, BaseViewHolder>(R.layout.item_suggestion, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final SuggestBean.Suggestdata item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_source, item.getDepartment());
                helper.setText(R.id.tv_time, item.getBeforeDate());

                // The status label is chosen from the auditType code "0", "1" or "2"; the same
                // code is passed to the detail screen on tap.
                if (item.getAuditType().equals("0")) {
                    helper.setText(R.id.tv_type, "已办结");
                } else if (item.getAuditType().equals("1")) {
                    helper.setText(R.id.tv_type, "待审核");
                } else if (item.getAuditType().equals("2")) {
                    helper.setText(R.id.tv_type, "待处理");
                }

                ImageView ivImg = helper.getView(R.id.iv_img);
                // Glide loads only a non-empty image URL; otherwise a load still running for the
                // row is cancelled and the image cleared.
                if (!TextUtils.isEmpty(item.getImageTitle())) {
                    GlideUtil.intoDefault(mContext, item.getImageTitle(), ivImg);
                } else {
                    Glide.with(mContext).clear(ivImg);
                    ivImg.setImageDrawable(null);
                }

                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the row's id and audit type under the keys
                        // "Id" and "auditType".
                        bundle.putString("Id", item.getId());
                        bundle.putString("auditType", item.getAuditType());
                        startActivitys(mContext, SuggestionDetailActivity.class, bundle);
                    }
                });
            }
        };

        // The header is inflated with no parent and added to the adapter, so it scrolls as the
        // first row above the items.
        View headView = getLayoutInflater().inflate(R.layout.layout_head_suggestion, null);
        tvTousu = (TextView) headView.findViewById(R.id.tv_tousu);
        tvPaiming = (TextView) headView.findViewById(R.id.tv_paiming);
        adapterNews.addHeaderView(headView);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvTousu.setLayoutManager(manager);
        rvTousu.setAdapter(adapterNews);

        // The spinner is not switched on before the first load here; setRefreshing(false) after
        // each response ends any refresh started by a pull.
        srlSuggestione.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        srlSuggestione.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });

        adapterNews.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });

        tvPaiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, RankingActivity.class, null);
            }
        });

        tvTousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in, according to the "is_login" preference, goes to
                // LoginActivity; a logged-in user gets AskQuestionsActivity only when
                // UserUtil.isRove returns true.
                if (SpUtil.getBoolean("is_login")) {
                    if (UserUtil.isRove(mContext, finalOkGo)) {
                        startActivitys(mContext, AskQuestionsActivity.class, null);
                    }
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
    }


    @Override
    protected void lazyLoadData() {

    }


    private void getData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNoNum", pageNoNum);
        paramsMap.put("pageSizeNum", 10);
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.transactionList, paramsMap);
        finalOkGo.request(request, new Callback<SuggestBean>() {
            @Override
            public void onSuccess(SuggestBean bean) {
                // Here listNews is cleared only on a successful page-1 reply, so an error reply
                // keeps the rows already shown.
                if (bean.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(bean.getList());
                    adapterNews.setNewData(listNews);
                    // Paging ends when the rows held equal the server total: a total of 15 gives
                    // 10 rows after page 1 (loadMoreComplete) and 15 after page 2 (loadMoreEnd).
                    if (listNews.size() == bean.getPage().getTotal()) {
                        adapterNews.loadMoreEnd();
                    } else {
                        adapterNews.loadMoreComplete();
                    }

                } else {
                    FToast.show(mContext, bean.getMsg());
                    // A failed load-more page is undone, so the next request retries the same page
                    // number; a failed page 1 stays at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapterNews.loadMoreFail();
                    }
                }
                // Each outcome, success or error code, stops the refresh spinner.
                srlSuggestione.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapterNews.loadMoreFail();
                }
                srlSuggestione.setRefreshing(false);
            }
        }, false);
    }
}
