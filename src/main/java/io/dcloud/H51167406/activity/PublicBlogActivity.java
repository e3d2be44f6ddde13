/*
 * Builds a collection page from three article-list requests: a three-column grid of all node "777"
 * items, a banner of up to five node "776" items, and a paged list of node "776" news below the
 * banner. The requests run as a chain: grid, then banner, then news. Only the news step stops the
 * refresh spinner. Pull-to-refresh restarts the chain from page 1, while load-more calls getData
 * alone for the next page. Grid items with a web URL open in Html5Activity, and banner taps are
 * passed to UserUtil.startNew.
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
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.HomequwenAdapter;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.MyRecyclerView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicBlogActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_blog)
    RecyclerView rvBlog;
    @BindView(R.id.rv_book)
    MyRecyclerView rvBook;
    @BindView(R.id.srl_public_blog)
    SwipeRefreshLayout srlPublicBlog;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter, typeAdapter;
    HomequwenAdapter bannerAdapter;
    /**
     * listtype feeds the grid, listbanner the banner and listNews the news list; each one is
     * cleared and refilled in place rather than replaced.
     */
    private List<NewBean> listtype = new ArrayList<>(), listbanner = new ArrayList<>(), listNews = new ArrayList<>();
    /**
     * The news page number: it is reset to 1 by refresh, raised by each load-more, and lowered
     * again when a later page fails to load.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_blog);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("汇聚");
        initAdapter();
        // Each step starts the next once its reply arrives or fails, so getData always runs and
        // stops the refresh spinner.
        getWangmeiData();
    }

    private void initAdapter() {
        typeAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_blog_list, listtype) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView ivImg = helper.getView(R.id.iv_img);
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), ivImg);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Grid items without a web URL do nothing when tapped.
                        if (!TextUtils.isEmpty(item.getWebUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getWebUrl());
                            bundle.putString("title", item.getTitle());
                            bundle.putString("imgUrl", item.getSmallImage());
                            bundle.putString("id", item.getId() + "");
                            bundle.putString("type", "1");
                            startActivitys(
                                    mContext,
                                    Html5Activity.class,
                                    bundle
                            );
                        }
                    }
                });

            }
        };
        // The grid shows three items per row.
        rvBlog.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvBlog.setAdapter(typeAdapter);

        // The news adapter is whatever UserUtil.baseNewAdapter returns for the still-null field
        // and listNews. The banner header is added to it, so the banner scrolls with the news.
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        View view = getLayoutInflater().inflate(R.layout.layout_head_huiju, null);
        adapter.addHeaderView(view);
        rvBook.setLayoutManager(new LinearLayoutManager(mContext));
        rvBook.setAdapter(adapter);
        RollPagerView bannerView = view.findViewById(R.id.vp_huiju);
        bannerAdapter = new HomequwenAdapter(bannerView, mContext, listbanner);
        bannerView.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.theme_color),
                getResources().getColor(R.color.silver)));
        bannerView.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListerner(new HomequwenAdapter.ItemClickListener() {
            @Override
            public void onClick(NewBean bean) {
                UserUtil.startNew(mContext, bean);
            }
        });
        srlPublicBlog.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlPublicBlog.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getData clear the news list before it adds the new
                // first page.
                pageNoNum = 1;
                getWangmeiData();

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and getData's failure paths lower it
                // again, so the next load-more asks for the same page.
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * Fetches one page of ten node "776" items. p1 is 3 here and 2 in the banner request, which is
     * what separates the two lists drawn from the same node.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "776");
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        map.put("p1", 3);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // On page 1 the old news is dropped before the reply's code is checked, so a
                // page-1 reply with an error code leaves the list empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                    adapter.notifyDataSetChanged();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Paging ends when the loaded count equals the server's total. For example, a
                    // total of 23 is reached after pages of 10, 10 and 3; until then the adapter
                    // may ask for more.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    // Only a later page is rolled back, because page 1 has no earlier page and no
                    // load-more to fail.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlPublicBlog.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A failed request on page 1 keeps the old news, since the clear above only runs
                // in onSuccess.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlPublicBlog.setRefreshing(false);
            }
        }, false);
    }

    private void getBannerData() {
        // The banner is emptied before the request, so a failed or rejected reply leaves it empty
        // rather than stale.
        listbanner.clear();
        bannerAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "776");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", 5);
        map.put("p1", 2);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                if (data.getCode() == 1) {
                    listbanner.addAll(data.getList());
                    bannerAdapter.update(listbanner);
                }
                // News starts once the banner reply arrives.
                getData();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                getData();
            }
        }, false);
    }

    private void getWangmeiData() {
        // The grid is emptied first as well; a failed or rejected reply leaves it empty, and the
        // chain still moves on to the banner.
        listtype.clear();
        typeAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "777");
        map.put("pageNoNum", 1);
        // Integer.MAX_VALUE as the page size asks for every grid item in a single page, so the
        // grid has no paging.
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                if (data.getCode() == 1) {
                    listtype.addAll(data.getList());
                    typeAdapter.setNewData(listtype);
                }
                // The banner is requested once the grid reply arrives.
                getBannerData();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                getBannerData();
            }
        }, false);
    }
}
