/*
 * Shows a column's article list, with that column's sub-columns as a scrolling header, for the
 * infoId passed in the launching intent. onCreate reads the intent and builds both adapters in
 * initAdapter. It then starts getData for the first page of articles and getColumn for the
 * sub-columns, and the two requests complete independently. Paging state lives in pageNoNum, which
 * pull-to-refresh, load-more and the empty-view retry each reset or advance before calling
 * getData. Tapping a sub-column opens another instance of this screen for that sub-column, so the
 * hierarchy is browsed one level per screen.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/**
 * 村界界面
 */
public class VillageNewsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srlNews;

    /**
     * Article adapter, built by UserUtil.baseNewAdapter over listNews; it also carries the
     * sub-column list as its header.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapterColum;
    private List<NewBean> listNews = new ArrayList<>();
    private List<ColumnBean.ColumnData> listColum = new ArrayList<>();
    RecyclerView rvHead;
    String infoId,type;
    /**
     * 1-based page number sent to the server; when a later page fails, getData's callbacks roll it
     * back so the next load-more asks for the same page again.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_news);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String stitle = getIntent().getStringExtra("name");
        // The same id is sent as nodeId for articles and as parentColumnId for sub-columns.
        infoId = getIntent().getStringExtra("infoId");
        tvTitle.setText(stitle);

        // Adapters must exist before either request starts, because the callbacks write into them.
        initAdapter();
        getData();
        getColumn();
    }

    private void initAdapter() {
        // Sub-column rows; a tap passes the row's name and id under the same extras onCreate
        // reads, so the new screen lists that sub-column.
        adapterColum = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_head_colum, listColum) {
            @Override
            protected void convert(final BaseViewHolder helper, final ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                ImageView ivColum = helper.getView(R.id.iv_colum);
                GlideUtil.intoDefault(mContext, item.getUrl(), ivColum, item.getId());

                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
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

        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(adapter);

        View emptyView = getLayoutInflater().inflate(R.layout.layout_news_empty, null);
        View llOpen = emptyView.findViewById(R.id.ll_open);
        llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNoNum = 1;
                getData();
            }
        });

        // The sub-column list is a header of the article adapter, so it sits above the articles
        // and scrolls with them.
        View headerView = getLayoutInflater().inflate(R.layout.head_villagenews, null);
        rvHead = headerView.findViewById(R.id.rv_head);
        adapter.addHeaderView(headerView);
        rvHead.setLayoutManager(new LinearLayoutManager(mContext));
        rvHead.setAdapter(adapterColum);

        // The spinner is shown for the first load started in onCreate; every getData callback
        // turns it off.
        srlNews.setRefreshing(true);
        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });

        // Load-more advances the page before requesting; a failed response undoes the increment.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", infoId);
        map.put("pageNoNum", pageNoNum);
        // Ten articles per page; e.g. with a server total of 23, pages 1, 2 and 3 bring the list
        // to 10, 20 and 23, and at 23 loadMoreEnd stops further requests.
        map.put("pageSizeNum", 10);

        OkBase okbase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okbase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // A first-page response clears the old list whatever its code, so a refresh that
                // returns an error leaves an empty list, which notifyDataSetChanged below then
                // shows.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (newData.getCode() == 1) {
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // The list counts as complete only when the loaded count equals the server's
                    // total.
                    if (listNews.size() == newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    // Only later pages roll back; page 1 has no earlier page to return to.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, newData.getMsg());
                }

                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // A transport failure gets the same rollback as an error code, but shows no
                // message of its own here.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlNews.setRefreshing(false);
            }
        }, false);

    }

    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        // The sub-columns are appended to listColum; this request is made once, from onCreate.
        map.put("parentColumnId", infoId);
        OkBase okbase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okbase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean columnBean) {
                if (columnBean.getCode() == 1) {
                    listColum.addAll(columnBean.getList());
                    adapterColum.setNewData(listColum);

                } else {
                    FToast.show(mContext, columnBean.getMsg());
                }

            }
        }, false);

    }
}
