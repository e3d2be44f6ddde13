/*
 * Builds a tabbed news screen from the columns the server returns under parent column "210". The
 * first column gets a `CountyFragment` and every later one an `OtherCountyFragment`, with the
 * column names as tab titles. EventBus string messages "VISIBLE" and "INVISIBLE" show or hide the
 * tab bar and enable or disable swiping between pages. Swiping starts disabled.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.TabFragmentAdapter;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.fragment.news.CountyFragment;
import io.dcloud.H51167406.fragment.news.OtherCountyFragment;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.CustomViewPager;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsActivity extends BaseActivity {

    TabLayout tabNews;
    CustomViewPager vpNews;
    TextView tvTitle;
    LinearLayout llBack;
    private List<Fragment> fragments = new ArrayList<>();
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Public and static, so every instance shares these tab titles; each initAdapter call clears
     * and refills them.
     */
    public static final List<String> homes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("新闻");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getColumn();
    }

    private void initAdapter(List<ColumnBean.ColumnData> list) {
        // Cleared first so a second column response does not duplicate tabs or fragments.
        fragments.clear();
        homes.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                fragments.add(CountyFragment.newInstance(list.get(0).getId()));
            } else {
                fragments.add(OtherCountyFragment.newInstance(list.get(i).getId(), list.get(i).getNumber()));
            }
            homes.add(list.get(i).getName());

        }
        vpNews.setScanScroll(false);
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        vpNews.setOffscreenPageLimit(5);
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getSupportFragmentManager(), mContext);
        vpNews.setAdapter(tabFragmentAdapter);
        tabNews.setupWithViewPager(vpNews);
        // Unselected tabs use black_font and the selected tab uses theme_color.
        tabNews.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.theme_color));
    }

    //解绑
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe
    public void onEventMainThread(String msg) {
        // Any other string is ignored.
        if (msg.equals("VISIBLE")) {
            vpNews.setScanScroll(true);
            tabNews.setVisibility(View.VISIBLE);
        } else if (msg.equals("INVISIBLE")) {
            vpNews.setScanScroll(false);
            tabNews.setVisibility(View.GONE);
        }
    }

    private void getColumn() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentColumnId", "210");

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, params);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean columnBean) {
                // Code 1 means success; otherwise the server message is toasted and no tabs are
                // built.
                if (columnBean.getCode() == 1) {
                    initAdapter(columnBean.getList());
                } else {
                    FToast.show(mContext, columnBean.getMsg());
                }
            }
        }, false);
    }

}
