/*
 * Shows one city-life category as a paged, pull-to-refresh list, with the category taken from the
 * "code" argument that newInstance sets. onCreateView binds the views, reads the code, decides
 * whether the publish button appears and calls initAdapter, which wires the row adapter and the
 * refresh and load-more listeners. The base class's lazyLoadData then runs getData for the first
 * page. getData and both listeners share pageNoNum and list: each response appends to list, page 1
 * replaces it, and a failed load-more rolls the page back.
 */
package io.dcloud.H51167406.fragment.life;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.CityLIfeDetailActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.PushCityLIfeActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.CityLIfeBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityLifeFragment extends BaseFragment {

    RecyclerView rvCityLife;
    SwipeRefreshLayout srlCityLife;
    TextView tvPush;
    /**
     * Row adapter backed directly by list, so getData mutates list and then hands the same
     * instance back through setNewData.
     */
    BaseQuickAdapter<CityLIfeBean.CityLifeData, BaseViewHolder> adapter;
    private List<CityLIfeBean.CityLifeData> list = new ArrayList<>();
    /**
     * One-based page index sent as pageNoNum; refresh resets it, load-more advances it, and a
     * failed later page steps it back.
     */
    private int pageNoNum = 1;
    private String code;

    public static CityLifeFragment newInstance(String code) {
        CityLifeFragment fragment = new CityLifeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_life, container, false);
        ButterKnife.bind(this, view);
        // Requires arguments built by newInstance with a non-null code, since equals is called on
        // it here and again in the publish click handler.
        code = getArguments().getString("code");
        // Publishing is offered only for "zhaoping" and "xinxigang", the two categories that map
        // to a classify value in the click handler.
        if (code.equals("zhaoping") || code.equals("xinxigang")) {
            tvPush.setVisibility(View.VISIBLE);
        } else {
            tvPush.setVisibility(View.GONE);
        }
        initAdapter();
        return view;
    }

    private void initAdapter() {
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in goes to LoginActivity; a logged-in user reaches
                // PushCityLIfeActivity only when UserUtil.isRove returns true.
                if (SpUtil.getBoolean("is_login")) {
                    if (UserUtil.isRove(mContext, finalOkGo)) {
                        Bundle bundle = new Bundle();
                        if (code.equals("zhaoping")) {
                            bundle.putString("classify", "1");//1=招聘，2=信息
                        } else if (code.equals("xinxigang")) {
                            bundle.putString("classify", "2");
                        }
                        startActivitys(mContext, PushCityLIfeActivity.class, bundle);
                    }
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        adapter = new BaseQuickAdapter<CityLIfeBean.CityLifeData, BaseViewHolder>(R.layout.item_city_life, list) {
            @Override
            protected void convert(BaseViewHolder helper, CityLIfeBean.CityLifeData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getBeforeDate());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        startActivitys(mContext, CityLIfeDetailActivity.class, bundle);
                    }
                });
                ImageView view = helper.getView(R.id.iv_img);
                // Three display cases by image count: none hides both image areas, exactly one
                // loads into the single ImageView, and two or more show the three-column grid.
                if (item.getImages() == null || item.getImages().size() == 0) {
                    helper.setVisible(R.id.rl_img, View.GONE);
                    helper.setVisible(R.id.rv_img, View.GONE);
                } else {
                    if (item.getImages().size() == 1) {
                        GlideUtil.intoDefault(mContext, item.getImages().get(0).getImage().trim(), view);
                        helper.setVisible(R.id.rl_img, View.VISIBLE);
                        helper.setVisible(R.id.rv_img, View.GONE);
                    } else {
                        helper.setVisible(R.id.rl_img, View.GONE);
                        helper.setVisible(R.id.rv_img, View.VISIBLE);

                    }
                }
                // The grid adapter is attached for every row, including rows whose grid is hidden;
                // imgAdapter is reassigned on each bind, so it refers to the most recently bound
                // row's adapter.
                RecyclerView rv_img = helper.getView(R.id.rv_img);
                imgAdapter = new BaseQuickAdapter<CityLIfeBean.ImageBean, BaseViewHolder>(R.layout.item_city_life_img, item.getImages()) {
                    @Override
                    protected void convert(BaseViewHolder helper, CityLIfeBean.ImageBean item) {
                        ImageView view = helper.getView(R.id.iv_huodong);
                        GlideUtil.intoDefault(mContext, item.getImage().trim(), view);
                    }
                };
                rv_img.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv_img.setAdapter(imgAdapter);
            }
        };
        rvCityLife.setLayoutManager(new LinearLayoutManager(mContext));
        rvCityLife.setAdapter(adapter);

        // The spinner is shown up front because the first fetch comes from lazyLoadData rather
        // than from a swipe; getData's callbacks turn it off.
        srlCityLife.setRefreshing(true);
        srlCityLife.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlCityLife.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so getData sends the next page; on
                // failure the callbacks decrement it, so the next load-more retries the same page.
                pageNoNum++;
                getData();
            }
        });

    }

    private BaseQuickAdapter<CityLIfeBean.ImageBean, BaseViewHolder> imgAdapter;

    private List<CityLIfeBean.ImageBean> listImg = new ArrayList<>();

    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Reads the category again from the arguments rather than the field; any other code adds
        // no classify parameter.
        String code = getArguments().getString("code");
        if ("zhaoping".equals(code)) {
            params.put("classify", "1");
        } else if ("xinxigang".equals(code)) {
            params.put("classify", "2");
        }
        params.put("pageNoNum", pageNoNum);
        // The fixed page size of 10 drives the end check: with a total of 25, the pages give 10,
        // 20 and 25 items, and the third matches the total and calls loadMoreEnd.
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.cityLifeList, params);
        finalOkGo.request(okBase, new Callback<CityLIfeBean>() {
            @Override
            public void onSuccess(CityLIfeBean cityLIfeBean) {
                // Page 1 clears list before the result code is checked, so a refresh answered with
                // a code other than 1 leaves the list empty, and notifyDataSetChanged then shows
                // it empty.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (cityLIfeBean.getCode() == 1) {
                    list.addAll(cityLIfeBean.getList());
                    adapter.setNewData(list);
                    // Compares the accumulated size, not the page size, against the server's
                    // total; equality ends paging, and any other value calls loadMoreComplete so
                    // more can be requested.
                    if (list.size() == cityLIfeBean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    // Only a load-more (page above 1) is rolled back; a failed first page keeps
                    // pageNoNum at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, cityLIfeBean.getMsg());
                }
                srlCityLife.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                // The spinner is cleared in both callbacks, so neither a refresh nor the initial
                // load leaves it running.
                srlCityLife.setRefreshing(false);
            }
        }, false);
    }
}
