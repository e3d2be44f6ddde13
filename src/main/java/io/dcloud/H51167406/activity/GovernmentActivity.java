/*
 * Builds a tabbed pager of five government pages. Parallel lists of fragments and titles feed
 * TabFragmentAdapter, and a TabLayout follows the pager. A tab listener swaps each tab to a custom
 * text view so that the selected title is bold and the others are normal. Every page is kept off
 * screen, so none is torn down when the user swipes away from it.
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

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.TabFragmentAdapter;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.fragment.government.NoticeFragment;
import io.dcloud.H51167406.fragment.government.OfficialPeopleFragment;
import io.dcloud.H51167406.fragment.government.PolicyFragment;
import io.dcloud.H51167406.fragment.government.SuggestionFragment;
import io.dcloud.H51167406.fragment.government.WorkTelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务: one tab per government page (notices, policies, officials, complaints, office phones). The
 * fragments take no arguments; each loads its own list.
 */
public class GovernmentActivity extends BaseActivity {

    /**
     * 页面集合
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Title i labels fragment i.
     */
    private List<String> homes = new ArrayList<>();
    TextView tvTitle;
    LinearLayout llBack;
    ViewPager vpGovernment;
    TabLayout tabGovernment;
    TabFragmentAdapter tabFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_government);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle = findViewById(R.id.tv_title);
        llBack = findViewById(R.id.ll_back);
        vpGovernment = findViewById(R.id.vp_government);
        tabGovernment = findViewById(R.id.tab_government);
        tvTitle.setText("政务");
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
        // Clearing first means a repeated call rebuilds the lists instead of appending a second
        // set of pages.
        fragments.clear();
        homes.clear();
        fragments.add(new NoticeFragment());
        fragments.add(new PolicyFragment());
        fragments.add(new OfficialPeopleFragment());
        fragments.add(new SuggestionFragment());
        fragments.add(new WorkTelFragment());

        // Adding or moving a page means changing both lists at the same position, because the
        // adapter pairs them by index.
        homes.add("通知公告");
        homes.add("政策解读");
        homes.add("领导信息");
        homes.add("投诉建议");
        homes.add("办事电话");

        // A limit equal to the page count, 5 here, keeps every fragment retained while the user
        // moves between tabs.
        vpGovernment.setOffscreenPageLimit(fragments.size());
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getSupportFragmentManager(), mContext);
        vpGovernment.setAdapter(tabFragmentAdapter);

        // Added before setupWithViewPager so the first selected tab also gets the bold custom view.
        tabGovernment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // custom_tab_layout_text must contain android.R.id.text1.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                // Uses the layout's text colour list, so the custom view follows the selected and
                // unselected colours the way the default label would.
                textView.setTextColor(tabGovernment.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Creating the custom view here as well means a tab that is unselected before it
                // was ever selected still gets one.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // setupWithViewPager creates one tab per adapter page from the adapter's titles and
        // selects the tab for the current page.
        tabGovernment.setupWithViewPager(vpGovernment);
        // Black marks unselected tabs and the theme colour marks the selected tab.
        tabGovernment.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.theme_color));
    }

}
