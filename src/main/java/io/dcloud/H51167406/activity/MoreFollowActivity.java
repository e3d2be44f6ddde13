/*
 * Shows a two-column grid of subscribable nodes, each with a follow toggle. getData loads the
 * whole list from one endpoint with no paging, and pull-to-refresh simply calls it again. Each
 * cell shows the node's image, name, a type badge and a follow button styled by
 * subscriptionidStatus. Tapping the button calls upDateColumn when logged in; that method posts
 * the opposite status and, on success, flips the flag on matching rows and rebinds them. Tapping
 * the cell opens a detail screen chosen by node type S, X or Q, passing the nodeId.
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
import io.dcloud.sxys.view.pagemenu.IndicatorView;
import io.dcloud.sxys.view.pagemenu.PageMenuLayout;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreFollowActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_follow)
    SwipeRefreshLayout srlFollow;
    @BindView(R.id.pagemenu)
    PageMenuLayout pagemenu;
    @BindView(R.id.main_home_entrance_indicator)
    IndicatorView mainHomeEntranceIndicator;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    /**
     * Starts empty and is handed to the adapter; after a successful load it points to the same
     * list the adapter holds.
     */
    private List<SubBean> listXZ = new ArrayList<>();
    private List<SubBean> list = new ArrayList<>();

    private BaseQuickAdapter<SubBean, BaseViewHolder> Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_follow);
        ButterKnife.bind(this);
        setImmersiveStatusBar(llFollow);
        initAdapter();
        getData();
    }

    private void initAdapter() {
        Adapter = new BaseQuickAdapter<SubBean, BaseViewHolder>(R.layout.item_more_follow, listXZ) {
            @Override
            protected void convert(BaseViewHolder helper, SubBean item) {
                helper.setText(R.id.tv_name, item.getName());
                ImageView ivUser = (ImageView) helper.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getUrl(), ivUser, "" + item.getNodeId());

                TextView tvFollow = (TextView) helper.getView(R.id.tv_follow);
                // subscriptionidStatus must be non-null because equals is called on it; "Y" gives
                // the followed style with 已关注 (followed), any other value gives the 关注 (follow)
                // style in the theme color.
                if (item.getSubscriptionidStatus().equals("Y")) {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_n);
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.follow_y));

                } else {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_s);
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.theme_color));

                }


                TextView tvType = (TextView) helper.getView(R.id.tv_type);

                // Only types "S" and "X" set the badge; other types get an empty badge.
                if (item.getNodeType().equals("S")) {
                    tvType.setText("市");
                    tvType.setBackgroundResource(R.drawable.shape_sub_type_s);

                } else if (item.getNodeType().equals("X")) {
                    tvType.setText("乡");
                    tvType.setBackgroundResource(R.drawable.shape_sub_type_x);

                } else {
                    tvType.setText("");
                    tvType.setBackgroundResource(0);
                }

                // Without the login flag the login screen opens and no follow request is sent.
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
                        // Node types other than S, X and Q make a cell tap do nothing.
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

        // The grid has two columns per row.
        rvNews.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvNews.setAdapter(Adapter);
        srlFollow.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlFollow.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void getData() {
        // On success the old items are cleared and the server list replaces them.
        HashMap<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionNewInfoNode, map);
        finalOkGo.request(okBase, new Callback<SubData>() {
            @Override
            public void onSuccess(SubData data) {

                // A code other than 1 leaves the grid unchanged and only shows the server message.
                if (data.getCode() == 1) {
                    listXZ = data.getList();
                    Adapter.setNewData(listXZ);
                } else {
                    FToast.show(mContext, data.getMsg());
                }
                srlFollow.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                srlFollow.setRefreshing(false);
            }

        }, false);
    }


    private void upDateColumn(final SubBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries the nodeId, the opposite of the current status and the node type; a
        // node showing "Y" posts status "N".
        map.put("nodeId", bean.getNodeId());
        if (bean.getSubscriptionidStatus().equals("Y")) {
            map.put("status", "N");
        } else {
            map.put("status", "Y");

        }
        map.put("type", bean.getNodeType());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // The server message is shown whether or not the save succeeded.
                FToast.show(mContext, data.getMsg());
                if (1 == data.getCode()) {
                    // The local flag flips only after the server returns code 1, so a failed save
                    // leaves the button as it was.
                    if (bean.getSubscriptionidStatus().equals("Y")) {
                        bean.setSubscriptionidStatus("N");
                    } else {
                        bean.setSubscriptionidStatus("Y");
                    }
                    // Rows currently showing the toggled node are updated and rebound.
                    List<SubBean> current = Adapter.getData();
                    for (int i = 0; i < current.size(); i++) {
                        SubBean row = current.get(i);
                        // A row matches if it is the same object, or has the same nodeId (compared
                        // as strings) and the same node type; each matching row is rebound on its
                        // own with notifyItemChanged instead of redrawing the whole grid.
                        if (row == bean || (("" + row.getNodeId()).equals("" + bean.getNodeId())
                                && row.getNodeType().equals(bean.getNodeType()))) {
                            row.setSubscriptionidStatus(bean.getSubscriptionidStatus());
                            Adapter.notifyItemChanged(i);
                        }
                    }

                }
            }
        }, true);
    }

}
