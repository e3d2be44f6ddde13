/*
 * Builds a services screen: a weather header followed by one section per column, each section
 * holding a three-column grid of entries, with a tab bar that mirrors the sections. `getColumn`
 * loads the columns and builds the tabs. It then starts `getShop1Data`, which fetches the columns
 * one after another through the shared `index` and shows all sections only after the last one
 * arrives. Separately, once location permission is granted, a one-shot location fix feeds
 * `onLocationChanged`, which fills the city and calls `getWeather` to fill the rest of the header.
 * Tab taps scroll the list through `moveToPosition`, and user scrolls move the tab indicator. The
 * `isRecyclerScroll` flag keeps those two directions from driving each other.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.bean.ShopBean;
import io.dcloud.H51167406.bean.WeatherBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.GridDividerItemDecoration;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.WXLaunchMiniUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PeopleQueryActivity extends BaseActivity implements AMapLocationListener {
    TabLayout tabType;
    RecyclerView rvPeopleQuery;
    TextView tvTitle;
    LinearLayout llBack;
    private BaseQuickAdapter<ShopBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<NewBean, BaseViewHolder> typeAdapter;
    private List<ShopBean> list = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();
    /**
     * Index into `listtype` of the column being fetched; `getShop1Data` advances it one step per
     * successful response.
     */
    private int index = 0;

    /**
     * Set by `moveToPosition` when its target lies below the screen, and consumed by the next
     * scroll-state change to finish pinning the item to the top.
     */
    private boolean canScroll;
    /**
     * True after the user touches the list and false after a tab tap, so only user scrolling moves
     * the tab indicator.
     */
    private boolean isRecyclerScroll;

    /**
     * Header views, looked up once in `initAdapter` and later filled by the location and weather
     * callbacks.
     */
    private TextView tv_city;
    private TextView tv_weather;
    private TextView tv_temperature;
    private TextView tv_aqi;
    private ImageView iv_weather;

    /**
     * First visible adapter position at the last scroll event, so the indicator moves only when
     * that position changes.
     */
    private int lastPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_query);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("便民服务");
        initAdapter();
        getColumn();
        // Location starts only when permission is granted; on denial the header keeps its layout
        // defaults, because the denied action does nothing.
        AndPermission.with(mContext)
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //初始化定位
                        mlocationClient = new AMapLocationClient(mContext);
                        //初始化定位参数
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位回调监听
                        mlocationClient.setLocationListener(PeopleQueryActivity.this);
                        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //设置是否只定位一次,默认为false
                        mLocationOption.setOnceLocation(true);
                        //给定位客户端对象设置定位参数
                        mlocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mlocationClient.startLocation();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .start();
    }

    /**
     * Sets up the outer vertical list, where each row is one section, together with its
     * scroll-to-tab syncing and the weather header.
     */
    private void initAdapter() {
        adapter = new BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_query, list) {
            @Override
            protected void convert(BaseViewHolder helper, ShopBean item) {
                helper.setText(R.id.tv_type, item.getType());
                RecyclerView rvQuery = helper.getView(R.id.rv_query);
                // A fresh inner adapter over that section's entries is built on every bind, and
                // the field keeps only the most recent one.
                typeAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_people_query, item.getShoplist()) {
                    @Override
                    protected void convert(BaseViewHolder helper, NewBean item) {
                        helper.setText(R.id.tv_title, item.getTitle());
                        ImageView ivIcon = helper.getView(R.id.iv_icon);
                        if (!TextUtils.isEmpty(item.getSmallImage())) {
                            GlideUtil.intoDefault(mContext, item.getSmallImage(), ivIcon);
                        }
                        helper.setVisible(R.id.tv_title, View.VISIBLE);
                        helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The title is compared with two fixed literals to pick a special
                                // launch; every other entry is opened through `UserUtil.startNew`.
                                if ("生活缴费".equals(item.getTitle())) {
                                    UserUtil.checkIsInstall(mContext, "com.eg.android.AlipayGphone");
                                } else if ("停车".equals(item.getTitle())) {
                                    WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil(mContext);
                                    wxLaunchMiniUtil.sendReq();
                                } else {
                                    UserUtil.startNew(mContext, item);
                                }
                            }
                        });
                    }
                };
                // Row views are recycled and rebound, so the divider is added only on the first
                // bind; otherwise the dividers would pile up.
                if (rvQuery.getItemDecorationCount() == 0) {
                    rvQuery.addItemDecoration(new GridDividerItemDecoration(3, getResources().getColor(R.color.line_color)));
                }
                rvQuery.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvQuery.setAdapter(typeAdapter);
            }
        };
        linearLayoutManager = new LinearLayoutManager(mContext);
        rvPeopleQuery.setLayoutManager(linearLayoutManager);
        rvPeopleQuery.setAdapter(adapter);
        // Returning false leaves scrolling to the RecyclerView; the listener only marks that a
        // user gesture began.
        rvPeopleQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        isRecyclerScroll = true;
                        break;
                }
                return false;
            }
        });
        rvPeopleQuery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of `moveToPosition`: the first scroll-state change after a far
                // target was scrolled into view calls it again. By then the target is on screen,
                // so it scrolls by the item's top to pin it.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(linearLayoutManager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, if the first visible position becomes 3, the indicator moves to tab
                // 2. Position 0, the header, maps to tab 0.
                if (isRecyclerScroll) {
                    int currentPos = linearLayoutManager.findFirstVisibleItemPosition();
                    if (lastPos != currentPos) {
                        // setScrollPosition moves the indicator without selecting the tab, so
                        // onTabSelected does not fire and start another scroll.
                        // Position 0 is the weather header, so section positions are shifted by one.
                        tabType.setScrollPosition(Math.max(currentPos - 1, 0), 0f, true);
                    }
                    lastPos = currentPos;
                }
            }
        });

        // Inflated without a parent and added as the adapter header, so it takes adapter position
        // 0, ahead of every section.
        View view = getLayoutInflater().inflate(R.layout.layout_head_weather, null);
        tv_city = view.findViewById(R.id.tv_city);
        tv_weather = view.findViewById(R.id.tv_weather);
        tv_temperature = view.findViewById(R.id.tv_temperature);
        tv_aqi = view.findViewById(R.id.tv_aqi);
        iv_weather = view.findViewById(R.id.iv_weather);
        adapter.addHeaderView(view);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // The client exists only if permission was granted, hence the null check before stopping
        // and releasing it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches every article of one column in a single request, with page 1 and the largest int as
     * page size. Each success appends a section named `type`, then either fetches the next column
     * or, after the last one, hands the whole list to the adapter. With three columns, indexes 0,
     * 1 and 2 are fetched in order and sections appear together after index 2. A response code
     * other than 1 ends the chain, and nothing is shown.
     */
    private void getShop1Data(String columnId, final String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", columnId);
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData model) {
                if (model.getCode() == 1) {
                    list.add(new ShopBean(type, model.getList()));
                    FLog.d("index===" + index + "listtype===" + listtype.size());
                    if (index < listtype.size() - 1) {
                        index++;
                        getShop1Data(listtype.get(index).getId(), listtype.get(index).getName());
                    } else {
                        adapter.setNewData(list);
                    }
                }
            }
        }, false);
    }

    /**
     * Resets both lists, loads the child columns of a fixed parent id, builds one tab per column,
     * and then starts the article chain at the current `index`.
     */
    private void getColumn() {
        listtype.clear();
        list.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", "586");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean module) {
                if (module.getCode() == 1) {
                    // Replaces the list reference with the server's, so tab positions and `index`
                    // both refer to this response's order.
                    listtype = module.getList();
                    initTab();
                    getShop1Data(listtype.get(index).getId(), listtype.get(index).getName());
                } else {
                    FToast.show(mContext, module.getMsg());
                }
            }
        }, false);
    }

    /**
     * Tabs are rebuilt from `listtype` in order, so tab i corresponds to section i, shown at
     * adapter position i + 1.
     */
    private void initTab() {
        // The first color is for unselected tabs and the second for the selected one.
        tabType.setTabTextColors(getResources().getColor(R.color.tab_black), getResources().getColor(R.color.theme_color));
        tabType.removeAllTabs();
        for (int i = 0; i < listtype.size(); i++) {
            tabType.addTab(tabType.newTab().setText(listtype.get(i).getName()));
        }
        tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The weather header occupies adapter position 0, so section i is at position i + 1.
                int currentPos = tab.getPosition() + 1;
                // Clearing the flag stops the scroll listener from moving the indicator through
                // every section passed during this programmatic scroll.
                isRecyclerScroll = false;
                moveToPosition(linearLayoutManager, rvPeopleQuery, currentPos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Scrolls so that adapter position `n` ends at the top of the list. If first = 2 and last = 6:
     * for n = 1, smooth scrolling upward brings the item in at the top. For n = 4, the item is
     * child 2 on screen, and scrolling by its top pins it. For n = 9, the item is first scrolled
     * into view, and the pinning is finished by the scroll listener.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            //当item已经到屏幕下方时，就要先将该item滚动到屏幕内，然后再用moveToPosition()的方法使其置顶。
            scrollToPosition = n;
            canScroll = true;//这里就是记录需要置顶的position
        }
    }

    /**
     * Target position remembered for the deferred second step, which runs while `canScroll` is
     * true.
     */
    private int scrollToPosition;


    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                // With both province and city empty the header is left unchanged. Otherwise the
                // header shows province-city-district, and the weather is requested for the city
                // name with every occurrence of a suffix character removed.
                if (TextUtils.isEmpty(amapLocation.getProvince()) && TextUtils.isEmpty(amapLocation.getCity())) {

                } else {
                    tv_city.setText(amapLocation.getProvince() + "-" + amapLocation.getCity() + "-" + amapLocation.getDistrict());
                    getWeather(amapLocation.getCity().replaceAll("市", ""));
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    /**
     * Requests today's weather for `city` through a fixed base URL whose query string already sets
     * the app, format and credentials. The header is updated only when `success` equals "1".
     */
    private void getWeather(String city) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("weaid", city);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Server.WEATHER_URL + "?app=weather.today&appkey=YOUR_APP_KEY&sign=YOUR_SIGN&format=json", map);
        finalOkGo.request(okBase, new Callback<WeatherBean>() {
            @Override
            public void onSuccess(WeatherBean module) {
                if ("1".equals(module.getSuccess())) {
                    tv_temperature.setText(module.getResult().getTemp_curr());
                    // The icon id is applied as the image's drawable level, not as a resource id.
                    iv_weather.setImageLevel(module.getResult().getWeather_iconid());
                    tv_weather.setText(module.getResult().getWeather() + "/" + module.getResult().getWind());
                    int aqi = module.getResult().getAqi();
                    // An AQI of 0 or below leaves the air-quality text unchanged. Other values
                    // fall into six bands with upper bounds 50, 100, 150, 200 and 300, plus a last
                    // band above 300; for example, 120 gets the third label.
                    if (aqi > 0) {
                        if (aqi <= 50) {
                            tv_aqi.setText("空气质量：优");
                        } else if (aqi <= 100) {
                            tv_aqi.setText("空气质量：良");
                        } else if (aqi <= 150) {
                            tv_aqi.setText("空气质量：轻度污染");
                        } else if (aqi <= 200) {
                            tv_aqi.setText("空气质量：中度污染");
                        } else if (aqi <= 300) {
                            tv_aqi.setText("空气质量：重度污染");
                        } else {
                            tv_aqi.setText("空气质量：严重污染");
                        }

                    }
                }

            }
        }, false);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
