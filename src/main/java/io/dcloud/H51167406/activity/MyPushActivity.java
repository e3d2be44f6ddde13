/*
 * Shows a paged list of the user's published posts, fetched ten per page from the publish-list
 * endpoint. `getData` requests the page in `pageNoNum`. Pull-to-refresh resets it to 1, and
 * load-more increments it. Each row shows the date, with a year header at year changes, plus the
 * text and either a video thumbnail or a three-column image grid. Tapping a row opens the post's
 * detail screen for a logged-in user, or the login screen otherwise. `listLife` is both the
 * adapter's data and the accumulated result of every page loaded so far.
 */
package io.dcloud.H51167406.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.MyPushBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPushActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RelativeLayout rlTitle;
    RecyclerView rvMyPush;
    SwipeRefreshLayout srlMyPush;
    private BaseQuickAdapter<MyPushBean.MyPushData, BaseViewHolder> lifeAdapter;
    /**
     * Reassigned on every row bind, so it only ever refers to the grid adapter of the last bound
     * row.
     */
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    private List<MyPushBean.MyPushData> listLife = new ArrayList<>();
    /**
     * 1-based page number; load-more failures step it back so the next load-more asks for the same
     * page again.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_push);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initAdapter();
        getData();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAdapter() {
        lifeAdapter = new BaseQuickAdapter<MyPushBean.MyPushData, BaseViewHolder>(R.layout.item_life_circle_my_push, listLife) {
            @Override
            protected void convert(BaseViewHolder helper, MyPushBean.MyPushData item) {
                // Type 1 shows the video frame and type 0 the image grid; any other type hides
                // both.
                helper.setVisible(R.id.tv_title, TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
                helper.setVisible(R.id.fl_video, item.getType() == 1 ? View.VISIBLE : View.GONE);
                helper.setVisible(R.id.rv_img, item.getType() == 0 ? View.VISIBLE : View.GONE);
                // The year header shows on the first row and wherever a row's year differs from
                // the row above it in the list.
                if (helper.getAdapterPosition() == 0) {
                    helper.setVisible(R.id.tv_year, View.VISIBLE);
                    // The static `year` is only written and logged; the header decision below
                    // compares against the previous row's year read from `listLife`.
                    year = item.getCyear();
                    FLog.d("111111111111111" + year);
                } else {
                    // Treats adapter position as the index into listLife, so rows with years A, A,
                    // B show the header at positions 0 and 2.
                    year = listLife.get(helper.getAdapterPosition() - 1).getCyear();
                    FLog.d("yeam====" + year + "getyear===" + item.getCyear());
                    if (year.equals(item.getCyear())) {
                        helper.setVisible(R.id.tv_year, View.GONE);
                        FLog.d("22222222222");
                    } else {
                        helper.setVisible(R.id.tv_year, View.VISIBLE);
                        year = item.getCyear();
                        FLog.d("33333333333");
                    }
                }
                helper.setText(R.id.tv_year, item.getCyear() + "");
                helper.setText(R.id.tv_month, item.getCmonth() + "月");
                helper.setText(R.id.tv_day, item.getCday() + "");
                helper.setText(R.id.tv_title, item.getContent());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login state is checked at click time, not at bind time.
                        if (SpUtil.getBoolean("is_login")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getId() + "");
                            startActivitys(mContext, LifeCircleDetailActivity.class, bundle);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
                // A thumbnail load is started only for a non-empty video URL.
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    loadVideoScreenshot(mContext, item.getVideoUrl(), (ImageView) helper.getView(R.id.video));

                }
                helper.setOnClickListener(R.id.fl_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getVideoUrl());
                        startActivitys(mContext, LifeVideoPlayActivity.class, bundle);
                    }
                });
                RecyclerView rv_img = (RecyclerView) helper.getView(R.id.rv_img);
                // A new grid adapter is built per bind from the comma-split image URLs of this
                // row.
                imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_life_img, setImges(item.getImgUrls())) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImageView iv_huodong = (ImageView) helper.getView(R.id.iv_huodong);
                        GlideUtil.intoDefault(mContext, item.trim(), iv_huodong, item);
                    }
                };
                rv_img.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv_img.setAdapter(imgAdapter);
                // On ACTION_UP the row's ll_open click is fired, so tapping the image grid opens
                // the post. Returning false leaves the touch for the RecyclerView to handle too.
                rv_img.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                helper.getView(R.id.ll_open).performClick();
                                break;
                        }
                        return false;
                    }
                });
            }
        };
        rvMyPush.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyPush.setAdapter(lifeAdapter);
        srlMyPush.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlMyPush.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        lifeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * Sends the current page number and a fixed page size of 10; the callback below merges the
     * result into listLife.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.publishList, params);
        finalOkGo.request(okBase, new Callback<MyPushBean>() {
            @Override
            public void onSuccess(MyPushBean myPushBean) {
                // The list is cleared only once the response code shows success.
                if (myPushBean.getCode() == 1) {
                    // Page 1 replaces the list (refresh); any later page appends to it.
                    if (pageNoNum == 1) {
                        listLife.clear();
                    }
                    listLife.addAll(myPushBean.getList());
                    lifeAdapter.setNewData(listLife);
                    // Load-more stops once the accumulated count equals the server total: with a
                    // total of 23, pages of 10, 10 and 3 give 23 and end paging.
                    if (listLife.size() == myPushBean.getPage().getTotal()) {
                        lifeAdapter.loadMoreEnd();
                    } else {
                        lifeAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, myPushBean.getMsg());
                    // Only load-more pages roll back the page number and mark the failure; a
                    // failed first page leaves the list as it was.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        lifeAdapter.loadMoreFail();
                    }
                }
                // The refresh spinner is cleared on every outcome of the response.
                srlMyPush.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    lifeAdapter.loadMoreFail();
                }
                srlMyPush.setRefreshing(false);
            }
        }, false);
    }


    /**
     * Static, so one value is shared by every instance of this screen.
     */
    static String year = "";

    /**
     * `frame(0)` makes Glide decode the video's first frame, center-cropped, as a still. These
     * options are also set as defaults on the request manager for that context.
     */
    public static void loadVideoScreenshot(final Context context, String videoUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().frame(0).centerCrop();
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(videoUrl).into(imageView);
    }

    /**
     * Splits on commas with no trimming; null or empty gives an empty list. "a,,b" gives ["a", "",
     * "b"], and a trailing comma adds no entry because String.split drops trailing empties.
     */
    private List<String> setImges(String imgUrls) {
        List<String> imges = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrls)) {
            String[] split = imgUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                imges.add(split[i]);
            }
        }
        return imges;
    }
}
