/*
 * Builds the app's home screen from a single GET to the index endpoint, whose one reply fills
 * every section: the top and ad carousels, a scrolling notice banner, two paged icon grids, the
 * headline and news lists, the ad and topic lists, a video card, a horizontal row of columns with
 * follow buttons, and a PK card. onCreateView runs its steps in a fixed order: bind views, create
 * the list adapters, attach the "more" clicks, set up the carousels, then request data. The
 * adapters must exist before the reply arrives, because the success callback calls every one of
 * them. Pull-to-refresh repeats the same request. The follow button posts a toggled status and, on
 * success, flips the item in place.
 */
package io.dcloud.H51167406.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.jude.rollviewpager.hintview.TextHintView;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.Html5Activity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MoreSubActivity;
import io.dcloud.H51167406.activity.MoreTownNewsActivity;
import io.dcloud.H51167406.activity.PKListActivity;
import io.dcloud.H51167406.activity.PkDetailActivity;
import io.dcloud.H51167406.activity.SubDetailActivity;
import io.dcloud.H51167406.activity.VideoNewsDetailActivity;
import io.dcloud.H51167406.activity.VillageNewsActivity;
import io.dcloud.H51167406.adapter.HomeADAdapter;
import io.dcloud.H51167406.adapter.HomeTopAdapter;
import io.dcloud.H51167406.adapter.PagingAdapter;
import io.dcloud.H51167406.adapter.PagingAdapterXZ;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.AdInfoBean;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.bean.IndexBean;
import io.dcloud.H51167406.bean.MediaBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.PKBean;
import io.dcloud.H51167406.bean.SubBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.MyRecyclerView;
import io.dcloud.sxys.view.paging.MyPageIndicator;
import io.dcloud.sxys.view.paging.MyPageIndicatorXZ;
import io.dcloud.sxys.view.paging.PageGridView;
import io.dcloud.sxys.view.paging.PageGridView_XZ;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mContext, finalOkGo and startActivitys are not declared here, so they come from the inherited
 * fragment base; every network call and screen launch in this class goes through them.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.vp_home)
    RollPagerView vpHome;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.tv_more_xw)
    TextView tvMoreXw;
    @BindView(R.id.tv_more_xz)
    TextView tvMoreXz;
    @BindView(R.id.tv_more_pk)
    TextView tvMorePk;
    @BindView(R.id.iv_pk)
    ImageView ivPk;
    @BindView(R.id.tv_pk_title)
    TextView tvPkTitle;
    @BindView(R.id.tv_pk_date)
    TextView tvPkDate;
    @BindView(R.id.tv_ttsy_more)
    TextView tvTtsyMore;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.rv_home_news)
    MyRecyclerView rvHomeNews;
    @BindView(R.id.tv_more_new)
    TextView tvMoreNew;
    @BindView(R.id.iv_xw)
    ImageView ivXw;
    @BindView(R.id.tv_xw_title)
    TextView tvXwTitle;
    @BindView(R.id.ll_pk)
    LinearLayout llPK;
    @BindView(R.id.tv_more_dt)
    TextView tvMoreDt;
    @BindView(R.id.rv_sq)
    MyRecyclerView rvSq;
    @BindView(R.id.vp_ad)
    RollPagerView vpAd;
    @BindView(R.id.rv_ad)
    MyRecyclerView rvAd;
    @BindView(R.id.rv_zt)
    MyRecyclerView rvZt;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.rv_ttsy_news)
    MyRecyclerView rvTtsyNews;
    @BindView(R.id.ll_xw)
    LinearLayout llXw;
    @BindView(R.id.rv_zt2)
    MyRecyclerView rvZt2;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;
    @BindView(R.id.paging_gridView2)
    PageGridView pagingGridView2;                   //服务九宫格
    @BindView(R.id.pageindicator)
    MyPageIndicator pageindicator;
    @BindView(R.id.paging_gridView_xz)
    PageGridView_XZ pagingGridViewXz;               //乡镇九宫格
    @BindView(R.id.pageindicator_xz)
    MyPageIndicatorXZ pageindicatorXz;
    @BindView(R.id.ns_scrollview)
    NestedScrollView nsScrollview;
    @BindView(R.id.ll_gg)
    LinearLayout llGg;
    private HomeTopAdapter top_adapter;
    /**
     * Each section keeps its data in a field list. The adapters are built over these lists, and
     * getALLData clears and refills them when a successful reply arrives.
     */
    private List<NewBean> listtop = new ArrayList<>();
    private List<NewBean> listNotice = new ArrayList<>();
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();
    private List<ImgsBean> listAD = new ArrayList<>();
    private List<NewBean> listnews = new ArrayList<>();
    private List<NewBean> listZB = new ArrayList<>();
    private List<NewBean> listTtsy = new ArrayList<>();
    /**
     * Unlike the other lists, listPK starts null and is never refilled in place. It is only
     * assigned the reply's list after the first successful load, so the PK card click depends on
     * that load having happened.
     */
    private List<PKBean> listPK;
    private PagingAdapter pagingAdapter;
    private PagingAdapterXZ pagingAdapterXZ;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> typeAdapter;
    private BaseQuickAdapter<NewBean, BaseViewHolder> newsAdapter;
    private BaseQuickAdapter<NewBean, BaseViewHolder> ttsyNewsAdapter;
    /**
     * This list is replaced by the reply's own list object on each success, not refilled, so the
     * clear() call in getALLData affects only the previous list.
     */
    List<MediaBean.ListBean.VodDataBean> journalismList = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> subscribeAdapter;
    private List<AdInfoBean.ListBean> listad = new ArrayList<>();
    private List<ColumnBean.ColumnData> listzt = new ArrayList<>();
    private List<ColumnBean.ColumnData> listzt2 = new ArrayList<>();
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> ZTAdapter;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> ZTAdapter2;
    private BaseQuickAdapter<SubBean, BaseViewHolder> SQAdapter;
    private List<SubBean> listXZ = new ArrayList<>();
    private List<SubBean> listSQ = new ArrayList<>();
    private List<NewBean> subscribeNews = new ArrayList<>();
    private int pageNoNum = 1;
    /**
     * AdAdapter drives the vpAd carousel over listAD, while adAdapter below drives the vertical
     * rvAd list over listad. The two names differ only in case.
     */
    private HomeADAdapter AdAdapter;
    private BaseQuickAdapter<AdInfoBean.ListBean, BaseViewHolder> adAdapter;
    /**
     * True for each newly created view, and cleared after the first successful reply. The two
     * paged grids are therefore built once per view, and later refreshes leave them as they are.
     */
    private boolean isBanner = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Reset here because the fragment instance can outlive its view. A recreated view has
        // fresh grids with no adapters, so the next reply must build them again.
        isBanner = true;
        // initAdapter also turns the refresh spinner on. It runs before getALLData so that the
        // spinner is showing and the adapters exist before the callback uses them.
        initAdapter();
        initClick();
        initTopBanner();
        getALLData();
        return view;
    }

    private void initTopBanner() {
        //首页顶部轮播图
        top_adapter = new HomeTopAdapter(vpHome, mContext, listtop);
        // The top carousel uses a text hint, while the ad carousel below uses coloured dots in the
        // theme colour and silver.
        vpHome.setHintView(new TextHintView(mContext));
        vpHome.setAdapter(top_adapter);
        top_adapter.setOnItemClickListerner(new HomeTopAdapter.ItemClickListener() {
            @Override
            public void onClick(NewBean bean) {
                // UserUtil.startNew chooses the destination from the bean itself, so this click
                // carries no extras of its own.
                UserUtil.startNew(mContext, bean);
            }
        });

        //首页广告轮播图
        AdAdapter = new HomeADAdapter(vpAd, mContext, listAD);
        vpAd.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.theme_color), getResources().getColor(R.color.silver)));
        vpAd.setAdapter(AdAdapter);
        AdAdapter.setOnItemClickListerner(new HomeADAdapter.ItemClickListener() {
            @Override
            public void onClick(ImgsBean bean) {
                // The bundle has the same keys and values as the rvAd list click in initAdapter:
                // the link, text and image of the slide, an empty id and type "1".
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getLink());
                bundle.putString("title", bean.getText());
                bundle.putString("imgUrl", bean.getImage());
                bundle.putString("id", "");
                bundle.putString("type", "1");
                startActivitys(mContext, Html5Activity.class, bundle);
            }
        });

    }

    private void initAdapter() {
        //头条视野
        ttsyNewsAdapter = UserUtil.baseNewAdapter(ttsyNewsAdapter, listTtsy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Each vertical list sits inside nsScrollview. Auto-measure lets it grow to its content
        // height, and with nested scrolling and focus turned off the outer scroll view does all
        // the scrolling and does not jump to the list when it takes focus.
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvTtsyNews.setLayoutManager(layoutManager);
        rvTtsyNews.setHasFixedSize(true);
        rvTtsyNews.setFocusable(false);
        rvTtsyNews.setNestedScrollingEnabled(false);
        rvTtsyNews.setAdapter(ttsyNewsAdapter);
        //首页新闻
        newsAdapter = UserUtil.baseNewAdapter(newsAdapter, listnews);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        rvHomeNews.setLayoutManager(layoutManager1);
        rvHomeNews.setHasFixedSize(true);
        rvHomeNews.setFocusable(false);
        rvHomeNews.setNestedScrollingEnabled(false);
        rvHomeNews.setAdapter(newsAdapter);

        // Shows one card per column in listSQ. The follow button's look is chosen from the item's
        // subscription status each time the row is bound.
        SQAdapter = new BaseQuickAdapter<SubBean, BaseViewHolder>(R.layout.item_sub_home, listSQ) {
            @Override
            protected void convert(BaseViewHolder holder, SubBean item) {
                holder.setText(R.id.tv_name, item.getNodeName());
                ImageView ivUser = holder.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getNodeSmallImage(), ivUser, item.getNodeId() + "");
                TextView tvFollow = holder.getView(R.id.tv_follow);
                // Only the exact value "Y" draws the followed style with the text 已关注. Any other
                // value draws the unfollowed style with 关注.
                if (item.getNodeSubscriptionidStatus().equals("Y")) {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_n);
                    tvFollow.setText("已关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.follow_y));
                } else {
                    tvFollow.setBackgroundResource(R.drawable.shape_follow_s);
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(getResources().getColor(R.color.theme_color));
                }
                holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Users who are not logged in go to LoginActivity, and no request is sent.
                        // Logged-in users trigger upDateColumn, which redraws this row once the
                        // server accepts the change.
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The node id is converted to a string because the bundle carries every id
                        // as a String.
                        bundle.putString("nodeId", item.getNodeId() + "");
                        startActivitys(mContext, SubDetailActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        // This is the only horizontal list on the page, so the column cards scroll sideways inside
        // the vertical page.
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        rvSq.setLayoutManager(layoutManager2);
        rvSq.setHasFixedSize(true);
        rvSq.setFocusable(false);
        rvSq.setNestedScrollingEnabled(false);
        rvSq.setNestedScrollingEnabled(false);
        rvSq.setAdapter(SQAdapter);

        srlHome.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the page counter and repeats the full home request. Both
                // callbacks in getALLData stop the spinner again.
                pageNoNum = 1;
                getALLData();
            }
        });
        // Shows the spinner for the load that onCreateView starts right after initAdapter returns.
        srlHome.setRefreshing(true);

        //广告列表
        adAdapter = new BaseQuickAdapter<AdInfoBean.ListBean, BaseViewHolder>(R.layout.item_home_zt_list, listad) {
            @Override
            protected void convert(BaseViewHolder holder, AdInfoBean.ListBean item) {
                ImageView ivZt = holder.getView(R.id.iv_zt);
                GlideUtil.intoDefault(mContext, item.getImage(), ivZt, item.getName());
                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's link, name and image go to Html5Activity under the same keys
                        // the ad carousel uses.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getLink());
                        bundle.putString("title", item.getName());
                        bundle.putString("imgUrl", item.getImage());
                        bundle.putString("id", "");
                        bundle.putString("type", "1");
                        startActivitys(mContext, Html5Activity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        layoutManager3.setSmoothScrollbarEnabled(true);
        layoutManager3.setAutoMeasureEnabled(true);
        rvAd .setLayoutManager(layoutManager3);
        rvAd .setHasFixedSize(true);
        rvAd .setFocusable(false);
        rvAd .setNestedScrollingEnabled(false);
        rvAd .setAdapter(adAdapter);
        //专题列表
        ZTAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_home_zt_list, listzt) {
            @Override
            protected void convert(BaseViewHolder holder, ColumnBean.ColumnData item) {
                ImageView ivZt = holder.getView(R.id.iv_zt);
                // The item id is passed to GlideUtil as its fourth argument, and the same id is
                // sent to VillageNewsActivity as infoId when the card is clicked.
                GlideUtil.intoDefault(mContext, item.getUrl(), ivZt, item.getId());
                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Topic cards open VillageNewsActivity with a name and infoId, the same
                        // pair that the "more" links in initClick send.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        startActivitys(mContext, VillageNewsActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(mContext);
        layoutManager4.setSmoothScrollbarEnabled(true);
        layoutManager4.setAutoMeasureEnabled(true);
        rvZt.setLayoutManager(layoutManager4);
        rvZt.setHasFixedSize(true);
        rvZt.setFocusable(false);
        rvZt.setNestedScrollingEnabled(false);
        rvZt.setAdapter(ZTAdapter);

        //专题列表2
        ZTAdapter2 = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_home_zt_list, listzt2) {
            @Override
            protected void convert(BaseViewHolder holder, ColumnBean.ColumnData item) {
                ImageView ivZt = holder.getView(R.id.iv_zt);
                GlideUtil.intoDefault(mContext, item.getUrl(), ivZt, item.getId());
                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        startActivitys(mContext, VillageNewsActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(mContext);
        layoutManager5.setSmoothScrollbarEnabled(true);
        layoutManager5.setAutoMeasureEnabled(true);
        rvZt2.setLayoutManager(layoutManager5);
        rvZt2.setHasFixedSize(true);
        rvZt2.setFocusable(false);
        rvZt2.setNestedScrollingEnabled(false);
        rvZt2.setAdapter(ZTAdapter2);
    }

    private void initClick() {
        tvMoreXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, MoreTownNewsActivity.class, null);
            }
        });
        tvMorePk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, PKListActivity.class, null);
            }
        });
        tvMoreDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, MoreSubActivity.class, null);
            }
        });
        llPK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first PK entry, which is the one shown on the card, and sends its id
                // and cover URL as strings.
                if (listPK.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pkId", listPK.get(0).getId() + "");
                    bundle.putString("ImgUrl", listPK.get(0).getCoverUrl() + "");
                    startActivitys(mContext, PkDetailActivity.class, bundle);
                }
            }
        });
        tvTtsyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section has no column id of its own, so the node id of the first loaded item
                // stands in as the column to open. While the list is empty, the click does
                // nothing.
                if (listTtsy.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "头条视野");
                    bundle.putString("infoId", listTtsy.get(0).getNodeId() + "");
                    startActivitys(mContext, VillageNewsActivity.class, bundle);
                }
            }
        });
        tvMoreNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listnews.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "最新要闻");
                    // Same approach as the headline link: the column comes from the first item's
                    // node id and the title is fixed.
                    bundle.putString("infoId", listnews.get(0).getNodeId() + "");
                    startActivitys(mContext, VillageNewsActivity.class, bundle);
                }
            }
        });
        llXw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the video screen with no extras, and only once at least one video item has
                // loaded.
                if (journalismList.size() > 0) {
                    startActivitys(mContext, VideoNewsDetailActivity.class, null);
                }
            }
        });
        llGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", "公告");
                // A fixed infoId, unlike the other "more" links, which take their id from the
                // loaded data.
                bundle.putString("infoId", "597");
                startActivitys(mContext, VillageNewsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers lifecycle calls that arrive when no view is bound.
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
     * When fragments are switched with show and hide, onResume and onStop do not fire. The notice
     * banner animation is therefore started and stopped here as well, so it runs only while the
     * fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (tvBanner == null)
            return;
        FLog.d("homr====" + hidden);
        if (!hidden) {
            tvBanner.startViewAnimator();
        } else {
            tvBanner.stopViewAnimator();
        }
    }

    /**
     * Left empty. Loading starts from onCreateView and from pull-to-refresh instead.
     */
    @Override
    protected void lazyLoadData() {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The parameter hides the listnews field; getALLData passes listNotice. Titles are copied in
     * list order, so a click's position indexes the same bean in that list. When the list is empty
     * the banner gets empty data, and no new listener is attached.
     */
    private void initTopTextBanner(List<NewBean> listnews) {
        //头部公告
        List<String> list = new ArrayList<>();
        for (int i = 0; i < listnews.size(); i++) {
            list.add(listnews.get(i).getTitle());
        }
        tvBanner.setDatas(list);
        if (listnews.size() > 0) {
            tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    UserUtil.startNew(mContext, listnews.get(position));
                }
            });
        }
    }

    /**
     * Every section list is emptied when a successful reply arrives, so the reply replaces the
     * page content instead of adding to the previous load. A failed request leaves the previous
     * content in place.
     */
    private void getALLData() {
        // The home request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.INDEX_HOME, map);
        // The trailing boolean is false here and true in upDateColumn. Its effect is decided by
        // finalOkGo.
        finalOkGo.request(okBase, new Callback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean bean) {
                // Code 1 means success. Any other code shows the server message and leaves the
                // lists as they were.
                if (bean.getCode() == 1) {
                    listtop.clear();
                    listNotice.clear();
                    listAD.clear();
                    listnews.clear();
                    listTtsy.clear();
                    listZB.clear();
                    listad.clear();
                    listzt.clear();
                    listzt2.clear();
                    listSQ.clear();
                    journalismList.clear();
                    //首页顶部轮播图
                    listtop.addAll(bean.getData().getBannerList());
                    top_adapter.update(listtop);
                    top_adapter.notifyDataSetChanged();
                    //首页广告
                    listAD.addAll(bean.getData().getAdvertisingList());
                    AdAdapter.update(listAD);
                    AdAdapter.notifyDataSetChanged();
                    //服务功能九宫格
                    if (isBanner) {
                        listtype = bean.getData().getServiceList();
                        pagingAdapter = new PagingAdapter(mContext, listtype);
                        pagingGridView2.setAdapter(pagingAdapter);
                        pagingGridView2.setOnItemClickListener(pagingAdapter);
                        //为自定义分页控制器设置显示器
                        pagingGridView2.setPageIndicator(pageindicator);

                        isBanner = false;
                        //乡镇列表
                        listXZ = bean.getData().getVillagesRayList();
                        pagingAdapterXZ = new PagingAdapterXZ(mContext, listXZ);
                        pagingGridViewXz.setAdapter(pagingAdapterXZ);
                        pagingGridViewXz.setOnItemClickListener(pagingAdapterXZ);
                        //为自定义分页控制器设置显示器
                        pagingGridViewXz.setPageIndicator(pageindicatorXz);
                    }
                    //公告
                    listNotice.addAll(bean.getData().getNoticeList());
                    // Rebuilds the banner's titles and click mapping from the refilled notice
                    // list.
                    initTopTextBanner(listNotice);
                    //头条视野
                    listTtsy.addAll(bean.getData().getHorizonList());
                    // The list passed is the same one the adapter was built over, now cleared and
                    // refilled, and setNewData makes the adapter redraw it.
                    ttsyNewsAdapter.setNewData(listTtsy);
                    //首页新闻
                    listnews.addAll(bean.getData().getImportantList());
                    newsAdapter.setNewData(listnews);
                    //广告列表
                    listad.addAll(bean.getData().getAdVideoList());
                    adAdapter.setNewData(listad);
                    //专题列表
                    listzt.addAll(bean.getData().getTrabeculateList());
                    ZTAdapter.setNewData(listzt);

                    //专题列表
                    listzt2.addAll(bean.getData().getTrabeculateList2());
                    ZTAdapter2.setNewData(listzt2);

                    //新闻视频
                    journalismList = bean.getData().getJournalismList();
                        if(journalismList.size() > 0){
                            MediaBean.ListBean.VodDataBean xwVideoBean = journalismList.get(0);
                            GlideUtil.intoDefault(mContext, xwVideoBean.getVodPic(), ivXw);
                            tvXwTitle.setText(xwVideoBean.getVodTitle());
                        }
                    //个人专栏
                    listSQ.addAll(bean.getData().getProspectiveList());
                    SQAdapter.setNewData(listSQ);
                    //PK赛事
                    listPK = bean.getData().getPlatformPKList();
                    if (listPK.size() > 0) {
                        llPK.setVisibility(View.VISIBLE);
                        PKBean pkBean = listPK.get(0);
                        GlideUtil.intoDefault(mContext, pkBean.getCoverUrl(), ivPk);
                        tvPkTitle.setText(pkBean.getTitle());
                        tvPkDate.setText(pkBean.getCreationDate());
                    } else {
                        llPK.setVisibility(View.GONE);
                    }


                } else {
                    // Non-success codes show the server's message, and the spinner is still
                    // stopped below.
                    FToast.show(mContext, bean.getMsg());
                }
                // Runs for both success and error codes, so the spinner is always cleared once a
                // reply has been parsed.
                srlHome.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // Stops the spinner after the base class has handled the failure, so a failed
                // refresh does not leave it spinning.
                srlHome.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Sends the opposite of the item's current status. For example, "Y" posts status "N", and any
     * other value posts "Y", along with the item's nodeId and nodeType. The server message is
     * always shown. Only code 1 flips the item's own status, which is how the row changes from 已关注
     * to 关注.
     */
    private void upDateColumn(SubBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", bean.getNodeId());
        if (bean.getNodeSubscriptionidStatus().equals("Y")) {
            map.put("status", "N");
        } else {
            map.put("status", "Y");
        }
        map.put("type", bean.getNodeType());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean1) {
                FToast.show(mContext, bean1.getMsg());
                if (1 == bean1.getCode()) {
                    if (bean.getNodeSubscriptionidStatus().equals("Y")) {
                        bean.setNodeSubscriptionidStatus("N");
                    } else {
                        bean.setNodeSubscriptionidStatus("Y");
                    }
                    // The bean is the same object held in listSQ, so after its status flips,
                    // redrawing the adapter re-runs convert and redraws the follow button.
                    SQAdapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

}
