/*
 * Shows one column's page: a header with the column's picture, name, description, fan and article
 * counts and a follow button, above a paged article list, plus a horizontal strip of related
 * columns that the "more" button shows or hides. onCreate binds the views, builds both adapters
 * and then sends three independent requests for the detail, the first article page and the related
 * list. pageNoNum is shared by pull-to-refresh (resets it to 1), load-more (advances it) and the
 * article callback, which drops replies for a page no longer current and steps the counter back
 * when a later page fails. Follow state changes only after the server replies with code 1.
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

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.bean.SubBean;
import io.dcloud.H51167406.bean.SubData;
import io.dcloud.H51167406.bean.SubDetailBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.CollapsibleTextView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TownDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rv_town)
    RecyclerView rvTown;//文章列表
    @BindView(R.id.srl_town)
    SwipeRefreshLayout srlTown;
    @BindView(R.id.iv_bg)
    ImageView ivBg;//背景图
    private BaseQuickAdapter<NewBean, com.github.library.BaseViewHolder> adapter;
    /**
     * Backing list for the article adapter; cleared only when a page-1 reply arrives, otherwise
     * each page is appended.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * Column id from the launching Intent's "nodeId" extra, sent with every request; null if the
     * extra was not supplied.
     */
    private String nodeId;
    /**
     * 1-based number of the newest article page requested; getData snapshots it per request to
     * tell stale replies apart.
     */
    private int pageNoNum = 1;
    /**
     * Whether the related strip is visible; starts hidden and is flipped by each tv_more click.
     */
    private boolean isShowAbout = false;
    //头部
    private ImageView iv_user;
    /**
     * The header fields below are found in initAdapter from the inflated header layout, not by
     * annotation, so they stay null until initAdapter runs.
     */
    private TextView tvmore;
    private TextView tv_follow;
    private CollapsibleTextView tv_content;
    private TextView tv_push_num, tv_fans_num;
    private LinearLayout ll_about;
    private RecyclerView rv_about;
    /**
     * Filled only by getAboutData from onCreate; pull-to-refresh does not reload it.
     */
    private List<SubBean> listAbout = new ArrayList<>();
    private BaseQuickAdapter<SubBean, com.github.library.BaseViewHolder> AboutAdapter;
    private TextView tv_name;
    private String type;//专栏类型
    /**
     * True when the column is followed; upDateDetail receives it and asks the server for the
     * opposite state.
     */
    private boolean subscriptionidStatus = false;
    /**
     * Last column detail reply, passed to the share dialog; null until the detail request
     * succeeds.
     */
    SubDetailBean.SubDetailData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_town_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(llList);
        // Read before anything else because all three requests put nodeId into their parameters.
        nodeId = getIntent().getStringExtra("nodeId");
        // Must run before the requests, since their callbacks write into the header views and
        // adapters it creates.
        initAdapter();
        // The three requests go out without waiting on each other, so their replies may arrive in
        // any order.
        getData();
        getDetailData();
        getAboutData();
    }


    /**
     * Builds the article adapter through UserUtil, wires refresh and load-more, inflates the
     * header and finds its views, then sets up the related-columns adapter in a horizontal list.
     */
    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvTown.setLayoutManager(manager);
        rvTown.setAdapter(adapter);
        //下拉刷新
        srlTown.setRefreshing(true);
        srlTown.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlTown.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes getData's reply replace the list instead of
                // appending; the detail is reloaded too, the related list is not.
                pageNoNum = 1;
                getData();
                getDetailData();
            }
        });


        //上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves before the request so getData snapshots the new page; if page
                // 3 fails, the callback returns the counter to 2 and a retry asks for 3 again.
                pageNoNum += 1;
                getData();
            }
        });

        View view = getLayoutInflater().inflate(R.layout.layout_town_deatil_head, null);
        // Only the header's background drawable becomes invisible (alpha 0); its child views still
        // draw.
        view.getBackground().setAlpha(0);
        adapter.addHeaderView(view);
        // Lookups are scoped to the header view, so ids such as tv_follow and iv_user that also
        // appear in the related-item layout resolve to the header's own views.
        iv_user = view.findViewById(R.id.iv_user);
        tvmore = view.findViewById(R.id.tv_more);
        tv_follow = view.findViewById(R.id.tv_follow);
        ll_about = view.findViewById(R.id.ll_about);
        rv_about = view.findViewById(R.id.rv_about);
        tv_name = view.findViewById(R.id.tv_name);
        tv_content = view.findViewById(R.id.tv_content);
        tv_push_num = view.findViewById(R.id.tv_push_num);
        tv_fans_num = view.findViewById(R.id.tv_fans_num);
        llBack.setOnClickListener(this);
        llShare.setOnClickListener(this);
        tvmore.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        // Each related row shows the column's name, small image and a follow button styled from
        // its own subscription status.
        AboutAdapter = new BaseQuickAdapter<SubBean, com.github.library.BaseViewHolder>(R.layout.item_town_about, listAbout) {
            @Override
            protected void convert(com.github.library.BaseViewHolder helper, final SubBean item) {
                helper.setText(R.id.tv_name, item.getNodeName());
                ImageView iv_user = helper.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getNodeSmallImage(), iv_user, item.getNodeId() + "");
                TextView tv_follow = helper.getView(R.id.tv_follow);
                // Only "Y" counts as followed; any other value gets the unfollowed style.
                if (item.getNodeSubscriptionidStatus().equals("Y")) {
                    tv_follow.setBackgroundResource(R.drawable.shape_follow_n);
                    tv_follow.setText("已关注");
                    tv_follow.setTextColor(getResources().getColor(R.color.follow_y));
                } else {
                    tv_follow.setBackgroundResource(R.drawable.shape_follow_s);
                    tv_follow.setText("关注");
                    tv_follow.setTextColor(getResources().getColor(R.color.theme_color));
                }
                helper.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only logged-in users can toggle; others are sent to LoginActivity and
                        // the item stays unchanged.
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The node type picks the page: "S" opens SubDetailActivity, "X" opens
                        // another TownDetailActivity for that node, "Q" opens
                        // PhotoCircleDetailActivity; any other type does nothing.
                        if (item.getNodeType().equals("S")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("nodeId", item.getNodeId() + "");
                            startActivitys(mContext, SubDetailActivity.class, bundle);
                        } else if (item.getNodeType().equals("X")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("nodeId", item.getNodeId() + "");
                            startActivitys(mContext, TownDetailActivity.class, bundle);
                        } else if (item.getNodeType().equals("Q")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("nodeId", item.getNodeId() + "");
                            startActivitys(mContext, PhotoCircleDetailActivity.class, bundle);
                        }
                    }
                });
            }
        };
        LinearLayoutManager managers = new LinearLayoutManager(mContext);
        managers.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_about.setLayoutManager(managers);
        rv_about.setAdapter(AboutAdapter);
    }

    //获取detail
    private void getDetailData() {
        // Fetches the column detail and fills the header and background; only code 1 counts as
        // success, any other code shows the server message as a toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnDetail, map);
        finalOkGo.request(okBase, new Callback<SubDetailBean>() {
            @Override
            public void onSuccess(SubDetailBean mData) {
                if (mData.getCode() == 1) {
                    data = mData.getData();
                    // The same image URL feeds both the round header image and the page
                    // background.
                    GlideUtil.intoDefault(mContext, data.getUrl(), iv_user, data.getId() + "");
                    GlideUtil.intoDefault(mContext, data.getUrl(), ivBg, data.getId() + "");
                    tv_name.setText(data.getName());
                    tv_content.setFullString(data.getMetaDescription());
                    tv_fans_num.setText(data.getFansNum() + "");
                    // Kept for upDateDetail, which sends it as the follow request's "type".
                    type = data.getNodeType();
                    // Button style and subscriptionidStatus are set together so the next tap asks
                    // for the opposite of what is shown.
                    if (data.getSubscriptionidStatus().equals("Y")) {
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
                    FToast.show(mContext, mData.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorinfo) {
                super.onFailed(errorinfo);
            }
        }, false);
    }

    //获取文章列表
    private void getData() {
        // Requests one page of articles for the current pageNoNum and either replaces or extends
        // the list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        map.put("pageNoNum", pageNoNum);
        // Page size is fixed at 10; the reply's total decides when loading stops.
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        // Snapshot of the page this request is for; e.g. if a refresh resets pageNoNum to 1 while
        // page 3 is pending, the page-3 reply has requestPage 3 ≠ 1 and is dropped.
        final int requestPage = pageNoNum;
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData mData) {
                // A reply for a page other than the current one is outdated and ignored.
                if (requestPage != pageNoNum) {
                    return;
                }
                if (mData.getCode() == 1) {
                    // A page-1 reply replaces the list, so refreshing never duplicates articles.
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(mData.getList());
                    adapter.setNewData(listNews);
                    // Shows the server's total article count, not how many are loaded.
                    tv_push_num.setText(mData.getPage().getTotal() + "");
                    // Example: total 23 gives size 10, 20, then 23 after page 3, where loadMoreEnd
                    // stops further loads; the sizes must match exactly for loading to end.
                    if (listNews.size() == mData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, mData.getMsg());
                    // An error code on a later page steps the counter back the same way a network
                    // failure does; page-1 errors leave it at 1.
                    if (requestPage > 1) {
                        pageNoNum -= 1;
                        adapter.loadMoreFail();
                    }
                }
                // Runs for every current reply, whether its code is 1 or not; stale replies
                // returned earlier and leave the spinner as it is.
                srlTown.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorinfo) {
                super.onFailed(errorinfo);
                // A failed later page steps the counter back; the footer offers a retry of it.
                if (requestPage == pageNoNum && requestPage > 1) {
                    pageNoNum -= 1;
                    adapter.loadMoreFail();
                }
                // The spinner stops on every failure, including stale ones.
                srlTown.setRefreshing(false);
            }
        }, false);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onClick(View view) {
        // Handles back, share, the header's follow button and the more arrow; related rows have
        // their own listeners.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_share:
                // data is null until the detail request has succeeded.
                ShareUtils.showColumShare(mContext, finalOkGo, data);

                break;
            case R.id.tv_follow:

                // The current state is sent so upDateDetail asks for the opposite; the button
                // changes only after the server confirms.
                upDateDetail(subscriptionidStatus);
                break;
            case R.id.tv_more:
                // Showing rotates the arrow to 180° and reveals the strip, hiding rotates it back
                // to 0°; the flag flips after either branch.
                if (isShowAbout) {
                    tvmore.animate().setDuration(500).rotation(0).start();
                    ll_about.setVisibility(View.GONE);
                } else {
                    tvmore.animate().setDuration(500).rotation(180).start();
                    ll_about.setVisibility(View.VISIBLE);
                }
                isShowAbout = !isShowAbout;
                break;
        }

    }


    //获取相关推荐
    private void getAboutData() {
        // Appends the related columns to listAbout once; replies with a code other than 1 are
        // ignored without a message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnRecommendList, map);
        finalOkGo.request(okBase, new Callback<SubData>() {
            @Override
            public void onSuccess(SubData mData) {
                if (1 == mData.getCode()) {
                    listAbout.addAll(mData.getList());
                    AboutAdapter.setNewData(listAbout);
                }
            }
        }, false);
    }

    //相关专栏关注状态修改
    private void upDateColumn(SubBean item) {
        // Asks the server for the opposite of the item's current status, sending the item's own
        // node type; the server message is toasted on every reply.
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", item.getNodeId());
        if (item.getNodeSubscriptionidStatus().equals("Y")) {
            map.put("status", "N");
        } else {
            map.put("status", "Y");
        }
        map.put("type", item.getNodeType());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mData) {
                FToast.show(mContext, mData.getMsg());
                if (1 == mData.getCode()) {
                    // On code 1 the item's status is flipped in place and all rows are redrawn, so
                    // the row's button restyles from the new value.
                    if (item.getNodeSubscriptionidStatus().equals("Y")) {
                        item.setNodeSubscriptionidStatus("N");
                    } else {
                        item.setNodeSubscriptionidStatus("Y");
                    }
                    AboutAdapter.notifyDataSetChanged();
                }
            }
        }, true);

    }

    //当前专栏关注状态修改
    private void upDateDetail(boolean b) {
        // b is the follow state at tap time: true sends "N" to unfollow, false sends "Y"; type
        // comes from the detail reply.
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        if (b) {
            map.put("status", "N");
        } else {
            map.put("status", "Y");
        }
        map.put("type", type);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mData) {
                FToast.show(mContext, mData.getMsg());
                if (1 == mData.getCode()) {
                    // The new state is derived from b, the state the request was built from,
                    // rather than by toggling the field again.
                    subscriptionidStatus = !b;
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
