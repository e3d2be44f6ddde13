/*
 * Shows a list of service sections, each holding a 3-column grid of items, with a TabLayout whose
 * tabs mirror the sections. getColumn fetches the child columns of a fixed parent column and
 * builds the tabs. It then calls getShop1Data once per column in turn, each request started from
 * the previous reply, and gives the collected sections to the adapter when the reply for the last
 * column arrives. Choosing a tab scrolls the list through moveToPosition, and scrolling by the
 * user moves the tab. isRecyclerScroll keeps those two paths apart, while canScroll and
 * scrollToPosition carry a second scroll step for targets that were off screen.
 */
package io.dcloud.H51167406.fragment.service;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.bean.ShopBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.GridDividerItemDecoration;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PeoPleQueryFragment extends BaseFragment {
    LinearLayout llBack;
    TextView tvTitle;
    TabLayout tabType;
    RecyclerView rvPeopleQuery;
    /**
     * Sections are appended in the order the requests complete, which is the order of listtype
     * because each request waits for the previous reply, so row i matches tab i.
     */
    private List<ShopBean> list = new ArrayList<>();
    private BaseQuickAdapter<ShopBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<NewBean, BaseViewHolder> typeAdapter;
    LinearLayoutManager linearLayoutManager;
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();
    /**
     * Position in listtype of the column whose items are being fetched, advanced by getShop1Data's
     * callback.
     */
    private int index = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.fragment_people_query, container,
                false);
        ButterKnife.bind(this, mRoot);
        llBack.setVisibility(View.GONE);
        tvTitle.setText("便民服务");
        initAdapter();
        getColumn();
        return mRoot;
    }

    private void initAdapter() {
        // Each bind creates a fresh inner adapter for that section's items and assigns it to the
        // typeAdapter field, so the field holds only the adapter of the row bound last.
        adapter = new BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_query, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ShopBean item) {
                helper.setText(R.id.tv_type, item.getType());

                RecyclerView rv = helper.getView(R.id.rv_query);
                typeAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_people_query, item.getShoplist()) {

                    @Override
                    protected void convert(BaseViewHolder helper, final NewBean item) {
                        helper.setText(R.id.tv_title, item.getTitle());

                        ImageView iv_icon = helper.getView(R.id.iv_icon);
                        if (!TextUtils.isEmpty(item.getSmallImage()))
                            GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_icon);

                        helper.setVisible(R.id.tv_title, View.VISIBLE);
                        helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserUtil.startNew(mContext, item);
                            }
                        });
                    }
                };
                // Rows are recycled, so without this check every rebind would stack another
                // divider decoration on the same inner RecyclerView.
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new GridDividerItemDecoration(3, getResources().getColor(R.color.line_color)));
                }
                rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv.setAdapter(typeAdapter);
            }
        };
        linearLayoutManager = new LinearLayoutManager(mContext);
        rvPeopleQuery.setLayoutManager(linearLayoutManager);
        rvPeopleQuery.setAdapter(adapter);
        // ACTION_DOWN marks the scroll as user-driven; returning false leaves the touch to the
        // RecyclerView's own handling.
        rvPeopleQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isRecyclerScroll = true;
                }
                return false;
            }
        });

        rvPeopleQuery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of moveToPosition's off-screen case: after smoothScrollToPosition
                // has brought the target into view, the next state change calls moveToPosition
                // again, which now finds it visible and scrolls it to the top; canScroll is
                // cleared first so this runs once.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(linearLayoutManager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // During a tab-driven scroll isRecyclerScroll is false, so the tab is not pushed
                // back; lastPos skips the tab update while the first visible row stays the same.
                if (isRecyclerScroll) {//recycler正在自然滑动
                    int pos = linearLayoutManager.findFirstVisibleItemPosition();
                    if (lastPos != pos) {
                        tabType.setScrollPosition(pos, 0f, true);
                    }
                    lastPos = pos;
                }
            }
        });
    }

    /**
     * Set when a tab targets a row below the visible range; consumed by onScrollStateChanged.
     */
    private boolean canScroll;
    private int scrollToPosition;
    /**
     * True from the user's touch down until a tab is selected.
     */
    private boolean isRecyclerScroll;
    private int lastPos;

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //获取服务列表
    private void getShop1Data(String columnId, final String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", columnId);
        // Page 1 with a page size of Integer.MAX_VALUE asks for the whole section in one request.
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", Integer.MAX_VALUE);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);

        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {

                // A reply with any other code still adds an empty section, so a section is added
                // for each reply and rows stay aligned with tabs.
                if (response.getCode() == 1) {
                    list.add(new ShopBean(name, response.getList()));
                } else {
                    list.add(new ShopBean(name, new ArrayList<NewBean>()));
                }
                FLog.d("index===" + index + "listtype===" + listtype.size());
                // With three columns, replies for index 0 and 1 start the requests for index 1 and
                // 2, and the reply for index 2 hands the list to the adapter.
                if (index < listtype.size() - 1) {
                    index++;
                    getShop1Data(listtype.get(index).getId(), listtype.get(index).getName());
                } else {
                    adapter.setNewData(list);
                }
            }

        }, false);
    }

    //查询服务
    private void getColumn() {
        // Resetting the cursor and both lists makes a repeated call start again from the first
        // column instead of appending to earlier results.
        index = 0;
        listtype.clear();
        list.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", "586");

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);

        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean response) {

                if (response.getCode() == 1) {
                    // get(index) on an empty list throws IndexOutOfBoundsException, so the item
                    // requests start only when listtype has entries.
                    listtype = response.getList();
                    // Tabs are built from the full column list before any item request is made.
                    initTab();
                    if (!listtype.isEmpty()) {
                        getShop1Data(listtype.get(index).getId(), listtype.get(index).getName());
                    }

                } else {
                    // On failure only the message is shown; no tabs or sections are built.
                    FToast.show(mContext, response.getMsg());
                }
            }
        }, false);
    }

    /**
     * Tabs are added in listtype order, the same order the sections are fetched in, so tab
     * position equals row position.
     */
    private void initTab() {
        tabType.setTabTextColors(getResources().getColor(R.color.tab_black), getResources().getColor(R.color.theme_color));
        tabType.removeAllTabs();
        for (int i = 0; i < listtype.size(); i++) {
            tabType.addTab(tabType.newTab().setText(listtype.get(i).getName()));
        }
        tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int pos = tab.getPosition();
                // Stops onScrolled from moving the tab while this programmatic scroll runs, until
                // the next touch down.
                isRecyclerScroll = false;
                moveToPosition(linearLayoutManager, rvPeopleQuery, pos);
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
     * Three cases, e.g. with rows 2 to 5 visible: pos 1 scrolls up with smoothScrollToPosition;
     * pos 4 scrolls by the top of child 4 - 2 = 2, putting that row at the top; pos 8 can only be
     * scrolled into view at the bottom, so it is stored for a second step.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int pos) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (pos <= firstItem) {
            mRecyclerView.smoothScrollToPosition(pos);
        } else if (pos <= lastItem) {
            // Children are indexed from the first visible row, hence the offset by firstItem.
            int top = mRecyclerView.getChildAt(pos - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            mRecyclerView.smoothScrollToPosition(pos);
            scrollToPosition = pos;
            canScroll = true;
        }
    }
}
