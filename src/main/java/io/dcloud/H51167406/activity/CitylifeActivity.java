/*
 * Shows a two-page tabbed screen. onCreate sets the status bar, inflates the layout and binds the
 * views through ButterKnife, then wires the back button and calls initAdapter. initAdapter fills
 * the fragment list and the shared title list in matching order and hands both to
 * TabFragmentAdapter on the ViewPager. It then links the TabLayout so the selected tab's label
 * turns bold.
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

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.TabFragmentAdapter;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.fragment.life.CityLifeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城生活
 */
public class CitylifeActivity extends BaseActivity {

    /**
     * 页面集合
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so every instance shares this list. initAdapter clears and refills it, and its order
     * must match fragments so each title labels the right page.
     */
    public static final List<String> homes = new ArrayList<>();
    TextView tvTitle;
    LinearLayout llBack;
    ViewPager vpCityLife;
    TabLayout tabCitylife;
    TabFragmentAdapter tabFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_citylife);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout. The view fields stay null until then.
        ButterKnife.bind(this);
        tvTitle.setText("同城生活");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // Both lists are cleared first so a repeated call doesn't append duplicate pages or
        // titles.
        fragments.clear();
        //二级页面
        homes.clear();
        fragments.add(CityLifeFragment.newInstance("zhaoping"));
        fragments.add(CityLifeFragment.newInstance("xinxigang"));

        homes.add("同城交易");
        homes.add("信息大全");

        // A limit of 2 keeps both pages alive, so switching tabs doesn't rebuild either fragment.
        vpCityLife.setOffscreenPageLimit(2);
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getSupportFragmentManager(), mContext);

        vpCityLife.setAdapter(tabFragmentAdapter);

        // A tab without a custom view gets custom_tab_layout_text the first time it is selected or
        // unselected. Its text1 label is then bold while selected and normal otherwise.
        tabCitylife.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                // Copies the TabLayout's color state list so the custom label keeps the selected
                // and unselected colors set at the end of initAdapter.
                textView.setTextColor(tabCitylife.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT);


            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tabCitylife.setupWithViewPager(vpCityLife);
        // Unselected tabs use black_font and the selected tab uses theme_color.
        tabCitylife.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.theme_color));
    }

}
