/*
 * Shows a pull-to-refresh list of columns under one fixed parent column id, each row with a name,
 * an optional image and a subscribe toggle. initAdapter builds the adapter over the list when the
 * view is created. getColumn then fills it through setNewData when the lazy-load hook runs, when
 * the user pulls to refresh, and after a subscription change succeeds. Tapping a row opens the
 * details screen with that row's bean. Tapping the toggle either sends the flipped status through
 * upDateColumn or, when the saved login flag is false, opens the login screen.
 */
package io.dcloud.H51167406.fragment.township;

import android.os.Bundle;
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

public class DepartmentFragment extends BaseFragment {

    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    @BindView(R.id.srl_business)
    SwipeRefreshLayout srlBusiness;

    /**
     * Built in initAdapter and handed each new list by getColumn, so it must exist before any
     * fetch finishes.
     */
    private BaseQuickAdapter<ColumnBean.ColumnData,BaseViewHolder> adapter;
    /**
     * Starts empty so the adapter has a list before the first response arrives; getColumn replaces
     * it rather than adding to it.
     */
    private List<ColumnBean.ColumnData> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_department, container, false);
        ButterKnife.bind(this, view);
        // The adapter and the refresh listener use the views bound on the line above, so binding
        // has to come first.
        initAdapter();
        return view;
    }

    @Override
    protected void lazyLoadData() {
        getColumn();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, list ) {
            @Override
            protected void convert(BaseViewHolder holder, ColumnBean.ColumnData item) {
                holder.setText(R.id.tv_title, item.getName());
                // Rows without an image URL skip the load and keep whatever the layout shows.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), (ImageView) holder.getView(R.id.iv_headSrc));
                }
                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole row bean goes to the details screen as a Serializable extra
                        // under the key enterprise.
                        bundle.putSerializable("enterprise",item);
                        startActivitys(mContext, EnterpriseDetailsActivity.class,bundle);
                    }
                });
                // Only the exact value Y counts as subscribed and gets the gray unsubscribe label;
                // N, null or any other value gets the subscribe style.
                if("Y".equals(item.getSubscriptionidStatus())){
                    holder.setText(R.id.tv_dy, "取消订阅");
                    holder.setTextColor(R.id.tv_dy,getResources().getColor(R.color.gray));
                    holder.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy_gray);
                }else{
                    holder.setText(R.id.tv_dy, "  订    阅  ");
                    holder.setTextColor(R.id.tv_dy,getResources().getColor(R.color.theme_color));
                    holder.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy);
                }
                holder.setOnClickListener(R.id.tv_dy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the saved login flag no request is sent and the login screen
                        // opens instead.
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item.getId(),item.getSubscriptionidStatus());
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
            }
        };
        rvDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        rvDepartment.setAdapter(adapter);

        srlBusiness.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlBusiness.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getColumn();
            }
        });
    }

    /**
     * Sends the opposite of the row's current status for one node id, so Y goes out as N and N as
     * Y. Any other value goes out unchanged, and a null status makes the string switch throw
     * NullPointerException.
     */
    private void upDateColumn(String id,String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId",id);
        switch (status){
            case "Y":
                status = "N";
                break;
            case "N":
                status = "Y";
                break;
        }
        map.put("status",status);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                FToast.show(mContext, bean.getMsg());
                // Reloads the whole list so the button reflects the status the server saved rather
                // than a local flip.
                getColumn();
            }
        }, false);
    }

    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", "252");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean bean) {
                // A code other than 1 keeps the current rows on screen and shows the server's
                // message instead.
                if (bean.getCode() == 1) {
                    list = bean.getList();
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
                // The success path and the failure path both stop the spinner, so a failed pull
                // does not leave it turning.
                srlBusiness.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                srlBusiness.setRefreshing(false);
            }
        }, false);
    }
}
