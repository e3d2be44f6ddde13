/*
 * Shows a shop screen whose tabs come from the server: onCreate binds views, wires the back and
 * coupon rows and calls getColumn. getColumn builds a request with the method name get for the
 * column list and, on success, hands the columns to initAdapter, which creates one FoodFragment
 * per column keyed by its ID and one tab title per column name. The ViewPager gets a
 * TabFragmentAdapter over those two lists, and the TabLayout follows the pager, showing the
 * selected tab's text in bold.
 */
package io.dcloud.H51167406.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.TabFragmentAdapter;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.fragment.shopping.FoodFragment;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  商城
 */
public class ShoppingMallActivity extends BaseActivity {

    @BindView(R.id.tab_shop)
    TabLayout tabShop;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Public and static, so the tab titles are shared by every instance and replaced whenever
     * initAdapter runs.
     */
    public static final List<String> homes = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    TabFragmentAdapter tabFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hidden with GONE, so the coupon click below cannot fire until something makes the row
        // visible again.
        llCoupon.setVisibility(View.GONE);
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, CouponActivity.class, null);
            }
        });
        getColumn();
    }

    private void initAdapter(List<ColumnBean.ColumnData> list) {
        // Both lists are cleared first so a repeated load rebuilds the pages instead of appending;
        // fragments and homes stay index-aligned, so page i is titled by column i.
        fragments.clear();
        homes.clear();
        for (int i = 0; i < list.size(); i++) {

            fragments.add(FoodFragment.newInstance(list.get(i).getId()));
            homes.add(list.get(i).getName());
        }
        // Keeps up to three pages on each side of the visible one alive instead of destroying
        // them.
        vpShop.setOffscreenPageLimit(3);
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getSupportFragmentManager(), mContext);
        vpShop.setAdapter(tabFragmentAdapter);
        tabShop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom text layout is inflated lazily on the first select or unselect, so
                // either callback can be the first to see a tab.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(tabShop.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabShop.setupWithViewPager(vpShop);
        // Normal tabs use tab_color_s and the selected tab uses white; the custom text in
        // onTabSelected takes this same color list.
        tabShop.setTabTextColors(getResources().getColor(R.color.tab_color_s), getResources().getColor(R.color.white));
    }

    private void getColumn() {
        Map<String, Object> map = new HashMap<>();
        // Columns are requested under a fixed parent column ID; only code 1 counts as success, and
        // anything else shows the server's message.
        map.put("parentColumnId", "580");
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(request, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean t) {
                if (t.getCode() == 1){
                    initAdapter(t.getList());
                }else {
                    FToast.show(mContext,t.getMsg());
                }

            }
        }, false);
    }
}
