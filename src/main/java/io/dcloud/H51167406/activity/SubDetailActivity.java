/*
 * Shows one column's detail page: a header with the column's image, name, description, fan count
 * and follow button, above a paged, pull-to-refresh list of its articles. The nodeId from the
 * launching intent keys both requests: getDetailData fills the header and the follow state, and
 * getData loads article pages by pageNoNum. Pull-to-refresh resets pageNoNum to 1 and reruns both
 * loads, while load-more raises the page and reruns only getData. Tapping the follow button calls
 * upDateColumn, which flips subscriptionidStatus and restyles the button only after the server
 * confirms the change.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.bean.SubDetailBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_sub_detail)
    RecyclerView rvSubDetail;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.srl_sub_detail)
    SwipeRefreshLayout srlSubDetail;
    /**
     * The adapter and listNews are shared by the refresh, load-more and response paths, and
     * listNews is the list the adapter displays.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * This is the 1-based article page. It is raised before a load-more request and lowered again
     * if that request fails, so a retry asks for the same page.
     */
    private int pageNoNum = 1;
    private ImageView iv_user;
    private TextView tv_sub_name;
    private TextView tv_names;
    private TextView tv_type;
    private TextView tv_follow;
    private TextView tv_push_num;
    private TextView tv_fans_num;
    /**
     * This holds the detail from the latest successful header request and is also handed to the
     * share dialog.
     */
    SubDetailBean.SubDetailData data;
    /**
     * This tracks whether the current user follows this column. It is set from the detail response
     * and flipped after a confirmed follow change.
     */
    private boolean subscriptionidStatus = false;
    private String nodeId;
    /**
     * This is the node type from the detail response, sent back with every follow change.
     */
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // The nodeId extra is the only key that both requests send.
        nodeId = getIntent().getStringExtra("nodeId");
        // initAdapter runs first because it creates the adapter and the header views that both
        // response handlers write into.
        initAdapter();
        getData();
        getDetailData();
    }

    private void initAdapter() {
        // The adapter comes from UserUtil over listNews, so the list shows whatever listNews
        // holds.
        adapter = UserUtil.baseNewAdapter(adapter,listNews);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvSubDetail.setLayoutManager(manager);
        rvSubDetail.setAdapter(adapter);
        // This starts the spinner for the first load, and getData's handlers stop it.
        srlSubDetail.setRefreshing(true);
        srlSubDetail.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlSubDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next article response clear listNews before
                // adding, so a refresh replaces the list rather than appending to it.
                pageNoNum = 1;
                getData();
                getDetailData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and both failure paths in getData lower
                // it again.
                pageNoNum++;
                getData();
            }
        });
        // The header is added to the adapter so it scrolls with the articles. Its child views are
        // kept in fields for getDetailData to fill later.
        View view = getLayoutInflater().inflate(R.layout.layout_sun_detail_head, null);
        adapter.addHeaderView(view);
        iv_user = view.findViewById(R.id.iv_user);
        tv_sub_name = view.findViewById(R.id.tv_sub_name);
        tv_names = view.findViewById(R.id.tv_names);
        tv_type = view.findViewById(R.id.tv_type);
        tv_follow = view.findViewById(R.id.tv_follow);
        tv_push_num = view.findViewById(R.id.tv_push_num);
        tv_fans_num = view.findViewById(R.id.tv_fans_num);
        tv_follow.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        llShare.setOnClickListener(this);
    }

    private void getDetailData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnDetail, map);
        finalOkGo.request(okBase, new Callback<SubDetailBean>() {
            @Override
            public void onSuccess(final SubDetailBean bean) {
                // A code of 1 means success. Any other code shows the server's message and leaves
                // the header unchanged.
                if (bean.getCode() == 1) {
                    data = bean.getData();
                    GlideUtil.intoDefault(mContext, data.getUrl(), iv_user, data.getId() + "");
                    tv_sub_name.setText(data.getName());
                    tv_names.setText(data.getMetaDescription());
                    tv_fans_num.setText(data.getFansNum() + "");
                    type = data.getNodeType();
                    // Only the exact value "Y" counts as followed. Anything else, including null,
                    // gets the unfollowed style.
                    if ("Y".equals(data.getSubscriptionidStatus())) {
                        tv_follow.setBackgroundResource(R.drawable.shape_follow_n);
                        tv_follow.setText("已关注");
                        tv_follow.setTextColor(getResources().getColor(R.color.follow_y));
                        subscriptionidStatus = true;
                    } else {
                        tv_follow.setBackgroundResource(R.drawable.shape_follow_s);
                        tv_follow.setText("关注");
                        tv_follow.setTextColor(getResources().getColor(R.color.theme_color));
                        subscriptionidStatus = false;
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
            }
        }, false);
    }

    /**
     * This requests one page of 10 articles for the current pageNoNum, and the response either
     * replaces the list (page 1) or extends it.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(final NewData data) {
                // On page 1 the old articles are cleared before the response code is checked.
                if (pageNoNum == 1) {
                    listNews.clear();
                }

                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // The header's push count shows the server's total, not the number of articles
                    // loaded so far.
                    tv_push_num.setText(data.getPage().getTotal()+"");
                    // Load-more stops once the loaded count reaches or passes the total. For
                    // example, with a total of 23, pages of 10, 10 and 3 bring the count to 23 and
                    // loading ends.
                    if (listNews.size() >= data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    adapter.notifyDataSetChanged();
                    // Only a load-more page is rolled back, because a first page has no earlier
                    // page to return to.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }

                // The spinner is stopped on every response, whether a refresh or the initial load
                // started it.
                srlSubDetail.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // This is the same rollback as the error-code path. For example, a failed request
                // for page 3 leaves pageNoNum at 2, so the next load-more asks for page 3 again.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlSubDetail.setRefreshing(false);
            }
        }, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                startActivitys(mContext, SearchActivity.class, null);
                break;
            case R.id.ll_share:
            // data stays null until the first detail response succeeds.
            ShareUtils.showColumShare(mContext, finalOkGo, data);
                break;
            case R.id.tv_follow:
                // Changing the follow state needs a login, so without one the login screen opens
                // instead.
                if (SpUtil.getBoolean("is_login")) {
                    upDateColumn(subscriptionidStatus);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
        }
    }

    // Sends the opposite of the current follow state
    private void upDateColumn(final boolean isFollow) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        map.put("status", isFollow ? "N" : "Y");
        // type is set only once the detail response has arrived.
        map.put("type", type);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                FToast.show(mContext, bean.getMsg());
                // The message is shown for any response, but only a code of 1 flips the state. For
                // example, isFollow true sends "N", and on success subscriptionidStatus becomes
                // false and the button takes the unfollowed style.
                if (1 == bean.getCode()) {
                    subscriptionidStatus = !isFollow;
                    if (subscriptionidStatus) {
                        tv_follow.setText("已关注");
                        tv_follow.setTextColor(getResources().getColor(R.color.follow_y));
                        tv_follow.setBackgroundResource(R.drawable.shape_follow_n);
                    } else {
                        tv_follow.setText("关注");
                        tv_follow.setTextColor(getResources().getColor(R.color.theme_color));
                        tv_follow.setBackgroundResource(R.drawable.shape_follow_s);
                    }
                }
            }
        }, true);
    }

}
