/*
 * Shows the subscription screen: a list of three fixed categories beside the columns of the
 * selected category, each column with a subscribe toggle. Selecting a category through setcheck
 * stores its position in index, marks only that row as checked and loads its columns through
 * getData. Tapping a column opens a detail screen whose kind depends on index. Tapping the toggle
 * posts the flipped status, and setcheck(index) then reloads the same category so each row shows
 * the server's new state.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.bean.Country;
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

public class SubscribeListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    @BindView(R.id.rv_subscribe)
    RecyclerView rvSubscribe;
    /**
     * The adapter draws list, and getData replaces the contents of list in place.
     */
    BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    ArrayList<ColumnBean.ColumnData> list = new ArrayList<>();
    /**
     * Nothing here changes this value, so every request asks for page 1 and each response replaces
     * the list.
     */
    private int pageNoNum = 1;
    private BaseQuickAdapter<Country, BaseViewHolder> countryAdapter;
    private List<Country> listCountry = new ArrayList<>();
    /**
     * This is the position of the selected category. It chooses which detail screen opens and is
     * reused to reload after a toggle.
     */
    private int index = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_list);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("我的订阅");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapters must exist before setcheck(0), which notifies countryAdapter and whose
        // response fills adapter.
        initAdapter();


        // The first category is created checked, and setcheck(0) below sets the same state and
        // loads that category's columns.
        listCountry.add(new Country("251",true,"乡镇"));
        listCountry.add(new Country("252",false,"机关"));
        listCountry.add(new Country("253",false,"企业"));

        setcheck(0);

        countryAdapter.setNewData(listCountry);
    }

    private void initAdapter() {
        countryAdapter = new BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(final BaseViewHolder helper, final Country item) {
                helper.setText(R.id.tv_title, item.getName());
                // The checked row shows its marker on a white background. Other rows hide the
                // marker with INVISIBLE, which keeps its space, and use another background.
                helper.setVisible(R.id.view_check, item.isCheck() ? View.VISIBLE : View.INVISIBLE);
                helper.setBackgroundRes(R.id.rl_open, item.isCheck() ? R.color.white : R.color.cun_bg);
                helper.setTextColor(R.id.tv_title, item.isCheck() ? getResources().getColor(R.color.black)
                        : getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The holder's current position is read at click time, so the click
                        // matches the row even after the list has changed.
                        setcheck( helper.getAdapterPosition() );
                    }
                });
            }
        };
        rvCountry.setLayoutManager(new LinearLayoutManager(mContext));
        rvCountry.setAdapter(countryAdapter);


        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, list) {
            @Override
            protected void convert(final BaseViewHolder holder, final ColumnBean.ColumnData item) {
                holder.setText(R.id.tv_title, item.getName());
                ImageView view = holder.getView(R.id.iv_headSrc);
                // The image is loaded only when the column has a url.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), view);
                }
                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        // Index 0, the first category, opens CountryDetailActivity with the image,
                        // description and status extras. Other categories open VillageNewsActivity
                        // with only the name and id.
                        if (index==0) {
                            bundle.putString("imgurl", item.getUrl());
                            bundle.putString("content", item.getMetaDescription());
                            bundle.putString("sub_status", item.getSubscriptionidStatus());
                            startActivitys(mContext, CountryDetailActivity.class, bundle);
                        } else {
                            startActivitys(mContext, VillageNewsActivity.class, bundle);
                        }
                    }
                });
                // Only "Y" counts as subscribed and shows the cancel style. Any other value shows
                // the subscribe style.
                if ("Y".equals(item.getSubscriptionidStatus())) {
                    holder.setText(R.id.tv_dy, "取消订阅");
                    holder.setTextColor(R.id.tv_dy, getResources().getColor(R.color.gray));
                    holder.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy_gray);
                } else {
                    holder.setText(R.id.tv_dy, "订阅");
                    holder.setTextColor(R.id.tv_dy, getResources().getColor(R.color.theme_color));
                    holder.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy);
                }
                holder.setOnClickListener(R.id.tv_dy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SpUtil.getBoolean("is_login")) {
                            // This passes the row's status as last loaded, and upDateColumn sends
                            // the opposite value.
                            upDateColumn(item.getId(), item.getSubscriptionidStatus());
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
            }
        };
        rvSubscribe.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubscribe.setAdapter(adapter);
    }

    private void setcheck(int position) {
        index = position;
        for (int i = 0; i < listCountry.size(); i++) {
            // Only the chosen position triggers a request, so each call loads one category. A
            // position outside the list checks nothing and loads nothing.
            if (position == i) {
                listCountry.get(i).setCheck(true);
                getData(listCountry.get(position).getParentColumnId());
            } else {
                listCountry.get(i).setCheck(false);
            }
        }
        countryAdapter.notifyDataSetChanged();
    }
    private void getData(String sourceType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        map.put("parentColumnId", sourceType);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(final ColumnBean bean) {
                // pageNoNum is always 1 here, so the list is cleared on every response.
                if (pageNoNum == 1) {
                    list.clear();
                }
                // With an error code the cleared list is shown empty, together with the server's
                // message.
                if (bean.getCode() == 1) {
                    list.addAll(bean.getList());
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, bean.getMsg());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
            }
        }, true);
    }
    // Toggles the subscription status, then reloads the selected category
    private void upDateColumn(String nodeId, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        // "Y" becomes "N" and "N" becomes "Y", and any other value is sent unchanged.
        switch (status) {
            case "Y":
                status = "N";
                break;
            case "N":
                status = "Y";
                break;
        }
        map.put("status", status);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                FToast.show(mContext, bean.getMsg());
                // The category is reloaded on any response, whatever its code, so the rows show
                // the server's current status.
                setcheck(index);
            }
        }, false);
    }
}
