/*
 * Builds a media screen that shows an image carousel above three titled groups of channel entries,
 * all from data written into the code. onCreateView inflates the layout and lets ButterKnife fill
 * rvTv through TvFragment_ViewBinding, and only then calls initAdapter, which needs rvTv. The
 * outer adapter draws one row per TvBean group, and each row builds its own inner adapter for that
 * group's entries. Tapping an entry opens TimeShiftActivity and tapping a carousel image opens
 * OnDemandActivity, with no extras in either case. lazyLoadData is empty, so the content is not
 * reloaded later.
 */
package io.dcloud.H51167406.fragment.media;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.OnDemandActivity;
import io.dcloud.H51167406.activity.TimeShiftActivity;
import io.dcloud.H51167406.adapter.HomeTvAdapter;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.TvBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视台
 */

public class TvFragment extends BaseFragment {
    /**
     * Assigned by the binding class during ButterKnife.bind, so it stays null until onCreateView
     * has bound the view.
     */
    RecyclerView rvTv;
    /**
     * Groups behind the outer adapter; initAdapter clears it before refilling, so a second call
     * does not duplicate the groups.
     */
    List<TvBean> list =new ArrayList<>();
    BaseQuickAdapter<TvBean, BaseViewHolder> adapter;
    /**
     * Reassigned every time an outer row is bound, so it refers to the inner adapter of the row
     * bound last.
     */
    BaseQuickAdapter<TvBean.tvData, BaseViewHolder> dataAdapter;
    HomeTvAdapter bannerAdapter;
    /**
     * Carousel image addresses; cleared before being refilled in initAdapter.
     */
    private List<String> listBanner = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv, container, false);
        // Must run before initAdapter, which dereferences rvTv.
        ButterKnife.bind(this, view);

        initAdapter();
        return view;
    }

    /**
     * Fills the three groups, attaches the outer adapter with the carousel header to rvTv, then
     * sets up the carousel. The header view must be inflated before the banner can be looked up
     * inside it.
     */
    private void initAdapter() {
        this.list.clear();
        // This local list shadows the field, which is why the field is written as this.list in
        // this method.
        List<TvBean.tvData> list = new ArrayList<>();
        // Each entry carries a channel name, a time range and a programme title. The last argument
        // is "live" in the first two groups and "play" in the third.
        list.add(new TvBean.tvData("", "山西卫视", "10.30-11.30", "黄金剧场", "live"));
        list.add(new TvBean.tvData("", "黄河电视台", "10.30-11.30", "晚间剧场", "live"));
        this.list.add(new TvBean("","电视直播",list));
        List<TvBean.tvData> list1 = new ArrayList<>();
        list1.add(new TvBean.tvData("", "交通广播", "10.30-11.30", "黄金剧场", "live"));
        list1.add(new TvBean.tvData("", "音乐广播", "10.30-11.30", "晚间剧场", "live"));
        this.list.add(new TvBean("","广播直播",list1));
        List<TvBean.tvData> list2 = new ArrayList<>();
        list2.add(new TvBean.tvData("", "交通广播", "10.30-11.30", "黄金剧场", "play"));
        list2.add(new TvBean.tvData("", "山西卫视", "10.30-11.30", "晚间剧场", "play"));
        list2.add(new TvBean.tvData("", "山西科教频道", "10.30-11.30", "晚间剧场", "play"));
        list2.add(new TvBean.tvData("", "音乐广播", "10.30-11.30", "晚间剧场", "play"));
        list2.add(new TvBean.tvData("", "音乐广播", "10.30-11.30", "晚间剧场", "play"));
        this.list.add(new TvBean("","节目点播",list2));
        // The header is added below, so it takes position 0 and the three groups fill the
        // following rows.
        adapter = new BaseQuickAdapter<TvBean, BaseViewHolder>(R.layout.item_tv_list, this.list) {
            @Override
            protected void convert(BaseViewHolder helper, TvBean item) {
                helper.setText(R.id.tv_type, item.getTypename());
                RecyclerView rvTvList = (RecyclerView) helper.getView(R.id.rv_tv_list);
                // A new inner adapter is created on each bind and fed directly from the group's
                // entry list. With groups of 2, 2 and 5 entries, the rows show 2, 2 and 5 item_tv
                // views.
                dataAdapter = new BaseQuickAdapter<TvBean.tvData, BaseViewHolder>(R.layout.item_tv, item.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, TvBean.tvData item) {
                        helper.setText(R.id.tv_title1, item.getTitle());
                        helper.setText(R.id.tv_title2, item.getTitle());
                        helper.setText(R.id.tv_name, item.getTvname());
                        helper.setText(R.id.tv_time, item.getTime());
                        // The handler ignores the bound item, so every entry opens the same
                        // TimeShiftActivity.
                        helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivitys(mContext, TimeShiftActivity.class,null);
                            }
                        });

                    }
                };
                // The inner list needs a layout manager on each bind before it can lay out its
                // items.
                rvTvList.setLayoutManager(new LinearLayoutManager(mContext));
                rvTvList.setAdapter(dataAdapter);
            }
        };
        // Inflated without a parent and added as a header, so the carousel scrolls together with
        // the groups.
        View headView = getLayoutInflater().inflate(R.layout.layout_head_tv, null);
        adapter.addHeaderView(headView);
        rvTv.setLayoutManager(new LinearLayoutManager(mContext));
        rvTv.setAdapter(adapter);
        // Looked up in the header view rather than the fragment root, because the carousel lives
        // in the header layout.
        RollPagerView banner = (RollPagerView) headView.findViewById(R.id.vp_tv);

        listBanner.clear();
        listBanner.add("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1556173712&di=e684347d7b73346126d4f653ebea6d4c&src=http://pic1.win4000.com/wallpaper/0/5601195554177.jpg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183796940&di=748b02285e47ef0dbc6073623830e758&imgtype=0&src=http%3A%2F%2F00.minipic.eastday.com%2F20170411%2F20170411212923_f3b93bece00e4178f3bc684240278d9a_5.jpeg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183796939&di=671f6ddcd48fc6f6669c0dc0d936fa25&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F3%2F58243ebe86aa4.jpg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183941945&di=3c9084bfde3e09737a454e326d2e3e0a&imgtype=0&src=http%3A%2F%2Fimg8.zol.com.cn%2Fbbs%2Fupload%2F19233%2F19232666.JPG");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183965374&di=ae9d8d4d081e9b06d10ba8a449473f2f&imgtype=0&src=http%3A%2F%2Fdimg04.c-ctrip.com%2Fimages%2F300a0d0000006uo3v4D0C.jpg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183983165&di=f93a3098fd5450e3251dffbc0eef3ccd&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2Ff%2F54508f9bacaf1.jpg");
        // The adapter receives the carousel view, the context and the six addresses added above.
        bannerAdapter = new HomeTvAdapter(banner, mContext, listBanner);

        // The page dots are drawn in colorAccent and silver.
        banner.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.silver)));
        banner.setAdapter(bannerAdapter);
        // The tapped image's address is passed in but not used; every image opens
        // OnDemandActivity.
        bannerAdapter.setOnItemClickListerner(new HomeTvAdapter.ItemClickListener() {
            @Override
            public void onClick(String imgUrl) {
                //轮播图点击
                startActivitys(mContext, OnDemandActivity.class,null);
            }
        });

    }


    /**
     * Left empty; all content is set up once in onCreateView.
     */
    @Override
    protected void lazyLoadData() {

    }
}
