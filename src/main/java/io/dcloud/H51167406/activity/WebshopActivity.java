/*
 * Shows a shop page built from several article-list requests, each for a different node id, with a
 * banner, a horizontal promotion row, category sections and a paged recommendation list. Loading
 * runs as a chain in which each success starts the next request: banner, then promotions, then
 * recommendations, then (on the first page only) the two category sections. Pull-to-refresh resets
 * the page counter and restarts the chain from the banner. Load-more on the recommendation list
 * calls only the recommendation request, with the next page. The page counter is shared by these
 * paths and is stepped back when a later page fails.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.HomeHotShopAdapter;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.bean.ShopBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebshopActivity extends BaseActivity {

    /**
     * These views are package-private so that WebshopActivity_ViewBinding can assign them when
     * ButterKnife.bind runs.
     */
    TextView tvTitle;
    LinearLayout llBack;
    RollPagerView vpShop;
    RecyclerView rvWebShop;
    RecyclerView rvHot;
    RecyclerView rvTuijian;
    SwipeRefreshLayout srlShop;
    private BaseQuickAdapter<ShopBean, BaseViewHolder> adapter;
    /**
     * This field is reassigned on every category row that is bound, so it holds only the inner
     * adapter built last.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> typeAdapter;
    private BaseQuickAdapter<NewBean, BaseViewHolder> shopAdapter;
    /**
     * Category sections; each ShopBean pairs a heading with the items shown in its grid.
     */
    private List<ShopBean> list = new ArrayList<>();
    private List<NewBean> listBanner = new ArrayList<>();
    private List<NewBean> listshopping = new ArrayList<>();
    BaseQuickAdapter<NewBean, BaseViewHolder> tjAdapter;

    List<NewBean> tjList = new ArrayList<>();
    /**
     * Page of the recommendation list. It starts at 1, load-more raises it, refresh resets it, and
     * failed later pages lower it again.
     */
    private int pageNoNum = 1;

    HomeHotShopAdapter bannerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webshop);
        // Must run before any view field is used, because the fields stay null until binding.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("电商");

        // The adapters must exist before the first request, because the response callbacks write
        // into them.
        initAdapter();
        getBannerData();
    }

    private void initAdapter() {
        // The banner adapter is given listBanner, the same list that getBannerData later clears
        // and refills.
        bannerAdapter = new HomeHotShopAdapter(vpShop, mContext, listBanner);
        vpShop.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.theme_color), getResources().getColor(R.color.silver)));
        vpShop.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListerner(new HomeHotShopAdapter.ItemClickListener() {
            @Override
            public void onClick(NewBean bean) {
                UserUtil.startNew(mContext, bean);
            }
        });

        adapter = new BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_query, list) {
            @Override
            protected void convert(BaseViewHolder helper, ShopBean item) {
                helper.setText(R.id.tv_type, item.getType());
                RecyclerView rvQuery = helper.getView(R.id.rv_query);
                // Each category row gets its own inner adapter over that section's item list,
                // shown as a four-column grid.
                typeAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_home_type, item.getShoplist()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final NewBean item) {
                        helper.setVisible(R.id.tv_title, View.VISIBLE);
                        helper.setText(R.id.tv_title, item.getTitle());
                        ImageView ivIcon = helper.getView(R.id.iv_icon);
                        if (!TextUtils.isEmpty(item.getSmallImage())) {
                            GlideUtil.intoDefault(mContext, item.getSmallImage(), ivIcon);
                        }
                        helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An item with a web URL opens Html5Activity with its URL, title,
                                // image and id. Without one, the description selects the screen:
                                // both known values open ShoppingMallActivity, and any other value
                                // does nothing.
                                if (!TextUtils.isEmpty(item.getWebUrl())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", item.getWebUrl());
                                    bundle.putString("title", item.getTitle());
                                    bundle.putString("imgUrl", item.getSmallImage());
                                    bundle.putString("id", item.getId() + "");
                                    bundle.putString("type", "1");
                                    startActivitys(mContext, Html5Activity.class, bundle);
                                } else {
                                    if ("humanity".equals(item.getDescription())) {
                                        startActivitys(mContext, ShoppingMallActivity.class, null);
                                    } else if ("Travel".equals(item.getDescription())) {
                                        startActivitys(mContext, ShoppingMallActivity.class, null);
                                    }
                                }
                            }
                        });
                    }
                };
                rvQuery.setLayoutManager(new GridLayoutManager(mContext, 4));
                rvQuery.setAdapter(typeAdapter);
            }
        };
        rvWebShop.setLayoutManager(new LinearLayoutManager(mContext));
        rvWebShop.setAdapter(adapter);

        shopAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_hot, listshopping) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), ivIcon);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The promotion list scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHot.setLayoutManager(manager);
        rvHot.setAdapter(shopAdapter);


        tjAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_shopping_food, tjList) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView ivShop = helper.getView(R.id.iv_shop);
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), ivShop);
                }
                helper.setOnClickListener(R.id.ll_food, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });

            }
        };
        rvTuijian.setLayoutManager(new LinearLayoutManager(mContext));
        rvTuijian.setAdapter(tjAdapter);


        srlShop.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlShop.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads every section, not just the recommendations, because the chain
                // restarts from the banner.
                pageNoNum = 1;
                getBannerData();
            }
        });
        tjAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. The failure paths in getData lower it
                // again so that the same page is retried.
                pageNoNum += 1;
                getData();
            }
        });

    }


    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "612");
        map.put("pageNoNum", pageNoNum);
        // This page size of 10 must match the short-page check in onSuccess.
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {
                // On the first page the list is cleared only once the response code is 1, so the
                // current recommendations stay when the code is not 1.
                if (pageNoNum == 1) {
                    // The category sections are reloaded only with the first page, not on
                    // load-more.
                    getShop1Data();
                }
                if (response.getCode() == 1) {
                    if (pageNoNum == 1) {
                        tjList.clear();
                    }
                    tjList.addAll(response.getList());
                    tjAdapter.setNewData(tjList);
                    // Stops further load-more once the collected count reaches the server total or
                    // a page comes back short. For example, with a total of 25, pages of 10, 10
                    // and 5 reach 25 and end loading.
                    if (tjList.size() >= response.getPage().getTotal() || response.getList().size() < 10) {
                        tjAdapter.loadMoreEnd();
                    } else {
                        tjAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, response.getMsg());
                    // Rolling the page back on error keeps the next load-more from skipping a
                    // page.
                    if (pageNoNum > 1) {
                        pageNoNum -= 1;
                        tjAdapter.loadMoreFail();
                    }
                }
                // The refresh spinner is stopped here and in onFailed. The earlier requests in the
                // chain stop it only when they fail.
                srlShop.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                srlShop.setRefreshing(false);
                if (pageNoNum > 1) {
                    pageNoNum -= 1;
                    tjAdapter.loadMoreFail();
                }
            }
        }, false);
    }

    //精选促销
    private void getHotData() {
        // The row is emptied before the request, so it stays empty if the request fails.
        listshopping.clear();
        shopAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "611");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", 5);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {
                if (response.getCode() == 1) {
                    listshopping.addAll(response.getList());
                    shopAdapter.setNewData(listshopping);
                    // The recommendation request starts only after this one succeeds; any error
                    // code or failure ends the chain here.
                    getData();
                } else {
                    srlShop.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                srlShop.setRefreshing(false);
            }
        }, false);
    }

    //banner图
    private void getBannerData() {
        // The banner is cleared before the request, so it stays empty if the request fails.
        listBanner.clear();
        bannerAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "610");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", 5);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {
                if (response.getCode() == 1) {
                    listBanner.addAll(response.getList());
                    bannerAdapter.update(listBanner);
                    // On success the chain continues with the promotion row.
                    getHotData();
                } else {
                    srlShop.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                srlShop.setRefreshing(false);
            }
        }, false);
    }

    /*获取数据*/
    private void getShop1Data() {
        // Sections are rebuilt from scratch in a fixed order, first node 920 and then node 921.
        // For example, when both succeed, the list holds "美食购物" and then "旅游出行".
        list.clear();
        adapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "920");
        map.put("pageNoNum", 1);
        // Integer.MAX_VALUE as the page size asks for every item of the node in a single page.
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {
                // Only onSuccess is overridden. On an error code the sections stay cleared and the
                // second request is never made.
                if (response.getCode() == 1) {
                    list.add(new ShopBean("美食购物", response.getList()));
                    getShop2Data();
                }
            }
        }, false);
    }

    /*获取数据*/
    private void getShop2Data() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "921");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {
                if (response.getCode() == 1) {
                    list.add(new ShopBean("旅游出行", response.getList()));
                    // The adapter is handed the sections only here, after both requests have
                    // succeeded.
                    adapter.setNewData(list);
                }
            }
        }, false);
    }
}
