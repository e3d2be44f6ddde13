/*
 * Lists articles for one fixed node, ten per page, with pull-to-refresh and load-more; each row
 * opens its web page. The pageNoNum cursor is shared by the refresh listener, which resets it to
 * 1, the load-more listener, which increments it, and getData. getData sends the cursor, clears
 * listNews on page 1 and rolls the cursor back when a later page fails. Unlike the message screen,
 * the first fetch starts in onCreate before initAdapter creates the adapter and turns on the
 * spinner; the response callbacks use that adapter.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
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

public class MoreLiveActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_wonderful)
    RecyclerView rvWonderful;
    @BindView(R.id.srl_wonderful)
    SwipeRefreshLayout srlWonderful;
    /**
     * Accumulates all loaded pages; shared with the adapter and cleared only when page 1 is
     * requested.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;

    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_live);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("直播汾阳");
        getData();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_index_live, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_hd_title, item.getTitle());
                helper.setText(R.id.tv_hd_date, item.getPublishDate());
                ImageView ivHd = (ImageView) helper.getView(R.id.iv_hd);
                // Rows without a small image skip the image load.
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), ivHd);
                }
                helper.setOnClickListener(R.id.ll_hd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows with no web URL ignore taps; otherwise Html5Activity gets the url,
                        // title, image, the article id as a string and a fixed type "1".
                        if (!TextUtils.isEmpty(item.getWebUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getWebUrl());
                            bundle.putString("title", item.getTitle());
                            bundle.putString("imgUrl", item.getSmallImage());
                            bundle.putString("id", "" + item.getId());
                            bundle.putString("type", "1");
                            startActivitys(mContext, Html5Activity.class, bundle);
                        }

                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvWonderful.setLayoutManager(manager);
        rvWonderful.setAdapter(adapter);

        // The spinner is switched on for the load already started in onCreate; the callbacks
        // switch it off.
        srlWonderful.setRefreshing(true);
        srlWonderful.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlWonderful.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });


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
        // The node id is fixed, so this screen always queries the same node.
        map.put("nodeId", "680");
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // The list is cleared before the code check, so a rejected page-1 response leaves
                // it empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Example: with total 15, page 1 gives 10 items and load-more continues; page
                    // 2 brings the count to 15 and loadMoreEnd stops paging.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    adapter.notifyDataSetChanged();
                    // Stepping the cursor back lets the next load-more ask for the failed page
                    // again.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlWonderful.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A network failure keeps the loaded items and only rolls the cursor back for
                // pages after the first.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlWonderful.setRefreshing(false);

            }

        }, false);
    }
}
