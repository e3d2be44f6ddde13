/*
 * Shows media-collection lists in two steps. getColumn fetches the child columns of the column ID
 * passed in the intent. getShop1Data then walks those columns one request at a time and adds to
 * list a ShopBean of the column's name and its articles. Only when the walk ends is list pushed
 * into the outer adapter and the refresh spinner stopped; it ends at the last column, on a code
 * other than 1 or on a failed request. index and listtype are shared by both methods, so index
 * must be 0 before a walk starts, which is why pull-to-refresh resets it. Each row binds its own
 * two-column grid of article icons that open in Html5Activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ColumnBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaHJActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_people_query)
    RecyclerView rvPeopleQuery;
    @BindView(R.id.srl_query)
    SwipeRefreshLayout srlQuery;

    /**
     * Vertical list with one row per child column, holding that column's name and articles.
     */
    private BaseQuickAdapter<ShopBean, BaseViewHolder> adapter;
    private List<ShopBean> list = new ArrayList<>();
    /**
     * Reassigned each time a row is bound, so it refers only to the most recently bound row's grid
     * adapter.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> typeAdapter;
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();
    /**
     * Position in listtype of the column being fetched; getShop1Data advances it.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_h_j);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("媒体汇聚");
        initAdapter();
        getColumn();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<ShopBean, BaseViewHolder>
                (R.layout.item_query, list) {
            @Override
            protected void convert(BaseViewHolder helper, ShopBean item) {
                // helper is the outer row; the inner convert below declares its own helper and
                // item, which shadow these.
                helper.setText(R.id.tv_type, item.getType());
                RecyclerView recyclerView = helper.getView(R.id.rv_query);
                // A new grid adapter and layout manager are built every time a row is bound,
                // backed directly by that row's article list.
                typeAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>
                        (R.layout.item_media_type, item.getShoplist()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final NewBean item) {
                        ImageView iv_icon = helper.getView(R.id.iv_icon);
                        if (!TextUtils.isEmpty(item.getSmallImage())) {
                            GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_icon);
                        }
                        helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", item.getWebUrl());
                                bundle.putString("title", item.getTitle());
                                bundle.putString("imgUrl", item.getSmallImage());
                                // The numeric id is sent as a string, and type is "1", as for the
                                // main screen's ad.
                                bundle.putString("id", item.getId() + "");
                                bundle.putString("type", "1");
                                startActivitys(mContext, Html5Activity.class, bundle);
                            }
                        });
                    }
                };
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(typeAdapter);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvPeopleQuery.setLayoutManager(layoutManager);
        rvPeopleQuery.setAdapter(adapter);
        srlQuery.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlQuery.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getShop1Data leaves index at the last column; without this reset the new walk
                // would start there and skip the earlier columns.
                index = 0;
                getColumn();
            }
        });
    }

    private void getShop1Data(String nodeid, final String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("nodeId", nodeid);
        params.put("pageNoNum", 1);
        // Page 1 with Integer.MAX_VALUE as page size asks for all of a column's articles in one
        // response.
        params.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, params);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // A response with a code other than 1 ends the chain, and the rows gathered so far
                // are shown.
                if (data.getCode() == 1) {
                    list.add(new ShopBean(name, data.getList()));
                    // Example with three columns: index 0 adds row 0 and moves to 1, index 1 adds
                    // row 1 and moves to 2, then 2 < 2 fails and all three rows are shown. Each
                    // request starts only from the previous one's callback, so the rows keep
                    // column order.
                    if (index < listtype.size() - 1) {
                        index++;
                        getShop1Data(listtype.get(index).getId(), listtype.get(index).getName());
                    } else {
                        adapter.setNewData(list);
                        srlQuery.setRefreshing(false);
                    }
                } else {
                    adapter.setNewData(list);
                    srlQuery.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed request ends the chain too; the rows gathered so far are shown.
                adapter.setNewData(list);
                srlQuery.setRefreshing(false);
            }

        }, false);

    }

    /**
     * Reassigning list leaves the adapter holding its previous list object, so the old rows stay
     * on screen until a walk ends and setNewData swaps in the new one.
     */
    private void getColumn() {
        // Rows are added again by getShop1Data, so they are gathered in a fresh list.
        list = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("parentColumnId", getIntent().getStringExtra("columnID"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, params);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean bean) {
                if (bean.getCode() == 1) {
                    listtype = bean.getList();
                    // 没有子栏目时直接结束刷新
                    if (listtype == null || listtype.isEmpty()) {
                        adapter.setNewData(list);
                        srlQuery.setRefreshing(false);
                        return;
                    }
                    // Starts the walk at index, which is 0 on the first load and after a refresh.
                    getShop1Data(listtype.get(index).getId(), listtype.get(index).getName());
                } else {
                    // On a code other than 1 the server message is shown and the spinner stops,
                    // but list is not pushed, so the rows already on screen stay.
                    FToast.show(mContext, bean.getMsg());
                    srlQuery.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed column request only stops the spinner; the rows on screen are kept.
                srlQuery.setRefreshing(false);
            }
        }, false);
    }
}
