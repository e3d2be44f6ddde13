/*
 * Lists PK entries page by page, ten at a time, in a pull-to-refresh RecyclerView. onCreate sets
 * the title, builds the adapter over the shared list and loads page 1. Pull-to-refresh resets
 * pageNoNum to 1 and load-more increments it, and both then call getData. getData's callback owns
 * the list: page 1 clears it, a success appends the page, and the adapter is told whether more
 * pages remain. Tapping a row opens PkDetailActivity with the entry's id and cover URL.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import io.dcloud.H51167406.bean.PKBean;
import io.dcloud.H51167406.bean.PKData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PKListActivity extends BaseActivity {

    LinearLayout llBack;
    TextView tvTitle;

    RelativeLayout rlTitle;
    RecyclerView rvPk;

    BaseQuickAdapter<PKBean, BaseViewHolder> dataAdapter;
    /**
     * Backing list for the adapter; only getData's callback changes its contents.
     */
    ArrayList<PKBean> list = new ArrayList<>();
    SwipeRefreshLayout srlPk;
    /**
     * One-based page number sent with every request; refresh resets it, load-more raises it and a
     * failure rolls it back.
     */
    private int pageNoNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_k_list);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        tvTitle.setText("PK平台");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();
        getData();

    }

    private void initAdapter() {
        // Each row shows the cover, title and creation date, and opens the detail screen when
        // tapped.
        dataAdapter = new BaseQuickAdapter<PKBean, BaseViewHolder>(R.layout.item_pk_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, final PKBean item) {
                ImageView ivPk = (ImageView) helper.getView(R.id.iv_pk);
                GlideUtil.intoDefault(mContext, item.getCoverUrl(), ivPk);
                helper.setText(R.id.tv_pk_title, item.getTitle());
                helper.setText(R.id.tv_pk_date, item.getCreationDate());
                helper.setOnClickListener(R.id.ll_PK, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Both values are passed as strings; concatenating "" turns a null cover
                        // into the text "null".
                        bundle.putString("pkId", item.getId()+"");
                        bundle.putString("ImgUrl", item.getCoverUrl()+"");
                        BaseActivity.startActivitys(mContext, PkDetailActivity.class,bundle);
                    }
                });
            }
        };

        rvPk.setLayoutManager(new LinearLayoutManager(mContext));
        rvPk.setAdapter(dataAdapter);
        srlPk.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlPk.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });

        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request, and a failed load-more steps it back.
                pageNoNum++;
                getData();
            }
        });

    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.voteList, params);
        finalOkGo.request(okBase, new Callback<PKData>() {
            @Override
            public void onSuccess(PKData object) {
                // On page 1 the old rows are cleared before the response code is checked, so a
                // refresh that returns an error code leaves the list empty.
                if (pageNoNum == 1) {
                    list.clear();
                    dataAdapter.notifyDataSetChanged();
                }
                if (object.getCode() == 1) {
                    list.addAll(object.getList());
                    // setNewData receives the same list object that was just appended to, so the
                    // adapter shows every page loaded so far.
                    dataAdapter.setNewData(list);
                    // Paging stops when the accumulated row count equals the server's total: with
                    // a total of 23, the list holds 10, then 20, then 23 rows, and after the third
                    // page loadMoreEnd stops further requests.
                    if (list.size() == object.getPage().getTotal()) {
                        dataAdapter.loadMoreEnd();
                    } else {
                        dataAdapter.loadMoreComplete();
                    }

                } else {
                    FToast.show(mContext, object.getMsg());
                    // A rejected first page has no earlier page to fall back to, so only later
                    // pages roll back.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        dataAdapter.loadMoreFail();
                    }
                }
                // The refresh indicator is cleared on every outcome so the spinner does not stay
                // on.
                srlPk.setRefreshing(false);

            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // Network failures use the same rollback as an error code from the server.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    dataAdapter.loadMoreFail();
                }
                srlPk.setRefreshing(false);
            }
        }, true);
    }
}
