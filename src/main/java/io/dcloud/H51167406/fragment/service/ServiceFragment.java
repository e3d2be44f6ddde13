/*
 * Shows a 4-column grid of service entries, fetched as child columns of a fixed parent column, and
 * opens a screen for the tapped entry. onCreateView binds the views and sets up the adapter over
 * listtype, then getColumn requests the entries and replaces the adapter data on success. An entry
 * with a web URL opens Html5Activity. Otherwise its number code picks the activity, and any code
 * not listed opens VillageNewsActivity with the entry's name and id.
 */
package io.dcloud.H51167406.fragment.service;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.CitylifeActivity;
import io.dcloud.H51167406.activity.EnterpriseActivity;
import io.dcloud.H51167406.activity.GovernmentActivity;
import io.dcloud.H51167406.activity.Html5Activity;
import io.dcloud.H51167406.activity.LiveListActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.OrganActivity;
import io.dcloud.H51167406.activity.OtherActivity;
import io.dcloud.H51167406.activity.PeopleQueryActivity;
import io.dcloud.H51167406.activity.PublicBlogActivity;
import io.dcloud.H51167406.activity.SmallVideoActivity;
import io.dcloud.H51167406.activity.SubscribeListActivity;
import io.dcloud.H51167406.activity.SuggestionActivity;
import io.dcloud.H51167406.activity.VillageNewsActivity;
import io.dcloud.H51167406.activity.VillagesAndTownsActivity;
import io.dcloud.H51167406.activity.WebshopActivity;
import io.dcloud.H51167406.activity.WonderfulCityActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceFragment extends BaseFragment {
    LinearLayout llBack;
    TextView tvTitle;
    RecyclerView rvHomeType;
    LinearLayout llMain;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> typeAdapter;
    /**
     * Starts empty and is replaced by the response list in getColumn.
     */
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.fragment_service, container,
                false);
        ButterKnife.bind(this, mRoot);
        llBack.setVisibility(View.GONE);
        tvTitle.setText("服务");
        initAdapter();
        getColumn();
        return mRoot;
    }

    private void initAdapter() {
        typeAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_home_type, listtype) {

            @Override
            protected void convert(BaseViewHolder helper, final ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());

                ImageView iv_icon = helper.getView(R.id.iv_icon);
                // An empty image url skips the image load for that cell.
                if (!TextUtils.isEmpty(item.getUrl()))
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_icon);
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The web URL decides the route: empty means a native screen chosen by
                        // number, otherwise a web page.
                        if (TextUtils.isEmpty(item.getWebUrl())) {
                            FLog.d("number===" + item.getName());
                            // The switch compares strings exactly and case-sensitively; a null
                            // number makes the string switch throw NullPointerException.
                            switch (item.getNumber()) {
                                case "WDDY":
                                    // Reads the stored login flag; without it the login screen
                                    // opens instead of the subscription list.
                                    if (SpUtil.getBoolean("is_login")) {
                                        startActivitys(mContext, SubscribeListActivity.class, null);
                                    } else {
                                        startActivitys(mContext, LoginActivity.class, null);
                                    }
                                    break;
                                case "JIGUAN":
                                    startActivitys(mContext, OrganActivity.class, null);
                                    break;
                                case "MSB":
                                    startActivitys(mContext, SuggestionActivity.class, null);
                                    break;
                                case "DS":
                                    startActivitys(mContext, WebshopActivity.class, null);
                                    break;
                                case "XIANGZHEN":
                                    startActivitys(mContext, VillagesAndTownsActivity.class, null);
                                    break;
                                case "HJ":
                                    startActivitys(mContext, PublicBlogActivity.class, null);
                                    break;
                                case "BM":
                                    startActivitys(mContext, PeopleQueryActivity.class, null);
                                    break;
                                case "DSP":
                                    // Same extras as the default branch, but the target is the
                                    // small video screen.
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("name", item.getName());
                                    bundle1.putString("infoId", item.getId());
                                    bundle1.putString("type", "moreService");
                                    startActivitys(mContext, SmallVideoActivity.class, bundle1);
                                    break;
                                case "ZB":
                                    startActivitys(mContext, LiveListActivity.class, null);
                                    break;
                                case "ZW":
                                    startActivitys(mContext, GovernmentActivity.class, null);
                                    break;
                                case "HD":
                                    startActivitys(mContext, WonderfulCityActivity.class, null);
                                    break;
                                // This code falls into no branch action, so a tap does nothing.
                                case "xuexiqiangguo":
                                    break;
                                // Both codes share one branch; infoId carries the number code
                                // here, not the entry id.
                                case "jk_home_zhdj":
                                case "jk_home_tpgj":
                                    Bundle bundle = new Bundle();
                                    bundle.putString("name", item.getName());
                                    bundle.putString("infoId", item.getNumber());
                                    startActivitys(mContext, OtherActivity.class, bundle);
                                    break;
                                case "QIYE":
                                    startActivitys(mContext, EnterpriseActivity.class, null);
                                    break;
                                case "TCSH":
                                    startActivitys(mContext, CitylifeActivity.class, null);
                                    break;
                                // Any code not listed above, and an empty one, lands here.
                                default:

                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("name", item.getName());
                                    bundle2.putString("infoId", item.getId());
                                    bundle2.putString("type", "moreService");
                                    startActivitys(mContext, VillageNewsActivity.class, bundle2);
                                    break;
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getWebUrl());
                            bundle.putString("title", item.getName());
                            bundle.putString("imgUrl", item.getUrl());
                            // Concatenation with "" makes the id a String; a null id becomes
                            // "null".
                            bundle.putString("id", "" + item.getId());
                            bundle.putString("type", "1");
                            startActivitys(mContext, Html5Activity.class, bundle);
                        }
                    }
                });
            }
        };
        // Four cells per row.
        rvHomeType.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHomeType.setAdapter(typeAdapter);
    }

    //查询服务
    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        // Fixed parent column; its children are the grid entries.
        map.put("parentColumnId", "587");

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);

        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean response) {

                if (response.getCode() == 1) {
                    listtype = response.getList();
                    // setNewData swaps in the new list and refreshes the grid; on any other code
                    // the grid keeps its earlier data and only the message is shown.
                    typeAdapter.setNewData(listtype);
                } else {
                    FToast.show(mContext, response.getMsg());
                }
            }
        }, false);
    }

    @Override
    protected void lazyLoadData() {
    }
}
