/*
 * Shows a paged list of articles for the node whose id and title are passed in the intent as
 * "infoId" and "name". onCreate sends the first request and builds the adapter. getData fills
 * listNews, the list the adapter is built on, and pageNoNum tracks which page is being asked for.
 * Pull-to-refresh sets the page back to 1, and load-more raises it by one. A row that has been
 * opened turns its title grey.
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
import java.util.Map;

/**
 * 描述：专题新闻
 */
public class ZTNewsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srlNews;

    /**
     * The adapter is built on this list, and getData clears and extends it in place.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * The page being asked for, starting at 1. A failed later page lowers it again so the next
     * load-more asks for the same page.
     */
    private int pageNoNum = 1;
    String type;
    String infoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z_t_news);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("name");
        // The intent's "infoId" is sent as the node id in every page request.
        infoId = getIntent().getStringExtra("infoId");
        tvTitle.setText(title);

        getData();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_zt_news, listNews) {
            @Override
            protected void convert(final BaseViewHolder helper, final NewBean item) {
                // Rows marked as read show a grey title and the others a dark one; this flag lives
                // only in the bean, so it holds for as long as the bean is in the list.
                if (item.isLookInfo()) {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.grey));
                } else {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_font));
                }

                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getDescription());
                ImageView ivImg = helper.getView(R.id.iv_img);
                // The node id is passed to the image helper along with the image URL and the
                // target view.
                GlideUtil.intoDefault(mContext, item.getSmallImage(), ivImg, item.getNodeId() + "");

                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserUtil.startNew(mContext, item);
                        // The row is marked read after the article is opened, and its position is
                        // taken at click time so the right row is redrawn.
                        item.setLookInfo(true);
                        int position = helper.getAdapterPosition();
                        notifyItemChanged(position);
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(adapter);

        // Shows the spinner for the request that onCreate has already sent.
        srlNews.setRefreshing(true);
        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        //加载完成、预加载（上拉）
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("nodeId", infoId);
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, params);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // On page 1 the old rows are dropped before the code is checked, so a refresh that
                // comes back with an error code leaves an empty list.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);

                    // With a page size of 10 and a total of 25, the third reply brings the count
                    // to 25, which equals the total, so it calls loadMoreEnd.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    // A failed later page rolls the counter back and marks the load as failed. For
                    // page 1, the cleared list is redrawn instead.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A transport failure on page 1 keeps the rows already shown and only stops the
                // spinner.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlNews.setRefreshing(false);
            }
        }, false);
    }
}
