/*
 * Shows a paged feed of posts from the nodes the user follows, headed by a horizontal strip of
 * those nodes, with pull-to-refresh and load-more. initAdapter builds both adapters, the empty
 * view and all listeners after the views are bound. lazyLoadData and the refresh listener then
 * call getData and getSubData, whose callbacks fill listNews and listSub and stop the refresh
 * spinner. pageNoNum is shared by the load-more listener, the refresh listener and getData's
 * callbacks, which roll it back when a later page fails. likeSave toggles a post's praise on the
 * server and, on success, updates that post's count and flag in place.
 */
package io.dcloud.H51167406.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MoreFollowActivity;
import io.dcloud.H51167406.activity.PhotoCircleDetailActivity;
import io.dcloud.H51167406.activity.SubDetailActivity;
import io.dcloud.H51167406.activity.TownDetailActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.FollowBean;
import io.dcloud.H51167406.bean.FollowData;
import io.dcloud.H51167406.bean.SubBean;
import io.dcloud.H51167406.bean.SubData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null until then, so initAdapter can only run
     * after that call.
     */
    @BindView(R.id.rv_follow)
    RecyclerView rvFollow;
    @BindView(R.id.srl_follow)
    SwipeRefreshLayout srlFollow;

    /**
     * Built over listNews, so getData edits that same list and then tells the adapter.
     */
    private BaseQuickAdapter<FollowBean, BaseViewHolder> adapter;

    private List<FollowBean> listNews = new ArrayList<>();
    /**
     * The feed page last requested, starting at 1. Load-more raises it before calling getData,
     * refresh resets it to 1, and the getData callbacks lower it again when a later page fails, so
     * the next attempt asks for the same page.
     */
    private int pageNoNum = 1;
    /**
     * Adapter for the horizontal strip of followed nodes inside the feed header, backed by
     * listSub.
     */
    private BaseQuickAdapter<SubBean, BaseViewHolder> sunAdapter;
    private List<SubBean> listSub = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow, container, false);
        // Binding has to come first because initAdapter uses rvFollow and srlFollow.
        ButterKnife.bind(this, view);
        initAdapter();

        return view;
    }

    @Override
    protected void lazyLoadData() {
        // Both requests run at once, and whichever callback arrives first turns off the refresh
        // spinner.
        getData();
        getSubData();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_follow_news, listNews) {
            @Override
            protected void convert(BaseViewHolder holder, final FollowBean item) {
                ImageView ivUser = holder.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getNodeSmallImage(), ivUser, item.getNodeId() + "");
                holder.setText(R.id.tv_sub_name, item.getNodeName());

                // Only the node types "S" and "X" get a type label and background in a feed row.
                // For other types tv_type is left blank with no background.
                if (item.getNodeType().equals("S")) {
                    holder.setText(R.id.tv_type, "市区");
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.follow_type);
                } else if (item.getNodeType().equals("X")) {
                    holder.setText(R.id.tv_type, "乡镇");
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.follow_type_x);
                } else {
                    holder.setText(R.id.tv_type, "");
                    holder.setBackgroundRes(R.id.tv_type, 0);
                }

                holder.setText(R.id.tv_date, item.getInfoPushDate() + "•" + item.getNodeName());
                holder.setText(R.id.tv_title, item.getInfoTitle());
               holder.setText(R.id.tv_content, item.getInfoDescription());

                //图片
                ImageView ivImg = holder.getView(R.id.iv_img);
                GlideUtil.intoDefault(mContext, item.getInfoSmallImage(), ivImg, item.getNodeId() + "");

                // A count of zero or below shows the literal label instead of a number; the
                // comment count below follows the same rule.
                if (item.getInfoPraiseNum() > 0) {
                    holder.setText(R.id.tv_praise, item.getInfoPraiseNum() + "");
                } else {
                    holder.setText(R.id.tv_praise, "点赞");
                }

                if (item.getInfoCommentNum() > 0) {
                    holder.setText(R.id.tv_comment, item.getInfoCommentNum() + "");
                } else {
                    holder.setText(R.id.tv_comment, "评论");
                }

                // The icon follows the local praise flag, which likeSave flips only after the
                // server accepts the toggle.
                if (item.getInfoPraiseBool()) {
                    holder.setImageResource(R.id.iv_good, R.mipmap.good_true);
                } else {
                    holder.setImageResource(R.id.iv_good, R.mipmap.good);
                }

                //添加点赞
                holder.setOnClickListener(R.id.ll_good, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is the bean bound to this row, and likeSave changes it directly.
                        likeSave(item);
                    }
                });

                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开详细界面
                        UserUtil.startFollowNew(mContext, item);
                    }
                });

                //分享
                holder.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Type 3 posts are shared as a web page using their web URL, title,
                        // thumbnail and id; every other type is shared through the follow-feed
                        // share with the whole bean.
                        if (item.getInfoType() == 3) {//h5
                            ShareUtils.showH5Share(mContext, finalOkGo, item.getInfoTitle(),
                                    item.getInfoWebUrl(), item.getInfoSmallImage(), item.getInfoId() + "", "1");

                        } else {
                            ShareUtils.showFollowNewBeanShare(mContext, finalOkGo, item);
                        }
                    }
                });

                holder.setOnClickListener(R.id.ll_sub, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the node's detail screen by type: S, X and Q each open their own
                        // activity with nodeId passed as a string, and any other type does
                        // nothing.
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

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvFollow.setLayoutManager(manager);


        // The adapter shows this view while the feed list is empty, including after a first-page
        // reply has cleared it.
        View view = getLayoutInflater().inflate(R.layout.layout_follow_empty, null);
        View tvFollow = view.findViewById(R.id.tv_follow);
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加关注
                boolean isLogin = SpUtil.getBoolean("is_login");
                // Reads the stored login flag: logged-in users go to MoreFollowActivity, and
                // everyone else goes to LoginActivity first.
                if (isLogin) {
                    startActivitys(mContext, MoreFollowActivity.class, null);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });

        adapter.setEmptyView(view);
        rvFollow.setAdapter(adapter);

        // Shows the spinner before the first requests are sent; the getData and getSubData
        // callbacks turn it off.
        srlFollow.setRefreshing(true);
        srlFollow.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        srlFollow.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset makes getData's reply clear the feed before page 1 is appended, and
                // the strip is reloaded as well.
                pageNoNum = 1;
                getData();
                getSubData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request is sent; the callbacks undo this if the page fails.
                pageNoNum++;
                getData();
            }
        });


        // The header scrolls with the feed and holds the horizontal strip rv_sub.
        View headView = getLayoutInflater().inflate(R.layout.layout_follow_head, null);
        adapter.addHeaderView(headView);
        RecyclerView rvSub = (RecyclerView) headView.findViewById(R.id.rv_sub);

        sunAdapter = new BaseQuickAdapter<SubBean, BaseViewHolder>(R.layout.item_sub, listSub) {
            @Override
            protected void convert(BaseViewHolder holder, final SubBean item) {
                holder.setText(R.id.tv_name, item.getNodeName());
                ImageView ivUser = holder.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getNodeSmallImage(), ivUser, item.getNodeId() + "");

                // Rows are reused, so the label is made visible again before it can be hidden for
                // types other than S and X.
                holder.setVisible(R.id.tv_type, View.VISIBLE);
                if (item.getNodeType().equals("S")) {
                    holder.setText(R.id.tv_type, "市");
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_sub_type_s);
                } else if (item.getNodeType().equals("X")) {
                    holder.setText(R.id.tv_type, "乡");
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_sub_type_x);
                } else {
                    holder.setVisible(R.id.tv_type, View.GONE);
                }


                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开节点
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
                        } else if (item.getNodeName().equals("关注更多")) {
                            startActivitys(mContext, MoreFollowActivity.class, null);
                        }
                    }
                });
            }
        };

        LinearLayoutManager subManager = new LinearLayoutManager(mContext);
        subManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSub.setLayoutManager(subManager);
        rvSub.setAdapter(sunAdapter);


    }

    /**
     * Requests one page of ten feed items for pageNoNum. On a code 1 reply, load-more ends once
     * the list length equals the reported total. With a total of 23, pages 1 and 2 leave 10 and 20
     * items and call loadMoreComplete, and page 3 brings the list to 23 and calls loadMoreEnd.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionInfo, map);
        finalOkGo.request(okBase, new Callback<FollowData>() {
            @Override
            public void onSuccess(FollowData data) {

                // The list is emptied before the reply code is checked, so a first-page reply
                // whose code is not 1 leaves the feed empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                    adapter.notifyDataSetChanged();
                }

                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);

                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                } else if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlFollow.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // On a network failure later pages get the same rollback, and on page 1 the
                // current list is kept.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlFollow.setRefreshing(false);
            }
        }, false);

    }

    //查询关注列表
    private void getSubData() {
        // The list is cleared when a successful reply arrives so each reply replaces the strip
        // instead of appending to it. The "关注更多" entry is added again every time.
        HashMap<String, Object> map = new HashMap<>();

        // The request carries an empty parameter map.
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionHomeListInfo, map);
        finalOkGo.request(okBase, new Callback<SubData>() {
            @Override
            public void onSuccess(SubData data) {
                if (data.getCode() == 1) {
                    listSub.clear();
                    listSub.addAll(data.getList());
                    listSub.add(new SubBean("关注更多", "https://cdn.example/uploads/follow-more.png", ""));
                    sunAdapter.setNewData(listSub);
                }
                // This runs on any reply, so the spinner stops even when the code is not 1, and in
                // that case the strip keeps its old entries.
                srlFollow.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                srlFollow.setRefreshing(false);
            }
        }, false);
    }


    /**
     * 点赞保存
     */
    private void likeSave(final FollowBean bean) {
        // Sends a toggle for one post with its id and the device IP address: oper is N when the
        // bean is already praised and Y otherwise. Only a code 1 reply changes the bean. A praised
        // post with 5 praises becomes unpraised with 4, and an unpraised post gains one. With no
        // failure handler here, a failed request leaves the bean as it was.
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", bean.getInfoId());
        map.put("ip", Utils.getIPAddress(mContext));

        if (bean.getInfoPraiseBool()) {
            map.put("oper", "N");
        } else {
            map.put("oper", "Y");
        }

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    if (bean.getInfoPraiseBool()) {
                        FLog.d("bean.getInfoPraiseNum()====" + bean.getInfoPraiseNum());
                        bean.setInfoPraiseNum(bean.getInfoPraiseNum() - 1);
                        bean.setInfoPraiseBool(false);
                    } else {
                        bean.setInfoPraiseNum(bean.getInfoPraiseNum() + 1);
                        bean.setInfoPraiseBool(true);
                    }

                    // Redraws the whole feed, since the bean's row position is not tracked here.
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }
}
