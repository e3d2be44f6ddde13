/*
 * Shows the user's live broadcasts as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, builds the adapter in initAdapter and then fetches page 1 through getData. A
 * refresh resets pageNoNum to 1 and a load-more raises it before calling getData again. The shared
 * pageNoNum and listNews decide whether a response replaces or extends the list, and a failed
 * later page moves pageNoNum back. Tapping an item opens LiveLookBackActivity or shows a toast,
 * depending on the item's status.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLiveListActivity extends BaseActivity {

    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    @BindView(R.id.srl_live)
    SwipeRefreshLayout srlLive;

    private BaseQuickAdapter<LiveDetailBean,BaseViewHolder> adapter;
    private List<LiveDetailBean> listNews = new ArrayList<>();
    /**
     * getData sends this value as the page number, and its callbacks read it again to choose
     * between replacing and appending and to undo a failed increment.
     */
    private int pageNoNum = 1;//当前页数
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_list);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("我的直播");
        // initAdapter must run before getData, because the response callbacks use adapter and
        // srlLive's state.
        initAdapter();
        getData();
    }
    private void initAdapter() {
        adapter = new BaseQuickAdapter<LiveDetailBean, BaseViewHolder>(R.layout.item_my_live,listNews) {

            @Override
            protected void convert(BaseViewHolder helper, LiveDetailBean item) {
                helper.setText(R.id.tv_title,item.getTitle());
                // The status is compared as a string. "0" to "3" each set a label, icon and
                // background, and "2" and "3" share the same icon and background.
                switch (item.getStatus()){
                    case "0":
                        helper.setText(R.id.tv_status," 预  告 ");
                        GlideUtil.intoDefault(mContext,R.mipmap.icon_live_0,(ImageView) helper.getView(R.id.iv_status));
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.live_round0);
                        break;
                    case "1":
                        helper.setText(R.id.tv_status,"直播中");
                        GlideUtil.intoDefault(mContext,R.mipmap.icon_live_1,(ImageView) helper.getView(R.id.iv_status));
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.live_round1);
                        break;
                    case "2":
                        helper.setText(R.id.tv_status," 回  看 ");
                        GlideUtil.intoDefault(mContext,R.mipmap.icon_live_2,(ImageView) helper.getView(R.id.iv_status));
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.live_round2);
                        break;
                    case "3":
                        helper.setText(R.id.tv_status," 结  束 ");
                        GlideUtil.intoDefault(mContext,R.mipmap.icon_live_2,(ImageView) helper.getView(R.id.iv_status));
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.live_round2);
                        break;
                }
                // With a null or empty cover URL nothing is loaded: a load still running for the
                // holder is cancelled and the image is cleared.
                if (!TextUtils.isEmpty(item.getCoverUrl())){
                    GlideUtil.intoDefault(mContext,item.getCoverUrl(),(ImageView) helper.getView(R.id.riv_img));
                } else {
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.riv_img));
                    ((ImageView) helper.getView(R.id.riv_img)).setImageDrawable(null);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads item's status when it is tapped. Statuses "0" and "1"
                        // open the screen only if UserUtil.isRove returns true, while "3" shows a
                        // toast and opens nothing.
                        switch (item.getStatus()){
                            case "0":
                            case "1":
                                if (UserUtil.isRove(mContext,finalOkGo)){
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", item);
                                    startActivitys(mContext, LiveLookBackActivity.class, bundle);
                                }
                                break;
                            // Replays open LiveLookBackActivity too, passing the whole item as a
                            // Serializable under "bean".
                            case "2":
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", item);
                                startActivitys(mContext, LiveLookBackActivity.class, bundle);
                                break;
                            case "3":
                                FToast.show(mContext,"直播已结束");
                                break;
                        }
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvLive.setLayoutManager(manager);
        rvLive.setAdapter(adapter);
        // 刷新时，指示器旋转后变化的颜色 在下拉的时候页面就出现刷新图标
        srlLive.setRefreshing(true);
        srlLive.setColorSchemeColors(getResources().getColor(R.color.theme_color));//设置进度条的颜色
        srlLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next success clear listNews, so a refresh
                // replaces the list instead of appending to it.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If that page fails, the callbacks lower
                // it again, so the next load-more asks for the same page.
                pageNoNum++;
                getData();
            }
        });
    }


    /**
     * 接口请求数据
     */
    private void getData() {
        HashMap<String, Object> linkedHashMap = new HashMap<>();
        linkedHashMap.put("username",SpUtil.getString("username"));
        linkedHashMap.put("pageNoNum", pageNoNum);
        // The page size of 10 works with the total check below. For a total of 25, pages 1, 2 and
        // 3 bring 10, 10 and 5 items, and only after the third does listNews.size() equal 25 and
        // end load-more.
        linkedHashMap.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.LIVE_LIST, linkedHashMap);
        finalOkGo.request(okBase, new Callback<LiveBean>() {
            @Override
            public void onSuccess(LiveBean bean) {
                if (bean.getCode() == 1) {
                    // Only page 1 clears the list, so later pages are added after the items
                    // already shown.
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(bean.getList());
                    adapter.setNewData(listNews);
                    // When the collected count equals the server's total, the adapter stops
                    // offering load-more. Otherwise it re-arms for the next page.
                    if (listNews.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    FToast.show(mContext,bean.getMsg());
                    // On page 1 nothing is rolled back, so a failed first load leaves pageNoNum at
                    // 1 and the list unchanged.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlLive.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // This undoes the increment from onLoadMoreRequested in the same way as the
                // error-code path in onSuccess.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlLive.setRefreshing(false);
            }
        }, false);

    }
}
