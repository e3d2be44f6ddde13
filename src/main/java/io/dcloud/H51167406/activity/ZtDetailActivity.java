/*
 * Shows one topic's article list. onCreate reads the topic name, description, id and banner image
 * from the launching Intent; getData then requests a page of articles for that id, and initAdapter
 * builds the list with a header holding the name and description. The page counter pageNoNum and
 * the list listNews are shared by the pull-to-refresh listener, the load-more listener and the
 * request callbacks. Refresh resets the counter to 1 and load-more raises it. Each response either
 * replaces or extends listNews and tells the adapter whether more pages remain.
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

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class ZtDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srlNews;
    @BindView(R.id.ll_village)
    LinearLayout llVillage;
    @BindView(R.id.iv_zt)
    ImageView ivZt;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    private int pageNoNum = 1;
    private TextView tv_title_zt;
    private TextView tv_title_content;
    String title;
    String titleContent;
    String infoId;
    String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zt_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(llVillage);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null for a missing extra. title and titleContent are only shown
        // in the header text, while infoId becomes the specialId request parameter.
        title = getIntent().getStringExtra("name");
        titleContent = getIntent().getStringExtra("titleContent");
        infoId = getIntent().getStringExtra("infoId");
        img = getIntent().getStringExtra("img");
        GlideUtil.intoDefault(mContext, img, ivZt);
        // The request starts before the adapter is built, and its callbacks use adapter and
        // srlNews. They therefore rely on initAdapter having run by the time a response is
        // handled.
        getData();
        initAdapter();
    }

    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(manager);
        // Inflated with no parent and added as an adapter header, so the topic name and
        // description sit above the article rows.
        View headerZt = getLayoutInflater().inflate(R.layout.layout_zt_head, null);
        tv_title_zt = (TextView) headerZt.findViewById(R.id.tv_title_zt);
        tv_title_content = (TextView) headerZt.findViewById(R.id.tv_title_content);
        adapter.addHeaderView(headerZt);
        tv_title_zt.setText(title);
        tv_title_content.setText(titleContent);
        rvNews.setAdapter(adapter);

        // Shows the spinner for the first load started in onCreate; both callbacks in getData turn
        // it off again.
        srlNews.setRefreshing(true);
        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear listNews before adding, so a refresh
                // replaces the list instead of appending to it.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request and lowered again if the
                // request fails.
                pageNoNum++;
                getData();
            }
        });
    }


    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("specialId", infoId);
        map.put("pageNoNum", pageNoNum);
        // Pages hold 10 items. With a reported total of 25, pages 1, 2 and 3 bring listNews to 10,
        // 20 and 25, and only the third matches the total.
        map.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // The clear happens before the code check, so a refresh answered with a code other
                // than 1 leaves an empty list on screen.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (newData.getCode() == 1) {
                    listNews.addAll(newData.getList());

                    adapter.setNewData(listNews);
                    // End of data is detected only when the accumulated count equals the reported
                    // total exactly; otherwise load-more stays enabled for another page.
                    if (listNews.size() == newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, newData.getMsg());
                    adapter.notifyDataSetChanged();
                    // Only load-more pages roll the counter back; a first-page error keeps
                    // pageNoNum at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A transport failure leaves listNews untouched, so a failed refresh keeps the old
                // items visible.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlNews.setRefreshing(false);
            }
        }, false);
    }

}
