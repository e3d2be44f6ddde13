/*
 * Shows the child columns of one fixed parent column as a list, each row with its name, an
 * optional image and a subscribe button. onCreate binds the views, builds the adapter over the
 * shared list, then fetches the columns. Tapping a row opens VillageNewsActivity with the column's
 * name and id. Tapping the button sends the flipped subscription status if the user is logged in,
 * and otherwise opens the login screen. After a save the whole list is fetched again, so every
 * button shows the status the server returns.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 企业列表
 */
public class EnterpriseActivity extends BaseActivity {


    /**
     * Assigned by EnterpriseActivity_ViewBinding during ButterKnife.bind, and null until then.
     */
    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvBusiness;
    /**
     * Handed to the adapter when it is built; getColumn later points this field at the server's
     * list and passes that list on through setNewData.
     */
    private List<ColumnBean.ColumnData> list = new ArrayList<>();
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise);
        // Must run after setContentView and before any view field is used, because the binding
        // looks the views up in the window's decor view.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("企业");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter has to exist before getColumn, because the response callback calls
        // adapter.setNewData.
        initAdapter();
        getColumn();
    }


    private void initAdapter() {
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, list) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                // A null or empty URL skips the image load.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv_headSrc));
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        startActivitys(mContext, VillageNewsActivity.class, bundle);
                    }
                });
                // Only the exact value "Y" gets the gray "cancel" style; null or any other value
                // gets the themed subscribe style.
                if ("Y".equals(item.getSubscriptionidStatus())) {
                    helper.setText(R.id.tv_dy, "取消订阅");
                    helper.setTextColor(R.id.tv_dy, getResources().getColor(R.color.gray));
                    helper.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy_gray);
                } else {
                    helper.setText(R.id.tv_dy, "  订    阅  ");
                    helper.setTextColor(R.id.tv_dy, getResources().getColor(R.color.theme_color));
                    helper.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy);
                }
                helper.setOnClickListener(R.id.tv_dy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login state is read from the stored "is_login" flag; when it is false no
                        // request is sent and LoginActivity opens with no extras.
                        if (SpUtil.getBoolean("is_login")) {
                            // Passes the row's current status; upDateColumn sends the opposite
                            // value.
                            upDateColumn(item.getId(), item.getSubscriptionidStatus());
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });

            }
        };
        rvBusiness.setLayoutManager(new LinearLayoutManager(mContext));
        rvBusiness.setAdapter(adapter);
    }

    /**
     * 订阅栏目
     */
    private void upDateColumn(String nodeId, String status) {
        HashMap<String, Object> httpParams = new HashMap<>();
        httpParams.put("nodeId", nodeId);
        // Null is treated as "N", so it is sent as "Y". "Y" becomes "N" and "N" becomes "Y"; a
        // value matching neither case is sent unchanged.
        switch (status == null ? "N" : status) {
            case "Y":
                status = "N";
                break;
            case "N":
                status = "Y";

                break;
        }
        httpParams.put("status", status);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, httpParams);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The server message is shown and the list reloaded whatever the response code is.
                FToast.show(mContext, response.getMsg());
                // A full reload is how the button text and style change after a toggle; no row is
                // updated in place.
                getColumn();
            }

        }, false);
    }

    private void getColumn() {
        HashMap<String, Object> httpParams = new HashMap<>();
        // The list is always the children of this hard-coded parent column id.
        httpParams.put("parentColumnId", "253");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, httpParams);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean response) {
                // Only code 1 replaces the rows; any other code shows the server message and keeps
                // the current rows.
                if (response.getCode() == 1) {
                    list = response.getList();
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, response.getMsg());
                }
            }

        }, false);
    }

}
