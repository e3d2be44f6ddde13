/*
 * Lists the articles of one node, given by the "NodeId" and "title" intent extras, as a two-column
 * staggered image grid, ten per page. getData requests page pageNoNum. Pull-to-refresh resets the
 * page to 1, and load-more advances it, and each response either replaces listNews or extends it.
 * A failed or rejected later page moves pageNoNum back, so the next load-more asks for the same
 * page. Tapping an item opens ImagesFYDetailActivity with the item's id as "infoId".
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import io.dcloud.sxys.view.GridDividerItemDecoration;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImagesFenYangActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llRight;
    RecyclerView rvShortVideo;
    SwipeRefreshLayout srlImg;
    LinearLayout llBack;
    RelativeLayout rlTitle;

    /**
     * The adapter and getData both use this list, and setNewData is passed the same list again.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * The page last requested, starting at 1.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_fen_yang);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        getData();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_images_yxfy, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                ImageView imageView = helper.getView(R.id.iv_video);
                GlideUtil.intoDefault(mContext, item.getSmallImage(), imageView, item.getId() + "");
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("infoId", item.getId() + "");
                        startActivitys(mContext, ImagesFYDetailActivity.class, bundle);
                    }
                });
            }
        };
        rvShortVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Adding the divider only when none exists keeps a second initAdapter run on the same view
        // from stacking dividers.
        if (rvShortVideo.getItemDecorationCount() == 0) {
            rvShortVideo.addItemDecoration(new GridDividerItemDecoration(5, getResources().getColor(R.color.line_color)));
        }
        rvShortVideo.setAdapter(adapter);

        srlImg.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlImg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to 1 before the request makes the response clear listNews and refill
                // it from page 1.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before the request. getData's failure paths undo this.
                pageNoNum = pageNoNum + 1;
                getData();
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the whole node by its id and title, not a single item.
                ShareUtils.showYXFYShare(mContext, finalOkGo, getIntent().getStringExtra("NodeId"), getIntent().getStringExtra("title"));
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getIntent().getStringExtra("title"));
    }


    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", getIntent().getStringExtra("NodeId"));
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, params);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData json) {
                // The clear happens after the code check, so only a successful first-page response
                // empties the backing list.
                if (json.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(json.getList());
                    adapter.setNewData(listNews);
                    // Loading more stops once the collected count reaches the server total. For
                    // example, a total of 25 gives 10, then 20, then 25, and the third response
                    // ends it.
                    if (listNews.size() >= json.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, json.getMsg());
                    // Errors on the first page leave pageNoNum at 1 and skip loadMoreFail, so only
                    // the refresh spinner is stopped.
                    if (pageNoNum > 1) {
                        pageNoNum = pageNoNum - 1;
                        adapter.loadMoreFail();
                    }
                }
                // Runs on both branches so the pull-to-refresh spinner always stops.
                srlImg.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback as a rejected response: a failed later page returns to the
                // previous page number.
                if (pageNoNum > 1) {
                    pageNoNum = pageNoNum - 1;
                    adapter.loadMoreFail();
                }
                srlImg.setRefreshing(false);
            }
        }, false);

    }
}
