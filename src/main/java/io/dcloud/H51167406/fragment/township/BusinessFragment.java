/*
 * Lists the child columns of the fixed parent column "253". Each row has a name, an image and a
 * subscribe button. Tapping a row opens EnterpriseDetailsActivity with the row's data. Tapping the
 * button sends a toggle request when the user is logged in, or opens the login screen otherwise.
 * lazyLoadData, a pull-to-refresh and a successful toggle all go through getColumn, which replaces
 * the whole list with the server's copy, so the buttons always show the state the server returned.
 */
package io.dcloud.H51167406.fragment.township;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.EnterpriseDetailsActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ColumnBean;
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

public class BusinessFragment extends BaseFragment {
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;
    @BindView(R.id.srl_business)
    SwipeRefreshLayout srlBusiness;

    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    /**
     * Starts empty for the adapter. getColumn later replaces the reference outright instead of
     * filling this instance.
     */
    private List<ColumnBean.ColumnData> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business, container, false);
        ButterKnife.bind(this, rootView);
        initAdapter();
        return rootView;
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ColumnBean.ColumnData data) {
                helper.setText(R.id.tv_title, data.getName());
                if (!TextUtils.isEmpty(data.getUrl()))
                    GlideUtil.intoDefault(mContext, data.getUrl(), (ImageView) helper.getView(R.id.iv_headSrc));
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole row object is passed, so ColumnData must be Serializable for
                        // putSerializable to accept it.
                        bundle.putSerializable("enterprise", data);
                        startActivitys(mContext, EnterpriseDetailsActivity.class, bundle);
                    }
                });
                // Only "Y" counts as subscribed and shows the gray unsubscribe button. Null, "N"
                // and any other value show the theme-colored subscribe button.
                if ("Y".equals(data.getSubscriptionidStatus())) {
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
                        // The login flag is read when the button is clicked, so a login made after
                        // the list was drawn takes effect without redrawing.
                        if (SpUtil.getBoolean("is_login"))
                            upDateColumn(data.getId(), data.getSubscriptionidStatus());
                        else
                            startActivitys(mContext, LoginActivity.class, null);
                    }
                });
            }
        };
        rvBusiness.setLayoutManager(new LinearLayoutManager(mContext));
        rvBusiness.setAdapter(adapter);

        srlBusiness.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlBusiness.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getColumn();
            }
        });
    }

    private void upDateColumn(String columnId, String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", columnId);
        // Toggle the subscription state; other values are sent unchanged
        String st = status;
        // String.valueOf turns a null status into "null", so the switch does not throw. That case
        // matches neither label, and the null is sent unchanged. For example, "Y" is sent as "N"
        // and "N" as "Y".
        switch (String.valueOf(status)) {
            case "Y":
                st = "N";
                break;
            case "N":
                st = "Y";
                break;
        }
        params.put("status", st);
        // A post to the subscription endpoint with the column id as nodeId and the flipped status.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                FToast.show(mContext, bean.getMsg());
                // The list is fetched again rather than flipping the row locally, so the button
                // shows whatever status the server stored.
                getColumn();
            }
        }, false);
    }

    @Override
    protected void lazyLoadData() {
        getColumn();
    }

    private void getColumn() {
        HashMap<String, Object> params = new HashMap<>();
        // Always asks for the children of column "253". This fragment has no argument to change
        // it.
        params.put("parentColumnId", "253");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, params);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean bean) {
                if (bean.getCode() == 1) {
                    // Swaps in the server's list, and setNewData points the adapter at the same
                    // new instance.
                    list = bean.getList();
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
                // Stops the spinner on both paths. This fragment only turns it on through the
                // user's pull gesture.
                srlBusiness.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                srlBusiness.setRefreshing(false);
            }
        }, false);
    }
}
