/*
 * Shows a four-column grid of service entries from the column list under one parent column, and
 * routes each tap to a screen chosen by the entry's name. onCreate binds the views and sets a
 * fixed title. initAdapter builds the grid before getColumn sends its request, so the grid stays
 * empty until the response arrives. There is no paging or refresh, and a single request fills the
 * whole grid.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多
 */
public class MoreServiceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_home_type)
    RecyclerView rvHomeType;

    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> typeAdapter;
    /**
     * Starts empty so the adapter has data before the request returns; a successful response
     * replaces it with the response list.
     */
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_service);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("更多");

        initAdapter();
        getColumn();

    }

    private void initAdapter() {

        typeAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_home_type, listtype) {
            @Override
            protected void convert(BaseViewHolder holder, ColumnBean.ColumnData item) {
                holder.setText(R.id.tv_title, item.getName());
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                // An icon is loaded only when the item has a non-empty URL.
                if (!TextUtils.isEmpty(item.getUrl()))
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_icon);


                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle;
                        // Routing matches the exact name text. Six names open fixed screens with
                        // no bundle, and 文明实践 opens VillageNewsActivity with a fixed infoId. Any
                        // other name also opens VillageNewsActivity, passing that entry's own name
                        // and id.
                        switch (item.getName()) {
                            case "政务":
                                startActivitys(mContext, GovernmentActivity.class, null);
                                break;
                            case "汇聚":
                                startActivitys(mContext, PublicBlogActivity.class, null);
                                break;
                            case "活动":
                                startActivitys(mContext, WonderfulCityActivity.class, null);
                                break;
                            case "电商":
                                startActivitys(mContext, WebshopActivity.class, null);
                                break;
                            case "直播":
                                startActivitys(mContext, MoreLiveActivity.class, null);
                                break;
                            case "文明实践":
                                bundle = new Bundle();
                                bundle.putString("name", "文明实践");
                                bundle.putString("infoId", "593");

                                // Both VillageNewsActivity branches send the same three keys:
                                // name, infoId and type.
                                bundle.putString("type", "moreService");
                                startActivitys(mContext, VillageNewsActivity.class, bundle);
                                break;
                            case "便民":
                                startActivitys(mContext, PeopleQueryActivity.class, null);
                                break;
                            default:
                                bundle = new Bundle();
                                bundle.putString("name", item.getName());
                                bundle.putString("infoId", item.getId());

                                bundle.putString("type", "moreService");
                                startActivitys(mContext, VillageNewsActivity.class, bundle);
                                break;

                        }
                    }
                });

            }

        };

        // Four entries per row.
        rvHomeType.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHomeType.setAdapter(typeAdapter);
    }


    private void getColumn() {

        HashMap<String, Object> params = new HashMap<>();
        // The parent column id is sent as a string.
        params.put("parentColumnId", "587");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, params);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean bean) {
                if (bean.getCode() == 1) {
                    // The field is replaced by the response's list, and that list is then handed
                    // to the adapter.
                    listtype = bean.getList();
                    typeAdapter.setNewData(listtype);
                } else {
                    // On a non-1 code only a toast appears and the grid keeps its current data.
                    // This callback defines no onFailed of its own.
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, false);

    }

}
