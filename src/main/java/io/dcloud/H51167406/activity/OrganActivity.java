/*
 * Lists the column entries fetched for the fixed parent column id "252". Each row opens
 * VillageNewsActivity for its entry and has a subscribe toggle. getColumn fills the adapter.
 * upDateColumn posts the flipped subscription status and then calls getColumn again, so each row
 * shows the server's current state. Toggling needs the stored "is_login" flag; without it, the
 * login screen opens instead.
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
 * Description:机关单位
 */

public class OrganActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvDepartment;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    /**
     * Backing list for the adapter; getColumn replaces this reference with each response's list.
     */
    private List<ColumnBean.ColumnData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organ);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("机关");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();
        getColumn();
    }

    /**
     * 初始化recycleView
     */
    private void initAdapter() {
        // Rows use item_department; convert runs for each bound row and sets its title, image,
        // click targets and subscription button.
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, list) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                // The image is loaded only for a non-empty URL.
                if (!TextUtils.isEmpty(item.getUrl())){
                    GlideUtil.intoDefault(mContext,item.getUrl(),(ImageView)helper.getView(R.id.iv_headSrc));
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry's name and id travel as "name" and "infoId", the extras that
                        // OtherActivity reads and that VillageNewsActivity presumably also reads.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        BaseActivity.startActivitys(mContext, VillageNewsActivity.class, bundle);
                    }
                });
                // Only the exact value "Y" counts as subscribed and shows the grey cancel style;
                // any other value, null included, shows the themed subscribe style.
                if ("Y".equals(item.getSubscriptionidStatus())) {
                    helper.setText(R.id.tv_dy, "取消订阅");
                    helper.setTextColor(R.id.tv_dy, OrganActivity.this.getResources().getColor(R.color.gray));
                    helper.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy_gray);
                } else {
                    helper.setText(R.id.tv_dy, "  订    阅  ");
                    helper.setTextColor(R.id.tv_dy, OrganActivity.this.getResources().getColor(R.color.theme_color));
                    helper.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy);
                }
                helper.setOnClickListener(R.id.tv_dy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without the stored login flag no request is sent and the login screen
                        // opens instead.
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item.getId(), item.getSubscriptionidStatus());
                        } else {
                            BaseActivity.startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
            }
        };
        rvDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        rvDepartment.setAdapter(adapter);
    }

    private void upDateColumn(String id, String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", id);
        // "Y" and "N" swap, so the request sends the desired new state; any other string is sent
        // unchanged.
        switch (status) {
            case "Y":
                status = "N";
                break;
            case "N":
                status = "Y";
                break;
        }
        params.put("status", status);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, params);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                FToast.show(mContext, bean.getMsg());
                // Reloading the columns after the request redraws every row's button from the
                // server's response rather than from a local guess.
                getColumn();
            }
        }, false);
    }

    /**
     * 获取栏目
     */
    private void getColumn() {
        HashMap<String, Object> params = new HashMap<>();
        // The parent id is a fixed string; each call fetches the full list again, with no paging.
        params.put("parentColumnId", "252");

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, params);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean bean) {
                if (bean.getCode() == 1) {
                    // The field is replaced by the response list and then passed to the adapter,
                    // so the field and the adapter's data stay the same list.
                    list = bean.getList();
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, false);
    }
}
