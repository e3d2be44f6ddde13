/*
 * Hosts three pages in a ViewPager under a TabLayout strip: CountryFragment, DepartmentFragment
 * and BusinessFragment. The pages are titled by the static homes list in the same order.
 * initAdapter builds the pages and titles and passes them to TabFragmentAdapter. It then links the
 * tabs to the pager and makes the selected tab's text bold.
 */
package io.dcloud.H51167406.fragment.township;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.TabFragmentAdapter;
import io.dcloud.H51167406.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TownshipFragment extends BaseFragment {

    @BindView(R.id.tab_township)
    TabLayout tabTownship;
    @BindView(R.id.vp_township)
    ViewPager vpTownship;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    TabFragmentAdapter tabFragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so every instance shares it; initAdapter clears it before adding the three titles.
     */
    public static final List<String> homes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_township, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }


    private void initAdapter() {
        // Clearing first keeps each view creation at three pages and three titles instead of
        // adding duplicates.
        fragments.clear();
        homes.clear();
        fragments.add(new CountryFragment());
        fragments.add(new DepartmentFragment());
        fragments.add(new BusinessFragment());
        homes.add("乡镇");
        homes.add("机关");
        homes.add("企业");

        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate them.
        vpTownship.setOffscreenPageLimit(fragments.size());
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), getActivity());
        vpTownship.setAdapter(tabFragmentAdapter);

        tabTownship.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab gets a custom text view the first time it is selected or unselected. Its
                // text1 view then takes the strip's colour list, so the text still follows the
                // selected state.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(tabTownship.getTabTextColors());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //关联tablayout和viewpager
        tabTownship.setupWithViewPager(vpTownship);
        // The first colour is for normal tabs and the second for the selected tab; the listener
        // reads these back on each selection.
        tabTownship.setTabTextColors(getResources().getColor(R.color.tab_color_s), getResources().getColor(R.color.white));
    }


    /**
     * Left empty, so no data is loaded at this level.
     */
    @Override
    protected void lazyLoadData() {
    }
}
