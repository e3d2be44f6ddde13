/*
 * Shows the columns the user follows, grouped into three fixed categories, each group rendering
 * its own nested list of nodes with a follow toggle. getData fetches one subscription response,
 * splits it into three MyFollowBean groups and hands them to the outer adapter. Each outer row
 * builds a fresh inner adapter over its group's entries. A follow toggle posts the opposite status
 * and flips the local status only on success, then refreshes both adapters. Tapping a node opens a
 * detail screen chosen by its node type.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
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
import io.dcloud.H51167406.bean.MyFollowBean;
import io.dcloud.H51167406.bean.MyFollowBeans;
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

public class MyFollowsActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvFans;
    /**
     * Outer adapter: one row per category group, backed by list.
     */
    BaseQuickAdapter<MyFollowBean,BaseViewHolder> adapter;
    /**
     * Replaced each time an outer row binds, so it always refers to the inner adapter of the most
     * recently bound group.
     */
    private BaseQuickAdapter<MyFollowBeans, BaseViewHolder> AboutAdapter;
    /**
     * Filled only by getData, which runs once from onCreate.
     */
    List<MyFollowBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follows);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("我的关注");
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter=new BaseQuickAdapter<MyFollowBean, BaseViewHolder>(R.layout.item_my_follow,list) {
            @Override
            protected void convert(BaseViewHolder helper, final MyFollowBean typeItem) {
                helper.setText(R.id.tv_type_name,typeItem.getTypename());
                RecyclerView rv_follow=helper.getView(R.id.rv_follow);
                // The ll_type section is shown only when the group has at least one entry.
                helper.setVisible(R.id.ll_type,typeItem.getAllList().size()>0?View.VISIBLE:View.GONE);
                // The inner adapter wraps typeItem's own entry list, so status changes made on
                // those entries show up whenever the rows are rebound.
                AboutAdapter = new BaseQuickAdapter<MyFollowBeans, BaseViewHolder>(R.layout.item_sub_list, typeItem.getAllList()) {
                    @Override
                    protected void convert(BaseViewHolder subHelper, final MyFollowBeans item) {
                        subHelper.setText(R.id.tv_name, item.getName());
                        subHelper.setText(R.id.tv_count, "发布数：" + item.getInfoNum() + " 粉丝数：" + item.getFansNum());
                        ImageView ivUser = subHelper.getView(R.id.iv_user);
                        GlideUtil.intoDefault(mContext, item.getUrl(), ivUser, item.getNodeId() + "");
                        TextView tvFollow = subHelper.getView(R.id.tv_follow);
                        // Status "Y" means followed and gets the 已关注 style; every other value gets
                        // the 关注 style.
                        if (item.getSubscriptionidStatus().equals("Y")) {
                            tvFollow.setBackgroundResource(R.drawable.shape_follow_n);
                            tvFollow.setText("已关注");
                            tvFollow.setTextColor(getResources().getColor(R.color.follow_y));
                        } else {
                            tvFollow.setBackgroundResource(R.drawable.shape_follow_s);
                            tvFollow.setText("关注");
                            tvFollow.setTextColor(getResources().getColor(R.color.theme_color));
                        }
                        subHelper.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Toggling requires the stored login flag; without it the login
                                // screen opens and nothing changes.
                                boolean isLogin = SpUtil.getBoolean("is_login");
                                if (isLogin) {
                                    upDateColumn(item);
                                } else {
                                    BaseActivity.startActivitys(mContext, LoginActivity.class, null);
                                }
                            }
                        });
                        subHelper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The node type picks the screen: "S" opens SubDetailActivity, "X"
                                // opens TownDetailActivity, "Q" opens PhotoCircleDetailActivity,
                                // each receiving nodeId as a string extra; any other type does
                                // nothing.
                                if (item.getNodeType().equals("S")) {
                                    Bundle extras = new Bundle();
                                    extras.putString("nodeId", item.getNodeId() + "");
                                    BaseActivity.startActivitys(mContext, SubDetailActivity.class, extras);
                                } else if (item.getNodeType().equals("X")) {
                                    Bundle extras = new Bundle();
                                    extras.putString("nodeId", item.getNodeId() + "");
                                    BaseActivity.startActivitys(mContext, TownDetailActivity.class, extras);
                                } else if (item.getNodeType().equals("Q")) {
                                    Bundle extras = new Bundle();
                                    extras.putString("nodeId", item.getNodeId() + "");
                                    BaseActivity.startActivitys(mContext, PhotoCircleDetailActivity.class, extras);
                                }
                            }
                        });
                        // Hides the divider on a group's last entry. Example: in a group of 3, the
                        // row at position 2 hides R.id.view.
                        if(subHelper.getAdapterPosition()==typeItem.getAllList().size()-1){//如果是小类最后一项隐藏线条
                            subHelper.setVisible(R.id.view,View.GONE);
                        }
                    }
                };
                // Each outer bind gives the nested RecyclerView a new layout manager and the
                // freshly built inner adapter.
                rv_follow.setLayoutManager(new LinearLayoutManager(mContext));
                rv_follow.setAdapter(AboutAdapter);
            }
        };
        rvFans.setLayoutManager(new LinearLayoutManager(mContext));
        rvFans.setAdapter(adapter);
    }

    /**
     * Sends the opposite of the current status ("Y" becomes "N", anything else becomes "Y") along
     * with the node id and type. The server message is shown whatever the code, but the local
     * status flips only on code 1, so the screen stays in line with the server.
     */
    private void upDateColumn(final MyFollowBeans item) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("nodeId", item.getNodeId());
        if (item.getSubscriptionidStatus().equals("Y")) {
            param.put("status", "N");
        } else {
            param.put("status", "Y");
        }
        param.put("type", item.getNodeType());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, param);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                FToast.show(mContext, baseBean.getMsg());
                int code = baseBean.getCode();
                if (1 == code) {
                    if (item.getSubscriptionidStatus().equals("Y")) {
                        item.setSubscriptionidStatus("N");
                    } else {
                        item.setSubscriptionidStatus("Y");
                    }
                    // The outer notify rebinds every group, which rebuilds the inner adapters, so
                    // the toggled entry repaints even when it sits in a group other than the one
                    // AboutAdapter last pointed to.
                    AboutAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

    /**
     * Sends an empty parameter map; the response carries one list per category.
     */
    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionList, param);
        finalOkGo.request(okBase, new Callback<MyFollowBean>() {
            @Override
            public void onSuccess(MyFollowBean bean) {
                if (bean.getCode() == 1) {
                    MyFollowBean.MyFollowData data = bean.getData();
                    // Appends the three groups in a fixed order, 市区 from getShiqu, 乡镇 from
                    // getXiangzheng and 摄影圈 from getQuan, without clearing list first.
                    for (int i = 0; i < 3; i++) {
                        if (i == 0) {
                            list.add(new MyFollowBean("市区", data.getShiqu()));
                        } else if (i == 1) {
                            list.add(new MyFollowBean("乡镇", data.getXiangzheng()));
                        } else if (i == 2) {
                            list.add(new MyFollowBean("摄影圈", data.getQuan()));
                        }
                    }
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Failure only delegates to the base callback's handling; the list stays empty.
                super.onFailed(error);
            }
        }, false);
    }

}
