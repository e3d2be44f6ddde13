/*
 * Shows a three-column grid of subscribable nodes from the subscriptionNewUserNode endpoint, and
 * lets a logged-in user follow or unfollow each node or follow them all at once. onCreate builds
 * the adapter before the first getData call, because getData notifies that adapter. listAbout is
 * the adapter's backing list and is shared by the loader, the cell binding and the follow toggle.
 * A follow request changes the local status only after the server answers with code 1. When the
 * "is_login" flag is not set, the follow taps open LoginActivity instead.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import java.util.Map;

public class TownListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rv_town)
    RecyclerView rvTown;
    @BindView(R.id.srl_town)
    SwipeRefreshLayout srlTown;
    /**
     * Backing list handed to the adapter; getData empties and refills it, and upDateColumn changes
     * its items in place.
     */
    private List<SubBean> listAbout = new ArrayList<>();
    private BaseQuickAdapter<SubBean, BaseViewHolder> AboutAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_town_list);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initAdapter();
        getData();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand button follows everything in one request. The login flag is read
                // on every tap, so a login made later takes effect without recreating this screen.
                if (SpUtil.getBoolean("is_login")) {
                    upDateAllColumn();
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
    }

    private void initAdapter() {
        AboutAdapter = new BaseQuickAdapter<SubBean, BaseViewHolder>(R.layout.item_town_list, listAbout) {
            @Override
            protected void convert(BaseViewHolder helper, SubBean item) {
                helper.setText(R.id.tv_name, item.getNodeName());
                ImageView ivLogo = helper.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getNodeSmallImage(), ivLogo, "" + item.getNodeId());
                TextView tvFollow = helper.getView(R.id.tv_follow);
                // A status of "Y" marks a followed node, which gets the muted background and
                // colour with the followed label; any other value is drawn as the follow button in
                // the theme colour.
                if (item.getNodeSubscriptionidStatus().equals("Y")) {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_n);
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.follow_y));
                } else {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_s);
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.theme_color));
                }
                // Listeners are set again on every bind, so a recycled cell acts on the node it
                // now shows and not on the one it showed before.
                helper.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The node type picks the detail screen: S, X and Q each open a different
                        // activity, passing the node id as a string. For any other type the tap
                        // does nothing.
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
        // Three cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvTown.setLayoutManager(layoutManager);
        rvTown.setAdapter(AboutAdapter);
        srlTown.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlTown.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * 数据请求
     */
    private void getData() {
        // Clearing and notifying before the request empties the grid at once, so refreshed data is
        // never appended to stale cells; if the request fails, the grid stays empty.
        listAbout.clear();
        AboutAdapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        params.put("numbers", "subhome_subscription_xiangzhen");
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionNewUserNode, params);
        finalOkGo.request(ok, new Callback<SubData>() {
            @Override
            public void onSuccess(SubData data) {
                // Code 1 means success; any other code shows the server message and leaves the
                // grid empty. This path and onFailed both stop the refresh spinner.
                if (1 == data.getCode()) {
                    listAbout.addAll(data.getList());
                    AboutAdapter.setNewData(listAbout);
                } else {
                    FToast.show(mContext, data.getMsg());
                }
                srlTown.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                srlTown.setRefreshing(false);
            }
        }, false);
    }

    /**
     * 关注/取消
     */
    private void upDateColumn(final SubBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("nodeId", bean.getNodeId());
        // The request asks for the opposite of the current status: a node at "Y" sends "N" to
        // unfollow, and any other value sends "Y".
        if (bean.getNodeSubscriptionidStatus().equals("Y")) {
            params.put("status", "N");
        } else {
            params.put("status", "Y");
        }
        params.put("type", bean.getNodeType());
        OkBase ok = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, params);
        finalOkGo.request(ok, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                FToast.show(mContext, data.getMsg());
                // Only on code 1 is the local item flipped the same way, and then every cell is
                // rebound. With any other code the toast is the only effect, so the cell keeps its
                // old state.
                if (1 == data.getCode()) {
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

    /**
     * 一键关注
     */
    private void upDateAllColumn() {
        Map<String, Object> params = new HashMap<>();
        // On success the whole list is reloaded rather than patched, so every cell takes its new
        // status from the server.
        params.put("type", "SX");
        OkBase ok = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSaveOneKey, params);
        finalOkGo.request(ok, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                FToast.show(mContext, data.getMsg());
                if (1 == data.getCode()) {
                    getData();
                }
            }
        }, true);
    }

}
