/*
 * Shows a paged list of video articles from one fixed news node, with each row carrying a video
 * player, a share button and a comment button. onCreate sends the first request and builds the
 * adapter. getData fills listNews, the list the adapter is built on, and pageNoNum tracks which
 * page is being asked for. Pull-to-refresh sets the page back to 1, and load-more raises it by
 * one. Players are stopped when their row leaves the window, and the shared VideoViewManager
 * releases the player on pause and gets the first chance to handle back presses.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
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
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：精彩汾阳
 */
public class WonderfulCityActivity extends BaseActivity {
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    LinearLayout llBack;
    TextView tvTitle;
    RecyclerView rvWonderful;
    SwipeRefreshLayout srlWonderful;

    /**
     * The adapter is built on this same list, and getData clears and extends it in place, so
     * setNewData and the notify calls redraw the rows held here.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * The page sent to the server, starting at 1. A refresh sets it to 1, load-more raises it, and
     * a failed later page lowers it again so the next load-more asks for the same page.
     */
    private int pageNoNum = 1;

    /**
     * Each row bind replaces this, so it holds only the controller of the row bound last.
     */
    private StandardVideoController controller;

    public boolean isPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wonderful_city);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("精彩汾阳");
        getData();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_media_more, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_live_title, item.getTitle());
                helper.setText(R.id.tv_source, item.getSource());

                IjkVideoView ijkVideoView = helper.getView(R.id.video_tv);
                // A row with no cover image passes an empty string instead of its own value. The
                // player still gets its title and video URL either way.
                if (TextUtils.isEmpty(item.getSmallImage())) {
                    playVideo(ijkVideoView, item.getTitle(), item.getVideoUrl(), "");
                } else {
                    playVideo(ijkVideoView, item.getTitle(), item.getVideoUrl(), item.getSmallImage());
                }

                //分享内容
                helper.setOnClickListener(R.id.iv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sharing needs a stored login flag; without it the tap opens the login
                        // screen instead.
                        if (SpUtil.getBoolean("is_login")) {
                            showShare(item);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
                //评论内容
                helper.setOnClickListener(R.id.iv_com, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The article id goes to the detail screen as a string extra under
                        // "infoId".
                        bundle.putString("infoId", item.getId() + "");
                        startActivitys(mContext, VideoDetailActivity.class, bundle);
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvWonderful.setLayoutManager(layoutManager);
        rvWonderful.setAdapter(adapter);

        // Shows the spinner for the request that onCreate has already sent; each reply, good or
        // failed, turns it off.
        srlWonderful.setRefreshing(true);
        srlWonderful.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlWonderful.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1, and the reply for page 1 clears the old rows
                // first.
                pageNoNum = 1;
                getData();
            }
        });
        //加载完成、预加载（上拉）
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
        //添加对Recycler的监听为了销毁播放器
        rvWonderful.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                IjkVideoView ijkVideoView = view.findViewById(R.id.video_tv);
                // A row that scrolls out of the window stops its player, but a player in full
                // screen keeps running.
                if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                    ijkVideoView.stopPlayback();
                }
            }
        });
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // The node id is fixed, and pages hold 10 items, which the total check in onSuccess
        // depends on.
        params.put("nodeId", "584");
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, params);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // On page 1 the old rows are dropped before the code is checked, so a refresh that
                // comes back with an error code leaves the list empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);

                    // Paging ends when the row count equals the server total. With a total of 25,
                    // pages give 10, 20 and then 25, and only the third reply calls loadMoreEnd.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    adapter.notifyDataSetChanged();
                    // Only a later page is rolled back. For example, a failed page 3 sets the
                    // counter back to 2, so the next load-more asks for page 3 again.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlWonderful.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A transport failure on page 1 keeps the rows already shown and only stops the
                // spinner.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlWonderful.setRefreshing(false);
            }
        }, false);
    }

    private void playVideo(IjkVideoView ijkVideoView, String title, String url, String smallImage) {
        FLog.d("playUrl==" + url);
        // Every bind makes a new controller, whose thumbnail view gets the cover image through
        // Glide.
        controller = new StandardVideoController(mContext);
        ijkVideoView.setTitle(title);
        Glide.with(mContext).load(smallImage).into(controller.getThumb());

        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()
                .build();

        ijkVideoView.setPlayerConfig(playerConfig);

        ijkVideoView.setUrl(url);
        ijkVideoView.setVideoController(controller);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player the shared manager tracks, so a video does not keep playing while
        // the screen is hidden.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager returns true when it has handled the press itself, and in that case the
        // activity stays open.
        if (!VideoViewManager.instance().onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void showShare(NewBean newBean) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(newBean.getTitle());
        // The title link, the page URL and the site URL all point to the same details page for
        // this article id.
        oks.setTitleUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newBean.getId());
        // When the title is empty, the app name is used as the share text.
        if (TextUtils.isEmpty(newBean.getTitle())) {
            oks.setText(getString(R.string.app_name));
        } else {
            oks.setText(newBean.getTitle());
        }
        // A row with no cover image falls back to a fixed default icon URL.
        if (TextUtils.isEmpty(newBean.getSmallImage())) {
            oks.setImageUrl("https://assets.example/image/public/icon_default.png");
        } else {
            oks.setImageUrl(newBean.getSmallImage());
        }
        oks.setUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newBean.getId());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newBean.getId());
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        oks.show(this);
    }

    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        }
    }
}
