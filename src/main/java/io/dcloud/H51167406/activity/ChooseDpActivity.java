/*
 * Lists departments page by page and lets the user mark one; tapping tv_ok returns it to the
 * caller as the "data" extra with result code 10086. Paging follows the same rules as the other
 * lists: pageNoNum resets on refresh and grows on load-more, and getData's callbacks clear the
 * list on page 1 and roll back a later page that fails. Tapping a row calls setChecked, which
 * marks only that item and stores it in checkBean, and convert then colours the marked name with
 * the theme colour. checkBean stays null until a row is tapped, so confirming earlier returns a
 * null extra.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import io.dcloud.H51167406.bean.DepartBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//选择部门
public class ChooseDpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;
    @BindView(R.id.srl_choose)
    SwipeRefreshLayout srlChoose;
    BaseQuickAdapter<DepartBean.DepartData, BaseViewHolder> adapter;
    List<DepartBean.DepartData> list = new ArrayList<>();
    /**
     * The last tapped item, the same object whose check flag is set in list. It is what tv_ok
     * sends back.
     */
    DepartBean.DepartData checkBean;
    /**
     * One-based page cursor shared by refresh, load-more and the rollback in getData's callbacks.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_dp);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("找TA投诉");
        initClick();
        initAcapter();
        getData();
    }

    private void initAcapter() {
        adapter = new BaseQuickAdapter<DepartBean.DepartData, BaseViewHolder>(R.layout.item_depart, list) {
            @Override
            protected void convert(BaseViewHolder helper, DepartBean.DepartData item) {
                helper.setText(R.id.tv_name, item.getName());
                // The colour is chosen from the item's own check flag, so every row repaints
                // correctly after notifyDataSetChanged.
                helper.setTextColor(R.id.tv_name, item.isCheck() ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, so it matches the current list even
                        // after rows above it have changed.
                        setChecked(helper.getAdapterPosition());
                    }
                });
            }
        };

        rvChoose.setLayoutManager(new LinearLayoutManager(mContext));
        rvChoose.setAdapter(adapter);
        srlChoose.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        srlChoose.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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

    /**
     * Walks every item so that the one marked before loses its flag. For example, tapping position
     * 2 after position 0 sets item 0 false and item 2 true. A position outside the list leaves
     * nothing marked and checkBean unchanged.
     */
    private void setChecked(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                list.get(i).setCheck(true);
                checkBean = list.get(i);
            } else {
                list.get(i).setCheck(false);
            }
        }
        // A full redraw repaints both the newly marked row and the one marked before.
        adapter.notifyDataSetChanged();
    }


    private void initClick() {
        llBack.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // One listener serves both views registered in initClick.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                // checkBean is sent as it stands, possibly null if no row was ever tapped.
                intent.putExtra("data", checkBean);
                // The caller reads this result code in its onActivityResult.
                setResult(10086, intent);
                finish();
                break;
        }
    }


    private void getData() {


        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.orgList, params);
        finalOkGo.request(okBase, new Callback<DepartBean>() {
            @Override
            public void onSuccess(DepartBean result) {
                // Cleared before the code check, so a failed first page shows an empty list.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (result.getCode() == 1) {
                    list.addAll(result.getList());
                    adapter.setNewData(list);
                    // Load-more stops once the accumulated size equals the server's total. Ten per
                    // page, so a total of 23 ends after page 3.
                    if (list.size() == result.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                } else {
                    FToast.show(mContext, result.getMsg());
                    adapter.notifyDataSetChanged();
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlChoose.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Only a failed load-more page is rolled back; page 1 stays at 1.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlChoose.setRefreshing(false);
            }
        }, false);
    }
}
