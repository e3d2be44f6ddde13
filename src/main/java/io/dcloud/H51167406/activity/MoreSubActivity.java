/*
 * Shows a pull-to-refresh list of subscribable nodes, loaded in one request, and lets a logged-in
 * user follow or unfollow each one. onCreate binds the views, sets up the back button and title,
 * then calls initAdapter before getData, because the network callback writes into the adapter and
 * refresh view that initAdapter prepares. getData refills listAbout, the same list the adapter was
 * built on. upDateColumn flips one item's subscription status in place once the server accepts it,
 * then redraws the list. Tapping a row opens a detail screen chosen by the node's type.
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
import io.dcloud.H51167406.bean.SubBean;
import io.dcloud.H51167406.bean.SubData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreSubActivity extends BaseActivity {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * MoreSubActivity_ViewBinding. They are null before that call and again after unbind.
     */
    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvNews;
    SwipeRefreshLayout srlNews;


    /**
     * The adapter is built over listAbout, so edits to that list appear only after a setNewData or
     * notify call.
     */
    private BaseQuickAdapter<SubBean, BaseViewHolder> AboutAdapter;
    private List<SubBean> listAbout = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_sub);
        // Binding must follow setContentView, since the lookups search the layout just inflated,
        // and must come before any view field is used.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("前沿动态发布");

        // initAdapter has to come first, because getData's callbacks use AboutAdapter and srlNews.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        AboutAdapter = new BaseQuickAdapter<SubBean, BaseViewHolder>(R.layout.item_sub_list, listAbout) {
            @Override
            protected void convert(BaseViewHolder holder, final SubBean item) {
                holder.setText(R.id.tv_name, item.getNodeName());
                holder.setText(R.id.tv_count, "发布数：" + item.getNodePhotoTotal() + " 粉丝数：" + item.getNodeFansTotal());
                ImageView ivUser = (ImageView) holder.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getNodeSmallImage(), ivUser, "" + item.getNodeId());

                TextView tvFollow = (TextView) holder.getView(R.id.tv_follow);
                // Status "Y" counts as followed and gets the muted style and followed label. Any
                // other value gets the theme-colored follow style.
                if (item.getNodeSubscriptionidStatus().equals("Y")) {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_n);
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.follow_y));
                } else {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_s);
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.theme_color));
                }
                holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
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


                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The node type picks the detail screen, which receives the node id as a
                        // string under "nodeId". A type other than S, X or Q makes the tap do
                        // nothing.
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
            }
        };
        rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        rvNews.setAdapter(AboutAdapter);


        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads the whole list; there is no paging here.
                getData();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("numbers", "subhome_subscription_shiqu");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionNewUserNode,
                map);
        finalOkGo.request(okBase, new Callback<SubData>() {

            @Override
            public void onSuccess(SubData bean) {
                // Only code 1 replaces the rows. Any other code shows the server message and
                // leaves the current rows in place.
                if (bean.getCode() == 1) {
                    // a refresh reloads the whole list
                    listAbout.clear();
                    listAbout.addAll(bean.getList());
                    AboutAdapter.setNewData(listAbout);

                } else {
                    FToast.show(mContext, bean.getMsg());
                }
                // This runs after both branches, so the spinner stops whatever code came back.
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A failed request also stops the spinner and keeps the old rows on screen.
                srlNews.setRefreshing(false);
            }
        }, false);
    }

    private void upDateColumn(final SubBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", bean.getNodeId());
        // The request asks for the opposite of the current status: a followed node ("Y") is sent
        // "N", and anything else is sent "Y".
        if (bean.getNodeSubscriptionidStatus().equals("Y")) {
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
                    // The local flag flips only on code 1, so a refused request leaves the button
                    // as it was. For example, "Y" becomes "N", and the redraw below then gives
                    // that row the follow style.
                    if (bean.getNodeSubscriptionidStatus().equals("Y")) {
                        bean.setNodeSubscriptionidStatus("N");
                    } else {
                        bean.setNodeSubscriptionidStatus("Y");
                    }
                    AboutAdapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

}
