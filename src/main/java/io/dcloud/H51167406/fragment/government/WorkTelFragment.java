/*
 * Shows a paged phone directory, with a name and number per row, from the telephone-list endpoint,
 * ten entries per page, and opens the dialer when a row is tapped. onCreateView binds the views,
 * and initAdapter sets up the adapter, the refresh listener and the load-more listener.
 * lazyLoadData calls getData. Pull-to-refresh resets pageNoNum to 1 and load-more increments it,
 * and both then call getData. getData fills listNews, the list the adapter holds, and sets the
 * adapter's load-more state.
 */
package io.dcloud.H51167406.fragment.government;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.TelphoneBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTelFragment extends BaseFragment {


    @BindView(R.id.rv_tel)
    RecyclerView rvTel;
    @BindView(R.id.sw_tel)
    SwipeRefreshLayout swTel;

    private BaseQuickAdapter<TelphoneBean.TelData, BaseViewHolder> adapter;
    private List<TelphoneBean.TelData> listNews = new ArrayList<>();
    /**
     * Page currently requested, counting from 1; getData's rollback on failure keeps it in step
     * with what listNews holds.
     */
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_tel, container, false);
        ButterKnife.bind(this, view);

        initAdapter();

        return view;
    }

    private void initAdapter() {

        adapter = new BaseQuickAdapter<TelphoneBean.TelData, BaseViewHolder>(R.layout.item_work_tel, listNews) {
            @Override
            protected void convert(final BaseViewHolder helper, final TelphoneBean.TelData item) {
                helper.setText(R.id.tv_title, item.getPhoneName());
                helper.setText(R.id.tv_tel, item.getPhoneNumm());

                helper.setOnClickListener(R.id.ll_tel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number dialled is the same text shown in tv_tel.
                        callPhone(item.getPhoneNumm());
                    }
                });
            }

        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvTel.setLayoutManager(manager);
        rvTel.setAdapter(adapter);

        // 设置是否显示刷新动画
        swTel.setRefreshing(true);
        swTel.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        swTel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes getData clear listNews, so the results replace the list instead of
                // being appended.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented first; a failed reply for this page decrements it again, so the same
                // page is retried.
                pageNoNum++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNoNum", pageNoNum);
        paramsMap.put("pageSizeNum", 10);
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.telephoneList, paramsMap);
        finalOkGo.request(request, new Callback<TelphoneBean>() {
            @Override
            public void onSuccess(TelphoneBean bean) {
                // The list is cleared before the code check, so a page-1 reply with an error code
                // empties the directory, and notifyDataSetChanged shows it empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (bean.getCode() == 1) {
                    listNews.addAll(bean.getList());
                    adapter.setNewData(listNews);
                    // With 10 per page and a total of 27, the size goes 10, 20, 27; only the third
                    // equals the total and triggers loadMoreEnd.
                    if (listNews.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                } else {
                    FToast.show(mContext, bean.getMsg());
                    adapter.notifyDataSetChanged();
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                swTel.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Only a load-more page is undone; page 1 stays at 1.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                swTel.setRefreshing(false);
            }
        }, false);
    }

    /**
     * ACTION_DIAL opens the dialer with a tel: URI built from the number but does not place the
     * call, so no call permission is needed here.
     */
    public void callPhone(String phoneNumber) {
        // 用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

}
