/*
 * Shows the child columns of one parent column as a vertical list. The title and the parent code
 * come from the launching intent's title and code extras. getColumn fetches the list into
 * listNews, which the adapter renders, and pull-to-refresh calls getColumn again. Tapping a row
 * opens VillageNewsActivity with that column's name and id.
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

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ColumnBean;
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

public class SpecialActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvSpecial;
    SwipeRefreshLayout srlSpecial;

    private List<ColumnBean.ColumnData> listNews = new ArrayList<>();
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    /**
     * Stays 1 everywhere in this class, so each response replaces the list instead of adding a
     * page.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        ButterKnife.bind(SpecialActivity.this);
        // 设置头部颜色自定义
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getIntent().getStringExtra("title"));

        getColumn();

        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_index_zt, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_hd_title, item.getName());
                ImageView iv_hd = helper.getView(R.id.iv_hd);
                // An empty URL skips the image load, leaving iv_hd as it is.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext,
                            item.getUrl(),
                            iv_hd, item.getId());
                }
                helper.setOnClickListener(R.id.ll_hd, new View.OnClickListener() {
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSpecial.setLayoutManager(layoutManager);
        rvSpecial.setAdapter(adapter);

        // Shows the spinner for the first load, which onCreate has already started.
        srlSpecial.setRefreshing(true);
        srlSpecial.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlSpecial.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getColumn();
            }
        });
    }

    private void getColumn() {
        HashMap<String, Object> params = new HashMap<>();
        // The code extra becomes the parentColumnId query value, and the reply lists that column's
        // children.
        params.put("parentColumnId", getIntent().getStringExtra("code"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, params);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean res) {
                // The old rows are dropped before the code is checked. A code other than 1
                // therefore leaves the list empty, and notifyDataSetChanged then shows it empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (res.getCode() == 1) {
                    listNews.addAll(res.getList());
                    // setNewData gets the same listNews object the adapter was built with.
                    adapter.setNewData(listNews);
                } else {
                    adapter.notifyDataSetChanged();
                    FToast.show(mContext, res.getMsg());
                }
                // The spinner stops for both codes.
                srlSpecial.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo eInfor) {
                super.onFailed(eInfor);
                srlSpecial.setRefreshing(false);
            }
        }, false);
    }
}
