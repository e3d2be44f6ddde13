/*
 * Shows a two-column, pull-to-refresh grid of video entries filtered by the vodType from the
 * intent, and opens MoviePlayDetailActivity for a tapped entry. onCreate sets the title and binds
 * the views. initAdapter then builds the grid and its refresh and load-more listeners, and
 * getMoreData loads page one. pageNoNum is shared between those listeners and the request
 * callback: refresh sets it to 1, load-more adds 1, and a failed later page subtracts 1 again.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.MediaBean;
import io.dcloud.H51167406.bean.RoundCornerImageView;
import io.dcloud.H51167406.bean.VodDataListBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 网络电影
 */
public class MoreMovieActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srlNews;
    BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder> adapter;
    /**
     * Holds every loaded page's rows; the adapter renders this same list.
     */
    List<MediaBean.ListBean.VodDataBean> list = new ArrayList<>();
    int pageNoNum = 1;
    /**
     * Read once from the intent and reused in the query, the row layout and the bundle sent to the
     * detail screen.
     */
    String vodType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_movie);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText(getIntent().getStringExtra("title"));
        vodType = getIntent().getStringExtra("vodType");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        getMoreData();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder>(R.layout.item_more_movie, list) {
            @Override
            protected void convert(BaseViewHolder holder, MediaBean.ListBean.VodDataBean item) {
                RoundCornerImageView rcImg = holder.getView(R.id.iv_media);
                // Border sizes go through dp2px so they scale with screen density.
                rcImg.setBorder(SizeUtils.dp2px(5), SizeUtils.dp2px(1), getResources().getColor(R.color.line_color));
                GlideUtil.intoDefault(mContext, item.getVodPic(), rcImg, "" + item.getSubjectId());
                holder.setText(R.id.tv_title, item.getVodTitle());
                holder.setText(R.id.tv_source, item.getVodSource());
                // The episode count is the size of caseInfoList, so 12 entries show 全12集.
                holder.setText(R.id.tv_num, "全" + item.getCaseInfoList().size() + "集");
                // vodType is fixed for the activity, so either every row hides the count or none
                // does.
                if (vodType.equals("1")){
                    holder.setVisible(R.id.tv_num,View.GONE);
                }
                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the subject id as a string under the
                        // lowercase key subjectId, plus the same vodType.
                        bundle.putString("subjectId", "" + item.getSubjectId());
                        bundle.putString("vodType",vodType);
                        startActivitys(mContext, MoviePlayDetailActivity.class, bundle);

                    }
                });
            }
        };

        // Two items per row.
        rvNews.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvNews.setAdapter(adapter);

        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the success path clear the list before adding rows.
                pageNoNum = 1;
                getMoreData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before fetching; getMoreData's failure paths roll it back.
                pageNoNum++;
                getMoreData();
            }
        });
    }

    private void getMoreData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        // typeId is fixed at 4 here, and vodType narrows the result further; ten rows per page.
        params.put("typeId", 4);
        params.put("vodType",vodType);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowMore, params);
        finalOkGo.request(okBase, new Callback<VodDataListBean>() {
            @Override
            public void onSuccess(VodDataListBean bean) {
                // Page 1 replaces the list and later pages append. The clear happens only after a
                // successful code check.
                if (bean.getCode() == 1) {
                    if (pageNoNum == 1)
                        list.clear();
                    list.addAll(bean.getList());
                    adapter.setNewData(list);
                    // The grid stops asking for pages once rows loaded equal the server total. For
                    // a total of 15, page 1 gives 10 rows and page 2 gives 5, and loadMoreEnd runs
                    // after page 2.
                    if (list.size() == bean.getPage().getTotal())
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                } else {
                    FToast.show(mContext, bean.getMsg());
                    // A failed page 2, for example, drops pageNoNum back to 1, so the next
                    // load-more asks for page 2 again.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // Clears the refresh indicator on both code branches.
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // Network or parse failures use the same rollback as a non-1 code, after the base
                // handling in Callback.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlNews.setRefreshing(false);
            }
        }, true);
    }

}
