/*
 * Builds the home screen: a top bar with a rotating text banner of search suggestions, a search
 * entry and a profile entry, above a tab strip over a ViewPager of column pages. onCreateView
 * binds the views and then starts two independent requests. The column list for parent 210 builds
 * the tabs and their fragments, and the suggestion list fills the banner. The banner animates only
 * while the fragment is resumed and not hidden, and hide and show changes are passed on to the
 * home page's fragment. The static homes list holds the tab titles and is shared by every
 * instance.
 */
package io.dcloud.H51167406.fragment.home;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MyActivity;
import io.dcloud.H51167406.activity.SearchActivity;
import io.dcloud.H51167406.adapter.TabFragmentAdapter;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.bean.SearchBean;
import io.dcloud.H51167406.fragment.news.OtherCountyFragment;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.SizeUtils;
import io.dcloud.sxys.view.util.SpUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexFragment extends BaseFragment {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tab_news)
    TabLayout tabNews;
    @BindView(R.id.vp_news)
    ViewPager vpNews;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Pages in tab order, rebuilt together with homes on each column reply so that both lists stay
     * index-aligned.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so one instance's titles are visible to any other instance and can be cleared by it.
     */
    public static final List<String> homes = new ArrayList<>();


    /**
     * Kept so onHiddenChanged can pass the hidden state on to it; null until the first column
     * reply.
     */
    HomeFragment homeFragment;
    TabFragmentAdapter tabFragmentAdapter;
    FollowFragment followFragment;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        // Binding comes before the requests because their callbacks use vpNews, tabNews and
        // tvBanner.
        ButterKnife.bind(this, view);
        getColumn();
        initClick();
        getData();
        return view;
    }

    private void initClick() {
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpUtil.getBoolean("is_login")) {
                    startActivitys(mContext, MyActivity.class, null);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        llCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivitys(mContext, SearchActivity.class, null);
            }
        });
    }

    /**
     * 获取栏目
     */
    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", "210");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean data) {
                if (data.getCode() == 1) {
                    initAdapter(data.getList());
                } else {
                    FToast.show(mContext, data.getMsg());
                }
            }
        }, false);
    }

    /**
     * Maps columns to pages by position. Index 0 is always the follow page and index 1 the home
     * page, whatever their names. Later columns named 影像汾阳 get ImagesFenYangFragment, and the rest
     * get OtherCountyFragment built from their id and number. Example: columns [A, B, 影像汾阳, D]
     * give Follow, Home, ImagesFenYang and OtherCounty(D), with titles A, B, 影像汾阳 and D.
     */
    private void initAdapter(List<ColumnBean.ColumnData> list) {
        fragments.clear();
        homes.clear();
        homeFragment = new HomeFragment();
        followFragment = new FollowFragment();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                fragments.add(followFragment);
            } else if (i == 1) {
                fragments.add(homeFragment);
            } else if (list.get(i).getName().equals("影像汾阳")) {
                fragments.add(new ImagesFenYangFragment());
            } else {
                fragments.add(OtherCountyFragment.newInstance(list.get(i).getId(), list.get(i).getNumber()));
            }
            homes.add(list.get(i).getName());
        }
        // A limit equal to the page count keeps every page alive, so swiping away does not destroy
        // a page's views.
        vpNews.setOffscreenPageLimit(list.size());
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), mContext);
        vpNews.setAdapter(tabFragmentAdapter);
        // setupWithViewPager takes the tab titles from the adapter; after that, the colors set the
        // unselected and selected states.
        tabNews.setupWithViewPager(vpNews);
        tabNews.setTabTextColors(getResources().getColor(R.color.tab_black), getResources().getColor(R.color.theme_color));
    /*
    设置tab选中变成粗体，然后未选中的正常
     */
        tabNews.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab gets its custom text view only the first time it is selected or
                // unselected; before that it keeps the default view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                // Reuses the strip's color state list, so the selected color stays theme_color.
                tabTextView.setTextColor(tabNews.getTabTextColors());
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the second page, the home page; with fewer pages, ViewPager clamps the index.
        vpNews.setCurrentItem(1);
    }

    /**
     * After layout, through post, reads TabLayout's private mTabStrip and each tab view's
     * mTextView by reflection. It then removes each tab's padding and sets a width of 2 pixels
     * with 10dp margins on both sides. A missing field or an access failure prints its stack trace
     * and ends the loop, so tabs after that point stay unchanged.
     */
    public static void setIndicator(TabLayout tabs) {
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabStrip = tabs.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabStrip1 = (LinearLayout) mTabStrip.get(tabs);
                    int dp10 = SizeUtils.dp2px(10);
                    int dp5 = SizeUtils.dp2px(5);
                    for (int i = 0; i < mTabStrip1.getChildCount(); i++) {
                        View tabView = mTabStrip1.getChildAt(i);
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView mTextView1 = (TextView) mTextView.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = 2;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the banner when the views are not bound.
        if (tvBanner != null) {
            tvBanner.startViewAnimator();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tvBanner != null) {
            tvBanner.stopViewAnimator();
        }

    }

    /**
     * The hidden state reaches homeFragment before the banner null check, so the home page is told
     * even when the views are unbound.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //首页播放
        if (homeFragment != null) {
            homeFragment.onHiddenChanged(hidden);
        }
        //空指针
        if (null == tvBanner) {
            return;
        }
        FLog.d("homr====" + hidden);
        if (hidden) {
            tvBanner.stopViewAnimator();
        } else {
            tvBanner.startViewAnimator();

        }

    }

    /**
     * The banner text is each entry's synopsis, in list order. The click handler looks up the same
     * position in listnews, which is the listNotice field itself, so positions match the text as
     * long as that list is unchanged. With an empty list the data is still set, but no click
     * handler is attached.
     */
    private void initTopTextBanner(final List<SearchBean.SearchData> listnews) {
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < listnews.size(); i++) {
            list1.add(listnews.get(i).getSynopsis());
        }
        tvBanner.setDatas(list1);
        if (listnews.size() > 0) {
            tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("searchname", listnews.get(position).getSynopsis());
                    startActivitys(mContext, SearchActivity.class, bundle);
                }
            });
        }

    }

    /**
     * Latest suggestion entries; the banner's click handler holds this same list.
     */
    private List<SearchBean.SearchData> listNotice = new ArrayList<>();

    /**
     * 获取搜索内容
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.diversityRuleList, map);
        finalOkGo.request(okBase, new Callback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                if (data.getCode() == 1) {
                    // listNotice is cleared first, so a reload replaces the earlier entries.
                    listNotice.clear();
                    listNotice.addAll(data.getList());
                    initTopTextBanner(listNotice);
                } else {
                    FToast.show(mContext, data.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);

            }
        }, false);
    }

    @Override
    protected void lazyLoadData() {

    }
}
