/*
 * Plays one short video whose article id arrives as the "infoId" intent extra. It also shows a
 * comment panel that can be opened, closed, commented on and replied to. onCreate binds the views,
 * builds the comment adapter, then requests the article detail. Success of that request stores
 * newsData, starts playback and loads the comments, so work that needs the article id runs after
 * newsData is set or checks it first. A top-level comment reloads the list while a reply only
 * closes its dialog, and the player follows the activity's pause, resume and destroy.
 */
package io.dcloud.H51167406.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.CommentListBean;
import io.dcloud.H51167406.bean.NewsDetail;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.KeyMapDailog;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ParseHtml;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShortVideoPlayActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.video)
    IjkVideoView video;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.rl_comments)
    RecyclerView rlComments;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_comment_list)
    LinearLayout llCommentList;
    @BindView(R.id.rl_short_video)
    RelativeLayout rlShortVideo;


    /**
     * Current comment rows; each list load replaces this list wholesale rather than appending to
     * it, and hands it to the adapter again.
     */
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
    /**
     * Dialog for a new top-level comment; created on each submit tap and read back in
     * submitComment to hide its progress and dismiss it.
     */
    private KeyMapDailog dailog;
    /**
     * Dialog for a reply to one comment; a new instance per reply tap, closed from the request's
     * success callback.
     */
    private KeyMapDailog replyDialog;
    /**
     * Page number sent with the list request; it stays 1 here because the page size asks for every
     * comment at once.
     */
    private int pageNoNumComment = 1;
    /**
     * Article detail from getData; null until that request succeeds, which is why showShare and
     * submitComment check it.
     */
    private NewsDetail.NewsData newsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_play);
        ButterKnife.bind(this);
        setStatusBarTransparent();
        GoneStatus();

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter must exist before getData, because getData's success leads to
        // getCommentList, which calls adapter_comment.setNewData.
        initAdapter();
        getData();
        initClick();
        UserUtil.IntegralSave(mContext,finalOkGo,"browse_the_article");
    }

    private void initAdapter() {
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_item, commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, final CommentListBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_content, item.getText());
                try {
                    // Dates containing this marker are shown as sent; any other value is cut to
                    // the five characters at indexes 5 to 9. A value shorter than 10 characters,
                    // or a null date, throws and is caught, so the recycled row keeps its previous
                    // date text.
                    if (item.getCreationDate().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getCreationDate());
                    } else {
                        helper.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, (ImageView) helper.getView(R.id.iv_headSrc));

                // The row's own tv_comment view opens a reply dialog tied to this comment, unlike
                // the activity's tvComment field, which shows the count.
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitReply(item);
                    }
                });
            }
        };
        rlComments.setLayoutManager(new LinearLayoutManager(mContext));
        rlComments.setAdapter(adapter_comment);
    }

    private void initClick() {
        // ll_down hides the comment panel and ll_comment shows it; onBackPressed also hides it
        // before it lets the activity close.
        llDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llCommentList.setVisibility(View.GONE);
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llCommentList.setVisibility(View.VISIBLE);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a stored is_login flag opens the comment dialog; otherwise the user is sent
                // to LoginActivity and nothing is posted.
                if (SpUtil.getBoolean("is_login")) {
                    dailog = new KeyMapDailog(ShortVideoPlayActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String msg) {
                            submitComment(msg);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });

    }

    private void playVideo(String url) {
        // Releasing first drops any earlier playback state before the new URL is set, so a second
        // call starts clean.
        video.release();
        video.setUrl(url);
        StandardVideoController controller = new StandardVideoController(mContext);
        // INVISIBLE hides the full-screen button but keeps its layout space in the controller.
        controller.mFullScreenButton.setVisibility(View.INVISIBLE);
        video.setVideoController(controller);
        video.start();
        // Tapping the video surface closes the activity rather than toggling playback.
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume tie playback to the activity being in front;
        // onDestroy releases the player for good.
        video.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        video.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        video.release();
    }

    private void getData() {
        // A missing extra gives a null id, which is still put in the request map.
        String id = getIntent().getStringExtra("infoId");
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", id);
        OkBase base = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, map);
        finalOkGo.request(base, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail data) {

                // Only code 1 counts as success and is the only path that sets newsData, starts
                // playback and loads comments; other codes just toast the server message.
                if (data.getCode() == 1) {
                    newsData = data.getData();
                    playVideo(data.getData().getVideoUrl());
                    getCommentList();
                } else {
                    FToast.show(mContext, data.getMsg());
                }
            }
        }, true);
    }


    /**
     * 设置状态栏透明
     */
    @TargetApi(21)
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // The view's default inset handling runs first. Only the top inset is then
                    // replaced with 0, so the layout draws under the now transparent status bar
                    // while the left, right and bottom insets are kept.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Asks for insets to be dispatched again so the listener applies at once rather than
            // on the next layout change.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    private void showShare() {
        // Nothing to share until the detail request has succeeded.
        if (newsData == null) {
            return;
        }
        // The title link, content link and site link set below are all the same detail page:
        // MAIN_URL plus the draw/jkx_details.html path with this article's id as infoId.
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(newsData.getTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newsData.getId());

        // text是分享文本
        if (TextUtils.isEmpty(newsData.getText())) {
            // Empty article text falls back to the app name; otherwise the text goes through
            // ParseHtml.convertPText before sharing.
            oks.setText(getString(R.string.app_name));
        } else {
            oks.setText(ParseHtml.convertPText(newsData.getText()));
        }
        //分享网络图片，没有小图时使用默认图标
        if (TextUtils.isEmpty(newsData.getSmallImage())) {
            // Without a small image, a fixed default icon URL is shared instead.
            oks.setImageUrl("https://assets.example/image/public/icon_default.png");
        } else {
            oks.setImageUrl(newsData.getSmallImage());
        }
        // url是分享内容的链接
        oks.setUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newsData.getId());


        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + newsData.getId());

        // The customizer's onShare is empty, so every platform gets the parameters set above
        // unchanged.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        // 启动分享GUI
        oks.show(this);
    }

    private void getCommentList() {
        HashMap<String, Object> map = new HashMap<>();
        // newsData must already be set; this runs only from getData's success or after
        // submitComment has checked it.
        map.put("infoId", newsData.getId());
        map.put("text", "");
        map.put("parentId", "");
        map.put("pageNoNum", pageNoNumComment);
        // Integer.MAX_VALUE as page size asks for all comments in one response, so the list never
        // pages.
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase base = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, map);
        finalOkGo.request(base, new Callback<CommentListBean>() {

            @Override
            public void onSuccess(CommentListBean data) {
                if (data.getCode() == 1) {
                    // The new list replaces the old one. The count label changes only when at
                    // least one comment came back, so 3 rows give "3" plus the label suffix, while
                    // an empty result leaves the earlier text.
                    commentBean = data.getList();
                    adapter_comment.setNewData(commentBean);
                    if (commentBean.size() > 0)
                        tvComment.setText(commentBean.size() + "评论");
                }
            }
        }, false);
    }

    /**
     * Hook for per-platform share changes; onShare is empty, so paramsToShare stays as given.
     */
    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        }
    }

    private void submitReply(final CommentListBean.ListBean commentListBean) {
        // Reply requests carry parentId set to the chosen comment's id and no type field, unlike
        // submitComment.
        replyDialog = new KeyMapDailog(this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String msg) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("userToken", SpUtil.getString("userToken"));
                map.put("userId", SpUtil.getString("user_id"));
                // newsData is set by now because reply buttons exist only on rows, and rows appear
                // only after getCommentList, which runs after newsData was stored.
                map.put("infoId", newsData.getId());
                map.put("ip", Utils.getIPAddress(mContext));
                map.put("text", msg);
                map.put("parentId", commentListBean.getId());
                OkBase base = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
                finalOkGo.request(base, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Success closes the dialog but does not reload the list, so the new reply
                        // is not shown until the next load.
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    private void submitComment(String sendMsg) {
        // Without article data there is no id to post against, so the dialog is closed and no
        // request is sent.
        if (newsData == null) {
            dailog.hideProgressdialog();
            dailog.dismiss();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", newsData.getId());
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", sendMsg);
        // Top-level comments send type 0 and no parentId, unlike submitReply.
        map.put("type", "0");
        OkBase base = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(base, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                dailog.hideProgressdialog();
                dailog.dismiss();
                // Reloading after success refreshes both the rows and the count label.
                getCommentList();
            }
        }, false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment panel; only a press with the panel hidden finishes the
        // activity.
        if (llCommentList.getVisibility() == View.VISIBLE) {
            llCommentList.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
