/*
 * Shows a paged, pull-to-refresh feed of town news items, where each row can be opened, shared,
 * liked, and its source node followed. Paging state lives in pageNoNum: a swipe resets it to 1,
 * the adapter's load-more callback raises it, and getData sends it with a page size of 10,
 * appending results into listNews, the list the adapter was built on. The getData callback ends
 * load-more when the list length reaches the server's reported total. It steps the page back after
 * a failed later page, so the same page is requested again. likeSave and upDateColumn change one
 * item's fields only after the server returns code 1, then redraw the list.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.bean.TownData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.ShowAllTextView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreTownNewsActivity extends BaseActivity {


    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    LinearLayout llRight;
    RelativeLayout rlTitle;
    RecyclerView rvTownNews;
    SwipeRefreshLayout srlTownNews;

    private BaseQuickAdapter<TownData.TownBean, BaseViewHolder> adapter;
    private List<TownData.TownBean> listNews = new ArrayList<>();
    /**
     * This is the 1-based page number for the next getData call. Only the refresh listener, the
     * load-more listener and the failure paths in getData change it.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_town_news);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));


        // initAdapter must run before getData, because getData's callbacks use adapter and
        // srlTownNews.
        initAdapter();
        getData();

        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right-hand title button opens the full town list.
                startActivitys(mContext, TownListActivity.class, null);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initAdapter() {
        adapter = new BaseQuickAdapter<TownData.TownBean, BaseViewHolder>(R.layout.item_town_news, listNews) {
            @Override
            protected void convert(final BaseViewHolder helper, final TownData.TownBean item) {

                ImageView ivUser = (ImageView) helper.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getNodeImage(), ivUser, "" + item.getNodeId());
                helper.setText(R.id.tv_sub_name, item.getNodeName());
                helper.setText(R.id.tv_date, item.getPublishDate() + "•" + item.getNodeName());
                // A count of zero or less shows a text label in place of the number; the comment
                // count below works the same way.
                if (item.getPraiseNum() > 0) {
                    helper.setText(R.id.tv_praise, "" + item.getPraiseNum());
                } else {
                    helper.setText(R.id.tv_praise, "点赞");
                }
                if (item.getCommentNum() > 0) {
                    helper.setText(R.id.tv_comment, "" + item.getCommentNum());
                } else {
                    helper.setText(R.id.tv_comment, "评论");
                }
                if (item.getPraiseBool()) {
                    helper.setImageResource(R.id.iv_good, R.mipmap.good_true);
                } else {
                    helper.setImageResource(R.id.iv_good, R.mipmap.good);
                }
                helper.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items with P0 3 are shared through the H5 share, using their title, web
                        // URL, small image and id. Every other P0 goes through the town-item
                        // share.
                        if (item.getP0() == 3) {
                            ShareUtils.showH5Share(mContext, finalOkGo, item.getTitle(), item.getWebUrl(), item.getSmallImage(), item.getId() + "", "1");

                        } else {
                            ShareUtils.showTownBeanShare(mContext, finalOkGo, item);
                        }
                    }
                });
                helper.setOnClickListener(R.id.ll_good, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        likeSave(item);
                    }
                });

                TextView tvFollow = (TextView) helper.getView(R.id.tv_follow);
                // Status "Y" counts as followed and gets the muted style. Any other value gets the
                // theme-colored follow style.
                if (item.getSubscriptionidStatus().equals("Y")) {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_n);
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.follow_y));
                } else {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_s);
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.theme_color));
                }
                helper.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user who is not logged in is sent to LoginActivity and no request is
                        // made.
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
                helper.setOnClickListener(R.id.ll_sub, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The node type picks the detail screen, which receives the node id as a
                        // string. A type other than S, X or Q makes the tap do nothing.
                        if (item.getNodeType().equals("S")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("nodeId", "" + item.getNodeId());
                            startActivitys(mContext, SubDetailActivity.class, bundle);
                        } else if (item.getNodeType().equals("X")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("nodeId", "" + item.getNodeId());
                            startActivitys(mContext, TownDetailActivity.class, bundle);
                        } else if (item.getNodeType().equals("Q")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("nodeId", "" + item.getNodeId());
                            startActivitys(mContext, PhotoCircleDetailActivity.class, bundle);
                        }
                    }
                });

                helper.setText(R.id.tv_title, item.getTitle());
                // An item already opened has lookInfo set to true and gets a grey title. Others
                // use the normal font color.
                if (item.getLookInfo()) {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.grey));
                } else {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_font));
                }
                helper.setText(R.id.tv_content_url, item.getDescription());
                final ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
                final ImageView ivImgBig = (ImageView) helper.getView(R.id.iv_img_big);
                final ImageView ivImgUrl = (ImageView) helper.getView(R.id.iv_img_url);
                // All three image slots get the same small image. The visibility rules below
                // decide which of them can be seen.
                GlideUtil.intoDefault(mContext, item.getSmallImage(), ivImgBig, item.getId() + "");
                GlideUtil.intoDefault(mContext, item.getSmallImage(), ivImg, item.getId() + "");
                GlideUtil.intoDefault(mContext, item.getSmallImage(), ivImgUrl, item.getId() + "");

                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the item is opened, it is marked as read and only its own row is
                        // redrawn, so the title shows grey when the user returns.
                        UserUtil.startTownwNew(mContext, item);
                        item.setLookInfo(true);
                        int position = helper.getAdapterPosition();
                        notifyItemChanged(position);
                    }
                });


                // Both text views get the same description, capped at 4 and 2 lines. Which one is
                // seen depends on the containers shown below.
                ShowAllTextView tvContent = (ShowAllTextView) helper.getView(R.id.tv_content);
                tvContent.setMaxShowLines(4);
                tvContent.setMyText(item.getDescription());
                ShowAllTextView tvContent2 = (ShowAllTextView) helper.getView(R.id.tv_content2);
                tvContent2.setMaxShowLines(2);
                tvContent2.setMyText(item.getDescription());
                // P0 picks the row layout: 1 is text, with the image block shown only if a small
                // image exists; 2 is video; 3 is a link card; 4 is an image list. For any other
                // value, these containers keep whatever visibility the recycled row already had.
                if (item.getP0() == 1) {
                    if (!TextUtils.isEmpty(item.getSmallImage())) {
                        helper.setVisible(R.id.rl_img, View.VISIBLE);
                    } else {
                        helper.setVisible(R.id.rl_img, View.GONE);
                    }
                    helper.setVisible(R.id.rl_content, View.VISIBLE);
                    helper.setVisible(R.id.rl_video, View.GONE);
                    helper.setVisible(R.id.ll_img_list, View.GONE);
                    helper.setVisible(R.id.ll_content_url, View.GONE);
                } else if (item.getP0() == 2) {
                    helper.setVisible(R.id.rl_video, View.VISIBLE);
                    helper.setVisible(R.id.rl_img, View.GONE);
                    helper.setVisible(R.id.ll_img_list, View.GONE);
                    helper.setVisible(R.id.ll_content_url, View.GONE);
                } else if (item.getP0() == 3) {
                    helper.setVisible(R.id.ll_content_url, View.VISIBLE);
                    helper.setVisible(R.id.rl_video, View.GONE);
                    helper.setVisible(R.id.rl_content, View.GONE);
                    helper.setVisible(R.id.ll_img_list, View.GONE);
                } else if (item.getP0() == 4) {
                    helper.setVisible(R.id.rl_video, View.GONE);
                    helper.setVisible(R.id.rl_content, View.GONE);
                    helper.setVisible(R.id.ll_img_list, View.VISIBLE);
                    helper.setVisible(R.id.ll_content_url, View.GONE);
                }

                // This check runs after the P0 block and overrides it for rl_content and
                // ll_img_list. A null list or fewer than three images shows rl_content and hides
                // the list; three or more does the reverse. For example, a P0 4 item with two
                // images ends up showing rl_content rather than the image list.
                if (item.getImages() == null || item.getImages().size() == 0 || item.getImages().size() < 3) {
                    helper.setVisible(R.id.rl_content, View.VISIBLE);
                    helper.setVisible(R.id.ll_img_list, View.GONE);
                } else {
                    helper.setVisible(R.id.rl_content, View.GONE);
                    helper.setVisible(R.id.ll_img_list, View.VISIBLE);
                }

                RecyclerView rvImg = (RecyclerView) helper.getView(R.id.rv_img);
                // The inner grid adapter uses the item's own image list in three columns, and each
                // URL is trimmed before loading.
                BaseQuickAdapter imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_city_life_img, item.getImages()) {
                    @Override
                    protected void convert(BaseViewHolder holder, ImgsBean bean) {
                        ImageView ivHuodong = (ImageView) holder.getView(R.id.iv_huodong);
                        GlideUtil.intoDefault(mContext, bean.getImage().trim(), ivHuodong, bean.getName());
                    }
                };
                rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvImg.setAdapter(imgAdapter);

                rvImg.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The inner grid receives the touches, so each ACTION_UP is passed on as a
                        // click on ll_open, which opens the item. Returning false leaves the event
                        // unconsumed, so the grid still handles it itself.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            helper.getView(R.id.ll_open).performClick();//调用父控件的点击事件
                        }
                        return false;
                    }
                });
            }


        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvTownNews.setLayoutManager(manager);
        rvTownNews.setAdapter(adapter);

        // The spinner is shown for the first load started from onCreate, and getData's callbacks
        // turn it off.
        srlTownNews.setRefreshing(true);
        srlTownNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlTownNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe always restarts from page 1, and getData then clears the list before
                // adding that page.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, and the failure paths in getData
                // step it back.
                pageNoNum++;
                getData();
            }
        });


    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        map.put("numbers", "subhome_subscription_xiangzhen");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionUsersInfo,
                map);
        finalOkGo.request(okBase, new Callback<TownData>() {

            @Override
            public void onSuccess(TownData bean) {
                // Page 1 clears the list before the code is checked, so a refused first page
                // leaves the list empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (bean.getCode() == 1) {
                    listNews.addAll(bean.getList());
                    adapter.setNewData(listNews);
                    // Load-more ends once the list holds the server's total. For example, with a
                    // total of 23 and pages of 10, the list grows to 10, 20 and then 23 rows, and
                    // the third page ends it.
                    if (listNews.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                    // This redraw is needed so a first page that was cleared above shows as empty.
                    adapter.notifyDataSetChanged();
                    // Only a later page is stepped back, so the next load-more asks for that same
                    // page again; page 1 stays at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlTownNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // This is the same rollback as for a refused response. The list is not cleared
                // here, so a failed refresh keeps the old rows.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlTownNews.setRefreshing(false);
            }
        }, false);
    }

    private void likeSave(final TownData.TownBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", bean.getId());
        // The request sends the item id together with the device IP from Utils.getIPAddress.
        map.put("ip", Utils.getIPAddress(mContext));
        // The request sends the opposite of the current praise state: "N" takes a like back, and
        // "Y" adds one.
        if (bean.getPraiseBool()) {
            map.put("oper", "N");
        } else {
            map.put("oper", "Y");
        }
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseSave,
                map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean1) {
                // Only code 1 changes the local count and flag, by one in either direction; for
                // example, 5 and liked becomes 4 and not liked. A refused request shows nothing
                // and changes nothing.
                if (bean1.getCode() == 1) {
                    if (bean.getPraiseBool()) {
                        FLog.d("bean.getInfoPraiseNum()====" + bean.getPraiseNum());
                        bean.setPraiseNum(bean.getPraiseNum() - 1);

                        bean.setPraiseBool(false);
                    } else {
                        bean.setPraiseNum(bean.getPraiseNum() + 1);
                        bean.setPraiseBool(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

    private void upDateColumn(final TownData.TownBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", bean.getNodeId());
        // A followed node ("Y") is sent "N", and anything else is sent "Y", together with the
        // node's type.
        if (bean.getSubscriptionidStatus().equals("Y")) {
            map.put("status", "N");
        } else {
            map.put("status", "Y");
        }
        map.put("type", bean.getNodeType());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave,
                map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean1) {
                // The server message is shown whether or not the change was accepted.
                FToast.show(mContext, bean1.getMsg());
                if (1 == bean1.getCode()) {
                    // The local status flips only on code 1, and the full redraw then restyles the
                    // follow button of this item's row.
                    if (bean.getSubscriptionidStatus().equals("Y")) {
                        bean.setSubscriptionidStatus("N");
                    } else {
                        bean.setSubscriptionidStatus("Y");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }
}
