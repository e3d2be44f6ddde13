/*
 * Shows a two-column staggered grid of short-video items for the node id passed in the intent,
 * fetched from the article list API ten at a time. State is shared through pageNoNum, sequence and
 * listNews. A pull-to-refresh, a tab tap or a popup menu choice resets the page to 1 and calls
 * getData. Load-more raises the page before calling it. getData's callbacks ignore replies whose
 * page or sort order has since changed. Opening the sort popup dims the window through
 * toggleBright, and dismissing it brightens the window again.
 */
package io.dcloud.H51167406.activity;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.GridDividerItemDecoration;
import io.dcloud.sxys.view.util.AnimUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 小视频
 */

public class SmallVideoActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout llBack;
    TextView tvTitle;
    LinearLayout llRight;
    RelativeLayout rlTitle;
    TextView tvTime;
    TextView tvPlayNum;
    RecyclerView rvShortVideo;
    SwipeRefreshLayout srlShortVideo;

    /**
     * The adapter is built on listNews, so getData only clears or appends to this one list and
     * then hands it back with setNewData.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * Page number starting at 1. Load-more raises it before a request, and a failed load-more
     * lowers it again so the same page is retried.
     */
    private int pageNoNum = 1;
    private PopupWindow mPopupWindow;
    /**
     * 弹出菜单中的选项
     */
    private TextView tv_1, tv_2;

    /**
     * infoId is read from the intent, sent as nodeId and forwarded to the detail screen. sequence
     * is the sort code: "B" goes with the 时间 label and "D" with 点击量.
     */
    String infoId;
    String sequence = "B";
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_video);
        //初始化View
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        String name = getIntent().getStringExtra("name");
        infoId = getIntent().getStringExtra("infoId");
        tvTitle.setText(name);
        // This label matches the default sequence "B".
        tvRight.setText("时　间");


        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.small_down);
        // setCompoundDrawables draws only within the drawable's bounds, so a fixed 40x40 box is
        // set before attaching the arrow.
        drawable.setBounds(0, 0, 40, 40);
        tvRight.setCompoundDrawables(null, null, drawable, null);

        llRight.setOnClickListener(this);

        initClick();
        initAdapter();
        // getData runs after initAdapter because its callbacks use adapter.
        getData();
    }

    private void initClick() {
        // One PopupWindow is kept for the activity's lifetime, and showPop refills its content on
        // each opening.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tabs set the same state as the popup options tv_1 and tv_2, restart at page
                // 1, and swap which tab shows the theme colour.
                sequence = "B";
                pageNoNum = 1;
                getData();
                tvTime.setTextColor(getResources().getColor(R.color.theme_color));
                tvPlayNum.setTextColor(getResources().getColor(R.color.gray));
            }
        });
        tvPlayNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sequence = "D";
                pageNoNum = 1;
                getData();
                tvPlayNum.setTextColor(getResources().getColor(R.color.theme_color));
                tvTime.setTextColor(getResources().getColor(R.color.gray));
            }
        });

    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_short_video, listNews) {
            @Override
            protected void convert(final BaseViewHolder helper, NewBean bean) {
                helper.setText(R.id.tv_title, bean.getTitle());
                helper.setText(R.id.tv_play_num, "浏览" + bean.getViews() + "次");

                final ImageView iv_img = helper.getView(R.id.iv_video);
                // This loads the cover through GlideUtil only for a non-empty URL. The bitmap load
                // below later replaces it with a copy scaled to the cell.
                if (!TextUtils.isEmpty(bean.getSmallImage())) {
                    GlideUtil.intoDefault(mContext,bean.getSmallImage(),iv_img);
                }

                final RelativeLayout rl_video = helper.getView(R.id.rl_video);
                final String imageUrl = bean.getSmallImage();
                // The URL is stored in a view tag before loading so the callback can tell whether
                // this row still shows the same item.
                rl_video.setTag(R.id.rl_video, imageUrl);
                //根据图片大小，设置（保持比例）
                Glide.with(mContext).asBitmap().load(bean.getSmallImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The row may have been rebound to another item since this load began.
                        if (!TextUtils.equals(imageUrl, (String) rl_video.getTag(R.id.rl_video))) {
                            return;
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_video.getLayoutParams();

                        // Height keeps the bitmap's aspect ratio at half the screen width. For
                        // example, a 400x600 bitmap on a 1080-pixel-wide screen gives width 540
                        // and height 600/400*540 = 810.
                        params.height = (int) (resource.getHeight() / ((float) resource.getWidth()) * SizeUtils.getScreenWidth(mContext) / 2);
                        params.width = SizeUtils.getScreenWidth(mContext) / 2;
                        rl_video.setLayoutParams(params);

                        // The bitmap is resized to exactly the cell size computed above before it
                        // is shown.
                        Bitmap bitmap = SizeUtils.zoomImg(resource, params.width, params.height);
                        iv_img.setImageBitmap(bitmap);
                    }
                });
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("infoId", infoId);
                        // The detail screen receives the tapped row's adapter position, the node
                        // id and the current sort code.
                        bundle.putInt("position", helper.getAdapterPosition());
                        bundle.putString("sequence", sequence);
                        startActivitys(mContext, SmallVideoActivity2.class,bundle);
                    }
                });
            }
        };
        rvShortVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The divider is added only once, so rebuilding the adapter does not stack several
        // decorations on the list.
        if (rvShortVideo.getItemDecorationCount() == 0) {
            rvShortVideo.addItemDecoration(new GridDividerItemDecoration(5, getResources().getColor(R.color.line_color)));
        }
        rvShortVideo.setAdapter(adapter);

        // The spinner shows during the first load, and both getData callbacks turn it off.
        srlShortVideo.setRefreshing(true);
        srlShortVideo.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlShortVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * 网络请求
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", infoId);
        map.put("sequence", sequence);
        map.put("pageNoNum", pageNoNum);
        // A fixed page size of 10 ties each page number to the rows it returns.
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        // Snapshot of the page and order this request was made for, compared against the live
        // fields when the reply arrives.
        final int requestPage = pageNoNum;
        final String requestSequence = sequence;
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // A response for a page or order that has since been replaced is dropped.
                if (requestPage != pageNoNum || !requestSequence.equals(sequence)) {
                    return;
                }
                // Page 1 means a fresh list, so old rows are dropped even when the reply carries
                // an error code.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Paging ends when the number of rows held reaches the server total. With a
                    // total of 23, the third page brings the list to 23 and calls loadMoreEnd.
                    if (listNews.size() == data.getPage().getTotal())
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                } else {
                    FToast.show(mContext, data.getMsg());
                    adapter.notifyDataSetChanged();
                    // Rolling back means the next load-more asks for the same page again. If page
                    // 3 fails, the number returns to 2, and the next request raises it back to 3.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlShortVideo.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                srlShortVideo.setRefreshing(false);
                // Rollback happens only when this reply still matches the current page and order
                // and the page is past the first.
                if (requestPage == pageNoNum && requestSequence.equals(sequence) && pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
            }
        }, false);
    }

    private void showPop() {
        // The layout is inflated again on every opening, so tv_1 and tv_2 are looked up and given
        // listeners again further down.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background is set so that, with outside touch on, a tap outside the popup
        // dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //动画效果
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The popup drops below the right-hand title area, shifted 100 pixels to the left.
        mPopupWindow.showAsDropDown(llRight, -100, 0);
        // On dismiss, this runs the reverse brightness animation and puts the down arrow back.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //窗口关闭事件
                toggleBright();
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.small_down);
                drawable.setBounds(0, 0, 40, 40);
                tvRight.setCompoundDrawables(null, null, drawable, null);
            }
        });
        tv_1 = mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
    }

    private static final long DURATION = 500;
    /**
     * 背景不透明度[0.0-1.0]
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private AnimUtil animUtil;
    /**
     * bright starts false, so the first toggleBright call (opening the popup) dims the window, and
     * the next one (dismiss) brightens it.
     */
    private float bgAlpha = 1f;
    private boolean bright = false;

    // 切换背景亮度
    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // 此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        // bright flips only when an animation ends, so the next call runs the opposite direction.
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // 在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha is set on the whole activity window, which dims this screen while the popup shows.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right:
                // The popup is shown first, then the dimming starts and the arrow turns upward.
                // Dismissing the popup undoes the dimming and the arrow.
                showPop();
                toggleBright();
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.small_up);
                drawable.setBounds(0, 0, 40, 40);
                tvRight.setCompoundDrawables(null, null, drawable, null);
                break;
            case R.id.tv_1:
                // Choosing a sort option resets to page 1, reloads the data and closes the popup,
                // and the label is set to match the chosen order.
                sequence = "B";
                pageNoNum = 1;
                getData();
                mPopupWindow.dismiss();
                tvRight.setText("时　间");
                break;
            case R.id.tv_2:
                sequence = "D";
                pageNoNum = 1;
                getData();
                tvRight.setText("点击量");
                mPopupWindow.dismiss();
                break;
        }
    }
}
