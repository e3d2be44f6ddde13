/*
 * Shows a vertically paged feed of short videos for one node, playing the video of the page
 * snapped into view and offering a slide-in comment panel for it. onCreate reads the start
 * position, sort key and node id from the intent. getData loads the list, and initAdapter builds
 * both adapters, one shared IjkVideoView and the ViewPagerLayoutManager. After the first list
 * response, setViewPagerLayoutManager scrolls to the start page and registers the pager listener,
 * whose callbacks drive playVideo. playVideo moves the single player into the selected item and
 * fetches that item's comments and details, and curPlayPos is the index that comment and reply
 * posts use.
 */
package io.dcloud.H51167406.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.CommentListBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.bean.NewsDetail;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.KeyMapDailog;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;
import io.dcloud.sxys.view.viewpagerlayoutmanager.OnViewPagerListener;
import io.dcloud.sxys.view.viewpagerlayoutmanager.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 短视频
 */
public class SmallVideoActivity2 extends BaseActivity {

    RecyclerView recyclerview;
    SwipeRefreshLayout refreshlayout;
    LinearLayout llDown;
    RecyclerView rlComments;
    TextView tvSubmit;
    LinearLayout llCommentList;
    /**
     * Backing list for the video adapter. getData clears it on page 1 and appends later pages, and
     * every index used by playVideo and the comment requests points into it.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * A single player reused for every page; playVideo takes it out of the previous item and adds
     * it to the new one, so only one video plays at a time.
     */
    private IjkVideoView videoView;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * Index in listNews of the page now playing. It is -1 until the first playVideo call, which is
     * how getData knows to set up the pager only once.
     */
    private int curPlayPos = -1;
    /**
     * Cover of the page now playing; it is hidden after playback starts and shown again by
     * onPageRelease.
     */
    private ImageView ivCurCover;
    /**
     * 当前页码
     */
    private int pageNoNum = 1;
    /**
     * Kept in a field so that submitComment's callback can close the dialog that sent the text.
     */
    private KeyMapDailog dailog;
    /**
     * Page to open at, from the intent extra "position", or 0 when that extra is absent.
     */
    private int mPosition;
    /**
     * Sort key sent with the list request; onCreate overwrites this default with the intent extra,
     * which is null when the extra is absent.
     */
    String sequence = "B";
    /**
     * Node id from the intent, sent as nodeId when loading the list.
     */
    String infoId;
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
    /**
     * Comments of the current video; getCommentList replaces this reference with each successful
     * response.
     */
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    /**
     * Kept in a field so the reply request's callback can close the dialog.
     */
    private KeyMapDailog replyDialog;
    TextView tvTitle;
    LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_video_list);
        ButterKnife.bind(this);
        //状态栏透明和间距处理
        setStatusBarTransparent();
        GoneStatus();
        // The extras must be read before getData, which puts sequence and infoId into its request.
        mPosition = getIntent().getIntExtra("position", 0);
        sequence = getIntent().getStringExtra("sequence");
        infoId = getIntent().getStringExtra("infoId");
        // The list request starts before the adapters exist, but its callback uses adapter and
        // refreshlayout, so initAdapter must have set them up before a response is handled.
        getData();
        initAdapter();
        initClick();
    }

    private void initClick() {

        llDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCommentList.setVisibility(View.GONE);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only users with the is_login preference get the input dialog; everyone else is
                // sent to LoginActivity.
                if (SpUtil.getBoolean("is_login")) {
                    // The comment is posted for the video at curPlayPos as it is when the text is
                    // sent, not when the dialog opens.
                    dailog = new KeyMapDailog(SmallVideoActivity2.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String editStr) {
                            //提交评论
                            submitComment(editStr, curPlayPos);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });

    }

    private void initAdapter() {

        // Created once, with match-parent RelativeLayout params, so it fills whichever item
        // container playVideo adds it to.
        videoView = new IjkVideoView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(layoutParams);


        recyclerview.setNestedScrollingEnabled(false);
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_short_video_list, listNews) {
            @Override
            protected void convert(BaseViewHolder holder, final NewBean bean) {
                ImageView view = holder.getView(R.id.iv_cover);
                // Each item shows only its cover; the player itself is added later by playVideo.
                GlideUtil.intoDefault(mContext, bean.getSmallImage(), view);

                holder.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                holder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This only changes visibility; the panel shows whatever getCommentList
                        // last loaded for the playing video.
                        llCommentList.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);

        refreshlayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so onSuccess clears listNews before adding the
                // results.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, and getData's failure paths lower
                // it again so the same page is asked for next time.
                pageNoNum++;
                getData();
            }
        });
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_item, commentBean) {
            @Override
            protected void convert(BaseViewHolder holder, final CommentListBean.ListBean item) {
                holder.setText(R.id.tv_name, item.getRealName());
                holder.setText(R.id.tv_content, item.getText());
                // Values containing 小时 are shown as they are. Others keep only indices 5 through 9
                // (substring(5, 10) yields five characters). A null or shorter string throws; the
                // exception is only printed, and tv_date is not set for that row.
                try {
                    if (item.getCreationDate().contains("小时")) {
                        holder.setText(R.id.tv_date, item.getCreationDate());
                    } else {
                        holder.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, (ImageView) holder.getView(R.id.iv_headSrc));

                holder.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reply targets the video at curPlayPos, and the tapped comment becomes
                        // its parent.
                        submitReply(item, curPlayPos);
                    }
                });
            }
        };

        rlComments.setLayoutManager(new LinearLayoutManager(mContext));
        rlComments.setAdapter(adapter_comment);

        viewPagerLayoutManager = new ViewPagerLayoutManager(mContext);
        recyclerview.setOnFlingListener(null);
        // The listener that starts playback is registered later, in setViewPagerLayoutManager,
        // after the first list response arrives.
        recyclerview.setLayoutManager(viewPagerLayoutManager);
    }


    /**
     * 获取视频列表
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", infoId);
        map.put("sequence", sequence);
        // pageNoNum is read when the request is built, so callers change it before calling
        // getData.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", Integer.MAX_VALUE);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // The list is cleared before the code is checked, so a page-1 response with an
                // error code leaves the list empty.
                if (pageNoNum == 1)
                    listNews.clear();
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Paging ends when the loaded count equals the server total: with 20 loaded
                    // and a total of 20, loadMoreEnd is called. With 15 of 20 loaded, the page is
                    // only marked complete and another load may follow.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    adapter.notifyDataSetChanged();
                    // Only a load-more attempt rolls the page number back; a failed page 1 keeps
                    // pageNoNum at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                refreshlayout.setRefreshing(false);
                // Runs only until playVideo has picked a page (curPlayPos is no longer -1), so a
                // refresh or a later page keeps the user's place and the pager listener.
                if (curPlayPos == -1)
                    setViewPagerLayoutManager();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // A network failure is handled like an error code: the spinner stops and a
                // load-more increment is undone.
                super.onFailed(error);
                refreshlayout.setRefreshing(false);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
            }
        }, false);
    }

    private void playVideo(int position) {
        // Selecting the page that is already playing does nothing, so playback does not restart.
        if (position == curPlayPos)
            return;
        // The player is reset, given the new URL, a new controller with the full-screen button
        // hidden, and media-codec decoding before it is attached.
        videoView.release();
        videoView.setUrl(listNews.get(position).getVideoUrl());
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.mFullScreenButton.setVisibility(View.INVISIBLE);
        videoView.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()
                .build();
        videoView.setPlayerConfig(playerConfig);
        // curPlayPos is set before the view lookup. If the item view is not laid out yet, the
        // position still counts as played, and a later call for it returns early.
        curPlayPos = position;
        View view = viewPagerLayoutManager.findViewByPosition(position);
        if (view == null)
            return;
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.rl_short_video);

        final ImageView ivCover = (ImageView) viewGroup.findViewById(R.id.iv_cover);

        dettachParentView(viewGroup);
        videoView.start();
        // A one-shot timer: the interval equals the 200 ms duration and onTick is empty, so only
        // onFinish runs. It hides the cover and saves it for onPageRelease.
        new CountDownTimer(200, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                ivCover.setVisibility(View.GONE);
                ivCurCover = ivCover;
            }
        }.start();

        // Comments and details are fetched only when the item view was found, because the early
        // return above skips these calls.
        getCommentList(curPlayPos);
        getDetailData(listNews.get(curPlayPos).getId() + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The single player follows the activity lifecycle, so pausing or resuming the activity
        // pauses or resumes whichever video is playing.
        videoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    private void setViewPagerLayoutManager() {
        // The scroll happens before the listener is set, and onInitComplete plays mPosition
        // directly instead of waiting for a page-selected event.
        recyclerview.scrollToPosition(mPosition);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                playVideo(mPosition);
                FLog.d("onInitComplete=========" + mPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Restores the cover that playVideo's timer saved, which belongs to the last
                // playing page, whichever position is released.
                if (ivCurCover != null) {
                    ivCurCover.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Each snap to a new page switches playback; a repeat of the same position is
                // filtered out inside playVideo.
                playVideo(position);
                FLog.d("onPageSelected=========" + position);
            }

        });
    }

    /**
     * A view can have only one parent, so the player leaves its old item first. It is then added
     * at index 0, so it is drawn before the item's other children, such as the cover.
     */
    private void dettachParentView(ViewGroup viewGroup) {
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null) {
            parent.removeView(videoView);
        }
        viewGroup.addView(videoView, 0);
    }

    private void setStatusBarTransparent() {
        // Only on API 21 and above: the inset listener keeps the default insets but zeroes the top
        // one, so content extends under the now-transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom()
                    );
                }
            });
            // Asks for insets to be applied again, so the new listener takes effect now.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }


    /**
     * 获取评论列表
     */
    private void getCommentList(final int position) {
        HashMap<String, Object> map = new HashMap<>();
        // The video id is read at call time. text and parentId are sent as empty strings, and only
        // page 1 is requested.
        map.put("infoId", listNews.get(position).getId());
        map.put("text", "");
        map.put("parentId", "");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", Integer.MAX_VALUE);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, map);
        finalOkGo.request(okBase, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean bean) {
                if (bean.getCode() == 1) {
                    // A response with a code other than 1 leaves the previous comments in the
                    // panel.
                    commentBean = bean.getList();
                    adapter_comment.setNewData(commentBean);
                }
            }
        }, false);
    }


    /**
     * Posts a reply with the tapped comment's id as parentId. On success the dialog closes, and
     * the comment list is not reloaded here.
     */
    private void submitReply(final CommentListBean.ListBean item, final int position) {
        replyDialog = new KeyMapDailog(this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String editStr) {
                HashMap<String, Object> map = new HashMap<>();
                // Token and user id come from shared preferences, keyed userToken and user_id.
                map.put("userToken", SpUtil.getString("userToken"));
                map.put("userId", SpUtil.getString("user_id"));
                map.put("infoId", listNews.get(position).getId());
                map.put("ip", Utils.getIPAddress(mContext));
                map.put("text", editStr);
                map.put("parentId", item.getId());

                OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
                finalOkGo.request(okBase, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    /**
     * 提交评论
     */
    private void submitComment(String editStr, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", listNews.get(position).getId());
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", editStr);
        // A top-level comment: type "0" is sent and no parentId.
        map.put("type", "0");

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // dailog is the dialog that sent this text, because initClick assigns it just
                // before showing it.
                dailog.hideProgressdialog();
                dailog.dismiss();
                // Reloads the comments for the same position so the new comment appears.
                getCommentList(position);
            }
        }, false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment panel; only the next press finishes the activity.
        if (llCommentList.getVisibility() == View.VISIBLE)
            llCommentList.setVisibility(View.GONE);
        else
            finish();
    }


    /**
     * The detail response is only checked for an error code, and its message is shown as a toast.
     */
    private void getDetailData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", id);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, map);
        finalOkGo.request(okBase, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail data) {
                if (data.getCode() != 1) {
                    FToast.show(mContext, data.getMsg());
                }
            }
        }, false);
    }

}
