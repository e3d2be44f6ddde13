/*
 * Shows a paged list of live broadcasts, ten per page, fetched by GET from the live-list endpoint.
 * Pull-to-refresh, load-more and onResume all go through getData, and the shared pageNoNum counter
 * decides which page is requested. A first-page response replaces the rows and later pages are
 * appended. A failed later page rolls the counter back, so the next load-more asks for the same
 * page again. Tapping a row opens LiveLookBackActivity with the row's bean when the login flag is
 * set, and otherwise opens LoginActivity.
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

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.LiveBean;
import io.dcloud.H51167406.bean.LiveDetailBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields are assigned by LiveListActivity_ViewBinding during ButterKnife.bind, and they
 * stay null until then.
 */
public class LiveListActivity extends BaseActivity {
    LinearLayout llBack;
    TextView tvTitle;
    ImageView tvRight;
    LinearLayout llRigit;
    RecyclerView rvLive;
    SwipeRefreshLayout srlLive;
    /**
     * The adapter shares this list; getData clears and refills it in place and then hands the same
     * instance to setNewData.
     */
    private List<LiveDetailBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<LiveDetailBean, BaseViewHolder> adapter;
    /**
     * The 1-based page number sent as pageNoNum: refresh and onResume reset it to 1, load-more
     * raises it before requesting, and a failed later page lowers it again.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        // Must run before any view field is touched, since the listeners and initAdapter below
        // read llBack, rvLive and srlLive.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("直播平台");
        // The header's right-hand slot is not used on this screen, so it is hidden.
        llRigit.setVisibility(View.GONE);
        initAdapter();
        // First request for page 1; initAdapter has already switched the refresh spinner on, and
        // the callbacks switch it off.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is set only by initAdapter in onCreate, so this reloads from page 1 each time
        // the screen returns to the foreground.
        if (adapter != null){
            pageNoNum = 1;
            getData();
        }
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<LiveDetailBean, BaseViewHolder>(R.layout.item_live, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final LiveDetailBean item) {
                helper.setText(R.id.tv_title,item.getTitle());
                String startTime = item.getStartTime();
                // Drops the last three characters of the start time for display; for example, a
                // 19-character value shows as its first 16.
                helper.setText(R.id.tv_start_data,startTime.substring(0,item.getStartTime().length()-3));
                helper.setText(R.id.tv_look_num,item.getPraise()+"人次点赞");
                // The status code picks the label and background: "0", "1" and "2" share one
                // drawable and "3" uses another. Any other value sets neither view, so the row
                // keeps whatever it showed when last bound.
                switch (item.getStatus()){
                    case "0":
                        helper.setText(R.id.tv_status," 预  告 ");
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.shape_live_state_s);
                        break;
                    case "1":
                        helper.setText(R.id.tv_status,"直播中");
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.shape_live_state_s);
                        break;
                    case "2":
                        helper.setText(R.id.tv_status,"直播回放");
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.shape_live_state_s);
                        break;
                    case "3":
                        helper.setText(R.id.tv_status,"已结束");
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.shape_live_state_n);
                        break;
                }
                // With an empty cover URL no image is loaded, so the holder's previous load is
                // cancelled and its picture cleared instead.
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    GlideUtil.intoDefault(mContext, item.getCoverUrl(), (ImageView) helper.getView(R.id.riv_img));
                } else {
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.riv_img));
                    ((ImageView) helper.getView(R.id.riv_img)).setImageDrawable(null);
                }
                // A new listener is set on every bind so it captures the current item, and the
                // login flag is read at tap time rather than at bind time.
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SpUtil.getBoolean("is_login")){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean",item);
                            // Statuses "0", "1" and "2" all open LiveLookBackActivity with the
                            // bean under the "bean" key, which that screen reads back. Status "3"
                            // only shows a toast, and any other status does nothing.
                            switch (item.getStatus()){
                                case "0":
                                case "1":
                                    startActivitys(mContext, LiveLookBackActivity.class, bundle);
                                    break;
                                case "2":
                                    if ("1".equals(item.getType())){
                                        startActivitys(mContext, LiveLookBackActivity.class, bundle);
                                    }else {
                                        startActivitys(mContext, LiveLookBackActivity.class, bundle);
                                    }

                                    break;
                                case "3":
                                    FToast.show(mContext,"直播已结束");
                                    break;
                            }
                        }else{
                            startActivitys(mContext, LoginActivity.class, null);
                        }



                    }
                });
            }
        };
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        rvLive.setLayoutManager(layout);
        rvLive.setAdapter(adapter);

        // The spinner is switched on before the first request, and both callbacks of getData
        // switch it off.
        srlLive.setRefreshing(true);
        srlLive.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so getData sends the next page number.
                pageNoNum++;
                getData();
            }
        });
    }
    /**
     * 请求数据
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNoNum", pageNoNum);
        // The page size is fixed at 10, which the load-more end check depends on.
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.LIVE_LIST, params);
        finalOkGo.request(okBase, new Callback<LiveBean>() {
            @Override
            public void onSuccess(LiveBean liveBean) {
                // Page 1 is cleared before the response code is checked, so a first-page error
                // response leaves the list empty; notifyDataSetChanged below redraws it that way.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (liveBean.getCode() == 1) {
                    listNews.addAll(liveBean.getList());
                    adapter.setNewData(listNews);
                    // Paging stops once the loaded count reaches the server total,
                    // e.g. 3 pages of 10 against a total of 30.
                    if (listNews.size() >= liveBean.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, liveBean.getMsg());
                    adapter.notifyDataSetChanged();
                    // Only a later page is rolled back, so a retry of load-more asks for the same
                    // page number; page 1 stays at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // Runs on every success path, so the spinner stops whether or not the response
                // code was 1.
                srlLive.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                // A network failure is undone the same way: on page 3, for example, the counter
                // returns to 2 and the next load-more requests 3 again.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlLive.setRefreshing(false);
            }
        },false);
    }
}
