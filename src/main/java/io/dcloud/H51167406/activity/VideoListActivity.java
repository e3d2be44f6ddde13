/*
 * Shows a paged list of videos for the item whose id arrives as the "infoId" extra, under a header
 * with the passed title and description and a top image. onCreate reads the extras and requests
 * page one, then initAdapter builds the list, pull-to-refresh and load-more, which all share
 * pageNoNum and listNews through getData. getData tags each reply with the page it asked for, so
 * replies that are out of date are dropped. Each row gets its own player controller in playVideo.
 * Rows that scroll away stop playing, onPause releases the shared player and back presses go to
 * VideoViewManager first. The share button opens a share sheet only for logged-in users.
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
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
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoListActivity extends BaseActivity {


    LinearLayout llBack;
    LinearLayout llVillage;
    RecyclerView rvNews;
    SwipeRefreshLayout srlNews;
    ImageView ivZt;
    /**
     * Built in initAdapter over listNews, so it shows the same list that getData clears and fills.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Replaced on every playVideo call; each bound row gets its own controller and this field
     * keeps only the most recent one.
     */
    private StandardVideoController controller;
    String img;
    String infoId;
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * Page number sent as pageNoNum, starting at 1; refresh resets it to 1 and load-more advances
     * it.
     */
    private int pageNoNum = 1;
    String title, titleContent;
    public boolean isPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        setImmersiveStatusBar(llVillage);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // "name" and "titleContent" fill the header, "infoId" is sent as specialId on every page
        // request, and "img" is the top image.
        title = getIntent().getStringExtra("name");
        titleContent = getIntent().getStringExtra("titleContent");
        infoId = getIntent().getStringExtra("infoId");
        img = getIntent().getStringExtra("img");

        GlideUtil.intoDefault(mContext, img, ivZt);
        getData();
        initAdapter();
        // Reports the "browse_the_article" action through UserUtil with the shared request client,
        // once for each time the screen is created.
        UserUtil.IntegralSave(mContext, finalOkGo, "browse_the_article");
    }
    /**
     * Header text views, filled once from the intent extras in initAdapter.
     */
    private TextView tv_title_zt, tv_title_content;

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_media_tv, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_live_title, item.getTitle());
                final IjkVideoView videoView = helper.getView(R.id.video_tv);
                // A null or empty small image is passed as "", so playVideo gets a non-null cover
                // URL either way.
                if (TextUtils.isEmpty(item.getSmallImage())) {
                    playVideo(videoView, item.getTitle(),  item.getVideoUrl(),"");
                } else {
                    playVideo(videoView, item.getTitle(),  item.getVideoUrl(),item.getSmallImage());
                }
                helper.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sharing needs the "is_login" flag in SpUtil; without it the tap opens
                        // LoginActivity and no share sheet appears.
                        if (SpUtil.getBoolean("is_login")) {
                            showShare(item);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
            }


        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(manager);

        // The header is inflated without a parent and added before setAdapter, so it sits above
        // the first video row and scrolls with the list.
        View headerView = getLayoutInflater().inflate(R.layout.layout_zt_head, null);
        tv_title_zt = (TextView) headerView.findViewById(R.id.tv_title_zt);
        tv_title_content = (TextView) headerView.findViewById(R.id.tv_title_content);
        adapter.addHeaderView(headerView);
        tv_title_zt.setText(title);
        tv_title_content.setText(titleContent);
        rvNews.setAdapter(adapter);
        // Shows the spinner for the first-page request already started in onCreate; the callbacks
        // for the current page turn it off.
        srlNews.setRefreshing(true);
        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply clear listNews and makes any load-more reply
                // still in flight out of date.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves before the request and moves back if the request fails or
                // answers another code, so the footer's retry asks for the same page again.
                pageNoNum++;
                getData();
            }
        });

        rvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A row leaving the window stops its player so rows off screen do not keep
                // playing; a player in full screen keeps running because its row can scroll away
                // while it is shown full screen.
                IjkVideoView videoView = view.findViewById(R.id.video_tv);
                if (videoView != null && !videoView.isFullScreen()) {
                    videoView.stopPlayback();
                }
            }
        });
    }
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("specialId", infoId);
        params.put("pageNoNum", pageNoNum);
        // Ten items per page; the end check below compares the size of the whole accumulated list,
        // not of this page.
        params.put("pageSizeNum", 10);
        OkBase request = OkBaseUtil.getOkBase(
                "get", Constant.URL.Api.ARTICLE_LIST, params);
        // Captured so the callbacks can tell which page this reply answers, since pageNoNum may
        // change before it arrives.
        final int requestPage = pageNoNum;
        finalOkGo.request(request, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData youKuData) {
                // Whether results replace or append depends on the page that was requested, and a
                // response for a page that is no longer current is ignored.
                if (requestPage != pageNoNum) {
                    return;
                }
                if (requestPage == 1) {
                    listNews.clear();
                }
                if (youKuData.getCode() == 1) {
                    listNews.addAll(youKuData.getList());
                    adapter.setNewData(listNews);
                    // Example: with a total of 23, the list holds 10, 20 and then 23 items after
                    // three pages, so the third reply calls loadMoreEnd and the footer stops
                    // asking.
                    if (listNews.size() == youKuData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // For page 1 the list was already cleared above, so a non-1 code leaves an
                    // empty list under the toast with the server message.
                    FToast.show(mContext, youKuData.getMsg());
                    adapter.notifyDataSetChanged();
                    if (requestPage > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A failed page-1 request keeps the list it had; only a later page that is still
                // current is rolled back, so the footer can retry it.
                if (requestPage > 1 && requestPage == pageNoNum) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }

                srlNews.setRefreshing(false);
            }
        }, false);
    }
    /**
     * 播放视频
     *
     * @param imgUrl
     */
    private void playVideo(IjkVideoView videoPlayer, String title, String videoUrl, String imgUrl) {
        String playUrl = videoUrl;
        FLog.d("playUrl=="+videoUrl);

        controller = new StandardVideoController(mContext);
        Glide.with(mContext).load(imgUrl).into(controller.getThumb());
        videoPlayer.setUrl(playUrl);
        videoPlayer.setTitle(title);
        videoPlayer.setVideoController(controller);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player held by the shared VideoViewManager when the screen leaves the
        // foreground.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager gets the back press first; the activity closes only when the manager reports
        // it did not handle it.
        if (!VideoViewManager.instance().onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 分享功能
     *
     * @param newBean
     */
    private void showShare(NewBean newBean) {


        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(newBean.getTitle());
        // titleUrl 标题跳转链接
        oks.setTitleUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newBean.getId());
        // text是分享文本
        if (TextUtils.isEmpty(newBean.getTitle())) {
            // An empty title falls back to the app name as share text.
            oks.setText(getString(R.string.app_name));
        } else {
            oks.setText(newBean.getTitle());
        }

        // imageUrl是分享图片的地址
        if (TextUtils.isEmpty(newBean.getSmallImage())) {
            // Items without a small image share a fixed default icon instead.
            oks.setImageUrl("https://media.example/app/1/image/public/icon_default.png");
        } else {
            oks.setImageUrl(newBean.getSmallImage());
        }

        // url是分享链接
        oks.setUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newBean.getId());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newBean.getId());
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        // 启动分享GUI
        oks.show(this);
    }

    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {


        }
    }
}
