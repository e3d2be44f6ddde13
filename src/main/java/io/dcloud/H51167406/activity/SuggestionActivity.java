/*
 * Shows a paged list of submissions from the transactionList endpoint, ten per page, with
 * pull-to-refresh and load-more. onCreate binds the views, builds the adapter and its header, and
 * only then requests page 1. pageNoNum is the state shared by the refresh listener, the load-more
 * listener and getData. Refresh resets it to 1 and load-more raises it before getData reads it. A
 * failed later page lowers it again. A row opens SuggestionDetailActivity with the row's Id and
 * auditType. The header opens either the ranking screen or, after a login check, the question
 * screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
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

public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_tousu)
    RecyclerView rvTousu;
    @BindView(R.id.srl_suggestione)
    SwipeRefreshLayout srlSuggestione;
    /**
     * Adapter over listNews, with one header view ahead of the data rows; created in initAdapter
     * and used by the network callback.
     */
    private BaseQuickAdapter<SuggestBean.Suggestdata, BaseViewHolder> adapterNews;
    /**
     * Page that getData will request next. Load-more raises it before the request, a failed later
     * page lowers it again so a retry asks for the same page, and refresh puts it back to 1.
     */
    private int pageNoNum = 1;  //第一页
    /**
     * The same list object the adapter was built with; a successful page 1 empties it before
     * adding, and later pages are appended.
     */
    private List<SuggestBean.Suggestdata> listNews = new ArrayList<>();
    /**
     * Header buttons, taken from the inflated header view in initAdapter, not bound by
     * ButterKnife.
     */
    private TextView tvTousu, tvPaiming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        // Must run before any bound field is touched; tvTitle and llBack are still null until this
        // call.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("马上办");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initAdapter has to come first because the getData callback calls methods on adapterNews.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapterNews = new BaseQuickAdapter<SuggestBean.Suggestdata, BaseViewHolder>(R.layout.item_suggestion, listNews) {

            @Override
            protected void convert(BaseViewHolder helper, SuggestBean.Suggestdata item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_source, item.getDepartment());
                helper.setText(R.id.tv_time, item.getBeforeDate());
                // Maps the status code to a label: "0" done, "1" awaiting review, "2" awaiting
                // handling. Any other value sets no text on tv_type.
                if (item.getAuditType().equals("0")) {
                    helper.setText(R.id.tv_type, "已办结");
                } else if (item.getAuditType().equals("1")) {
                    helper.setText(R.id.tv_type, "待审核");
                } else if (item.getAuditType().equals("2")) {
                    helper.setText(R.id.tv_type, "待处理");
                }
                ImageView imageView = helper.getView(R.id.iv_img);
                // An empty or null image URL skips loading, cancels a load still running for the
                // row and clears the ImageView.
                if (!TextUtils.isEmpty(item.getImageTitle())) {
                    GlideUtil.intoDefault(mContext, item.getImageTitle(), imageView);
                } else {
                    Glide.with(mContext).clear(imageView);
                    imageView.setImageDrawable(null);
                }
                // Set anew on every bind so the listener uses the item now shown in the recycled
                // row. The bundle keys "Id" and "auditType" are the ones SuggestionDetailActivity
                // reads from its intent.
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", item.getId());
                        bundle.putString("auditType", item.getAuditType());
                        startActivitys(mContext, SuggestionDetailActivity.class, bundle);
                    }
                });
            }
        };
        // The header is inflated without a parent and added before the adapter is attached, so it
        // sits at adapter position 0 above the data rows.
        View viewSuggestion = getLayoutInflater().inflate(R.layout.layout_head_suggestion, null);
        tvTousu = viewSuggestion.findViewById(R.id.tv_tousu);
        tvPaiming = viewSuggestion.findViewById(R.id.tv_paiming);
        adapterNews.addHeaderView(viewSuggestion);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvTousu.setLayoutManager(linearLayoutManager);
        rvTousu.setAdapter(adapterNews);
        srlSuggestione.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Resets to page 1; the success callback then clears the list before adding the fresh
        // page.
        srlSuggestione.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {   //下拉刷新
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        // Raises the page number first, because getData builds its query from the current
        // pageNoNum.
        adapterNews.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() { //上拉加载
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
        tvPaiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivitys(mContext, RankingActivity.class, null);
            }
        });
        tvTousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {    //判断是否登录
                // A logged-out user goes to LoginActivity. A logged-in user reaches
                // AskQuestionsActivity only when UserUtil.isRove returns true.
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

    /**
     * Sends a GET with pageNoNum and a page size of 10, then merges the result into listNews. The
     * list is full when its size equals the server total. With a total of 23, pages 1 to 3 bring
     * 10, 10 and 3 rows, and after page 3 the size 23 matches the total, so loading more ends.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);  //每页10条数据
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.transactionList, params);
        finalOkGo.request(request, new Callback<SuggestBean>() {
            @Override
            public void onSuccess(SuggestBean getSuggestList) {
                if (getSuggestList.getCode() == 1) {
                    // Clearing is tied to page 1 and happens only on a successful response.
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(getSuggestList.getList());
                    adapterNews.setNewData(listNews);
                    // Equality, not greater-or-equal, decides the end. If the running size never
                    // matches the total exactly, loadMoreComplete keeps load-more enabled.
                    if (listNews.size() == getSuggestList.getPage().getTotal()) {
                        adapterNews.loadMoreEnd();
                    } else {
                        adapterNews.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, getSuggestList.getMsg());
                    // Only a later page is rolled back and marked failed, because page 1 comes
                    // from onCreate or refresh and not from a load-more request.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapterNews.loadMoreFail();
                    }
                }
                // Stops the refresh spinner on both the success and the error path.
                srlSuggestione.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback as the error-code path: the page number goes back one, so the next
                // load-more asks for the failed page again.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapterNews.loadMoreFail();
                }
                srlSuggestione.setRefreshing(false);
            }

        }, false);
    }

}
