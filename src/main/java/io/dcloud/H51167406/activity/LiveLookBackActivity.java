/*
 * Plays the broadcast passed in under "bean" from its look-back address, in live mode when the
 * status is "1", and shows a paged comment list with like, comment and share controls. onCreate
 * reads the bean, fills the header, starts the player, builds the comment adapter and loads
 * comment page 1. Comment paging works through pageNoNum: a refresh resets it, load-more raises
 * it, and failures roll it back. Posting a comment reloads page 1, and a successful like raises a
 * local counter. The player is paused in onPause and released in onDestroy, and the orientation
 * sets isFull, which decides how back is handled.
 */
package io.dcloud.H51167406.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.CommentListBean;
import io.dcloud.H51167406.bean.LiveCommentBean;
import io.dcloud.H51167406.bean.LiveDetailBean;
import io.dcloud.H51167406.bean.PraiseBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.KeyMapDailog;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播回看
 */
public class LiveLookBackActivity extends BaseActivity {
    LinearLayout llBack;
    TextView tvTitle;
    LinearLayout llZan;
    ImageView ivZan;
    TextView tvZan;
    TextView pusherTvNetErrorWarning;
    IjkVideoView video;
    TextView tvTime;
    RecyclerView rvChat;
    TextView tvChat;
    TextView tvSubmit;
    ImageView ivShare;
    SwipeRefreshLayout srlChat;
    /**
     * Read from the intent in onCreate. getCommentList, submitComment, submitReply and getPraises
     * call bean.getId() directly, so they expect it to be non-null.
     */
    private LiveDetailBean bean;
    /**
     * Set to true in landscape and false in portrait by onConfigurationChanged, and read by
     * onBackPressed.
     */
    private boolean isFull;
    private BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder> adapter_comment;
    private List<LiveCommentBean.ListBean> commentBean = new ArrayList<>();
    /**
     * The 1-based comment page number used by getCommentList.
     */
    private int pageNoNum = 1;
    private KeyMapDailog dailog;
    private KeyMapDailog replyDialog;
    /**
     * A local like count seeded from the bean and raised by one after each successful like
     * response; it is never re-read from the server.
     */
    int praise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_look_back);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // On API 23 and above, asks for storage and camera access before the player is set up.
        checkPublishPermission();
        bean = (LiveDetailBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tvTitle.setText(bean.getTitle());
            tvTime.setText("直播时间：" + bean.getStartTime() + "至" + bean.getEndTime());
            tvZan.setText(bean.getPraise()+"");
            praise = bean.getPraise();
            // playVideo reads bean.getStatus(), so it must run only after the bean is known to be
            // non-null, as it does here.
            playVideo(bean.getTitle(), bean.getLookBackAddress(), bean.getCoverUrl());
        }
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getBoolean("is_login")) {
                    // A new dialog is built on each tap and kept in dailog, so submitComment's
                    // callback can hide its progress and dismiss it.
                    dailog = new KeyMapDailog(LiveLookBackActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String content) {
                            submitComment(content);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the request client and the current bean to the share helper.
                ShareUtils.showLiveShare(mContext, finalOkGo, bean);
            }
        });
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLog.d("点击事件========");
                getPraises();
            }
        });
        initAdapter();
        getCommentList();
    }

    private void playVideo(String title, String flv, String photo) {
        // Releases the player before setting the URL, so any earlier source is cleared first.
        video.release();
        video.setUrl(flv);
        StandardVideoController controller = new StandardVideoController(mContext);
        // Only status "1" switches the controller to live mode; every other status gets the
        // standard playback controls. getStatus() must not return null here.
        if (bean.getStatus().equals("1")){
            controller.setLive();
        }
        video.setTitle(title);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        // The cover image goes into the controller's thumbnail, stretched with FIT_XY, before
        // start is called.
        Glide.with(mContext).load(photo).into(controller.getThumb());
        video.setVideoController(controller);
        video.start();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        adapter_comment = new BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder>(R.layout.item_chat_chat, commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, LiveCommentBean.ListBean item) {
                // Each comment row shows the avatar, falling back to the app icon, the name
                // followed by a colon, the text and the time.
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, (ImageView) helper.getView(R.id.iv_headSrc));
                helper.setText(R.id.tv_name, item.getRealName() + ":  ");
                helper.setText(R.id.tv_content, item.getText());
                helper.setText(R.id.tv_create_date, item.getTime());
            }
        };
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        rvChat.setLayoutManager(layout);
        rvChat.setAdapter(adapter_comment);

        // The comment spinner stays on until the first getCommentList callback switches it off.
        srlChat.setRefreshing(true);
        srlChat.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getCommentList();
            }
        });
        adapter_comment.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getCommentList();
            }
        });
    }

    /**
     * 请求评论列表
     */
    private void getCommentList() {
        Map<String, Object> params = new HashMap<>();
        // The live id and the paging fields are sent by POST; the page size is 10.
        params.put("liveId", bean.getId());
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.live_commentList, params);
        finalOkGo.request(okBase, new Callback<LiveCommentBean>() {
            @Override
            public void onSuccess(LiveCommentBean liveCommentBean) {
                // Page 1 is cleared before the code check, so a first-page error leaves the list
                // empty.
                if (pageNoNum == 1) {
                    commentBean.clear();
                }
                if (liveCommentBean.getCode() == 1) {
                    commentBean.addAll(liveCommentBean.getList());
                    adapter_comment.setNewData(commentBean);
                    // Paging ends once the loaded count equals the server total; for example,
                    // pages of 10, 10 and 5 against a total of 25 reach 25 and call loadMoreEnd.
                    if (commentBean.size() == liveCommentBean.getPage().getTotal()){
                        adapter_comment.loadMoreEnd();
                    }else {
                        adapter_comment.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, liveCommentBean.getMsg());
                    adapter_comment.notifyDataSetChanged();
                    // A failed later page is rolled back, so the next load-more asks for the same
                    // page again.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter_comment.loadMoreFail();
                    }
                }
                srlChat.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                // A network failure is handled the same way, and the spinner is stopped either
                // way.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter_comment.loadMoreFail();
                }
                srlChat.setRefreshing(false);
            }
        }, false);
    }

    private void submitReply(final CommentListBean.ListBean item) {
        // Builds a reply dialog that posts to the same submit endpoint as a top-level comment,
        // adding parentId set to the replied comment's id.
        replyDialog = new KeyMapDailog(this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                Map<String, Object> params = new HashMap<>();
                params.put("userToken", SpUtil.getString("userToken"));
                params.put("userId", SpUtil.getString("user_id"));
                params.put("infoId", bean.getId());
                params.put("ip", Utils.getIPAddress(mContext));
                params.put("text", content);
                params.put("parentId", item.getId());
                params.put("type", "2");
                OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, params);
                finalOkGo.request(okBase, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean liveCommentBean) {
                        FToast.show(mContext, liveCommentBean.getMsg());
                        // The progress indicator is hidden before the dialog is dismissed, and
                        // only in the success callback.
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    private void submitComment(String content) {
        // Sends the stored token, user id, live id, device IP and text, with type "2" and no
        // parentId.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", SpUtil.getString("userToken"));
        params.put("userId", SpUtil.getString("user_id"));
        params.put("infoId", bean.getId());
        params.put("ip", Utils.getIPAddress(mContext));
        params.put("text", content);
        params.put("type", "2");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean liveCommentBean) {
                FToast.show(mContext, liveCommentBean.getMsg());
                dailog.hideProgressdialog();
                dailog.dismiss();
                // Reloads from page 1 so the newly posted comment shows up in the list.
                pageNoNum = 1;
                getCommentList();
            }
        }, false);
    }

    /**
     * 检查权限
     */
    private boolean checkPublishPermission() {
        // Below API 23 no runtime request is made and true is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (permissions.size() != 0) {
                // Request code 100 is used, and false is returned whenever a request was issued.
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0])
                        , 100);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback when the screen leaves the foreground; onDestroy releases
        // the player fully.
        video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        video.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the status-bar placeholder and clears isFull, while landscape hides it
        // and sets isFull.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏样式
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
            isFull = false;
        } else {
            //横屏样式
            mViewStatusBarPlace.setVisibility(View.GONE);
            isFull = true;
        }
    }


    @Override
    public void onBackPressed() {
        // In landscape, the back press is handed to the player instead of closing the screen.
        if (isFull) {
            video.onBackPressed();
        } else {
            finish();
        }
    }

    private void getPraises() {
        Map<String, Object> params = new HashMap<>();
        // Only the live id is posted for a like.
        params.put("id", bean.getId());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.live_praise, params);
        finalOkGo.request(okBase, new Callback<PraiseBean>() {
            @Override
            public void onSuccess(PraiseBean bean) {
                if (bean.getCode() == 1){
                    // Each success adds one to the local count; for example, 12 becomes 13 and is
                    // shown as text.
                    praise++;
                    tvZan.setText(""+praise);
                }

            }
        }, false);
    }

}
