/*
 * Shows one video news item. getData fetches the article named by the "infoId" intent extra, and
 * on success initDate fills the header views, keeps the id, body HTML and data object, loads
 * comments, reads the like and favourite state for a logged-in user, and starts the video. The id
 * kept in contentId then keys every later request: like, favourite, comment, reply and the share
 * links. Every click goes through onClick, which sends logged-out users to LoginActivity for
 * account actions. isLike and isCollection mirror the server state and decide whether the next
 * request sends "Y" or "N".
 */
package io.dcloud.H51167406.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.Speech.SpeechUntil;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.CommentListBean;
import io.dcloud.H51167406.bean.LikeBean;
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
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 精彩视频新闻详情
 */

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener{


    private int pageNumber=1;
    private int pageNoNum=1;
    /**
     * Page number sent with every comment-list request; nothing in this class changes it, so each
     * load asks for page 1 with 10 items.
     */
    private int pageNoNumComment=1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_related)
    RecyclerView rvRelated;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.sl)
    NestedScrollView sl;
    @BindView(R.id.video)
    IjkVideoView video;
    /**
     * Body HTML of the article, set in initDate and turned into plain text before it is read
     * aloud.
     */
    private String html;
    private SpeechUntil speak;
    /**
     * String form of the article id, set in initDate; it stays null until the detail request
     * succeeds, and every later request sends it as infoId.
     */
    private String contentId;
    /**
     * Backing list of the comment adapter; getCommentList swaps in the server's list as a whole
     * instead of appending to it.
     */
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    private BaseQuickAdapter<CommentListBean.ListBean,BaseViewHolder> adapter_comment;
    /**
     * Local copies of the like and favourite state; getIsLike sets them, and likeSave and
     * favoriteSave flip them only after the server answers with code 1.
     */
    private boolean isLike=false;
    private boolean isCollection=false;
    /**
     * Null until the detail loads; the voice button and showShare return early while it is null.
     */
    private NewsDetail.NewsData newsData;
    /**
     * Tracks whether speech is running, so the voice button alternates between starting and
     * stopping it.
     */
    private boolean is_speak=false;
    /**
     * Kept in fields so the network callbacks can hide the progress indicator and dismiss the
     * dialog that sent the text.
     */
    private KeyMapDailog dailog,replyDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Binding must come before initOnclick and initAdapter, which use the bound views. getData
        // runs last because its callback reaches the adapter and the speech helper they create.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initOnclick();
        initAdapter();
        getData();
    }

    /**
     * Each comment row shows name, text, a date and a round avatar, and its reply button opens
     * submitReply for that row's comment.
     */
    private void initAdapter() {
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean,BaseViewHolder>(R.layout.item_comment_item,commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, final CommentListBean.ListBean item) {
                helper.setText(R.id.tv_name,item.getRealName());
                helper.setText(R.id.tv_content,item.getText());
                try {
                    // Dates that contain "小时" are shown unchanged; other dates in a "yyyy-MM-dd
                    // ..." form are cut to characters 5 to 9, which leaves "MM-dd". A null or
                    // shorter string throws, and the catch leaves the date text as it was.
                    if (item.getCreationDate().contains("小时")){
                        helper.setText(R.id.tv_date,item.getCreationDate());
                    }else {
                        helper.setText(R.id.tv_date,item.getCreationDate().substring(5,10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, (ImageView) helper.getView(R.id.iv_headSrc));
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitReply(item);
                    }
                });

            }
        };
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(adapter_comment);
    }
    /**
     * Asks the server whether the current user has favourited and praised this article. initDate
     * calls it only when logged in, after contentId is set. Both icons change only when the code
     * is 1.
     */
    private void getIsLike() {
        HashMap<String, Object> urlData = new HashMap<>();
        urlData.put("userToken", SpUtil.getString("userToken"));
        urlData.put("userId", SpUtil.getString("user_id"));
        urlData.put("infoId", contentId);
        urlData.put("pageNoNum",0);
        urlData.put("pageSizeNum",10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.TO_OPER, urlData);
        finalOkGo.request(okBase, new Callback<LikeBean>() {
            @Override
            public void onSuccess(LikeBean likeBean) {
                if (likeBean.getCode() == 1) {
                    isCollection=likeBean.getData().getIsFavorite();
                    if(isCollection){
                        ivCollection.setImageResource(R.mipmap.new_icon_collect);
                    }else{
                        ivCollection.setImageResource(R.mipmap.new_icon_coll_un);
                    }
                    isLike=likeBean.getData().getIsPraise();
                    if(isLike){
                        ivLike.setImageResource(R.mipmap.new_icon_good);
                    }else{
                        ivLike.setImageResource(R.mipmap.new_icon_good_un);
                    }
                }

            }
        },false);
    }

    /**
     * Creates the speech helper here, in onCreate, so onDestroy can always call cleanSpeech on it.
     */
    private void initOnclick() {
        llMore.setVisibility(View.GONE);
        llBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        llComments.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llLike.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        speak = new SpeechUntil(mContext);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_collection:
                if (SpUtil.getBoolean("is_login")) {
                    favoriteSave();
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.ll_comments:
                // Scrolls the page so that its top sits at the bottom edge of the comment header,
                // measured in the scroll content's coordinates.
                sl.scrollTo(0,tvComment.getBottom());
                break;
            case R.id.ll_like:
                if (SpUtil.getBoolean("is_login")) {
                    likeSave();

                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.ll_share:
                if (SpUtil.getBoolean("is_login")) {
                    shareSave();
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.tv_submit:
                if(SpUtil.getBoolean("is_login")){
                    // A new dialog is built on each tap. Its text goes to submitComment, whose
                    // callback later dismisses this same dailog field.
                    dailog = new KeyMapDailog(this,"我来说两句",           new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String intro) {
                            submitComment(intro);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                }else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;

            case R.id.tv_voice:
                if (newsData==null){
                    return;
                }
                // is_speak flips after every tap that gets past the null check, so taps alternate
                // between reading the converted body text and stopping speech, with matching
                // button styles.
                if(!is_speak){
                    String str= ParseHtml.convertPText(html);
                    speak.speakText(str);
                    tvVoice.setText("播放中...");
                    tvVoice.setTextColor(getResources().getColor(R.color.white));
                    tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_gradient));
                }else {
                    tvVoice.setText("语音播放");
                    tvVoice.setTextColor(getResources().getColor(R.color.grey_10));
                    tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_guanzhu_n));
                    speak.cleanSpeech();
                }
                is_speak=!is_speak;
                break;
        }
    }

    /**
     * Sends "N" when already liked and "Y" otherwise. The flag and icon change only on code 1, so
     * a failed request leaves both as they were. A second tap before the reply arrives sends the
     * same operation again.
     */
    private void likeSave() {
        HashMap<String, Object> urlData = new HashMap<>();
        urlData.put("infoId", contentId);
        urlData.put("ip", Utils.getIPAddress(mContext));
        if(isLike){
            urlData.put("oper", "N");
        }else{
            urlData.put("oper", "Y");
        }
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseSave, urlData);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    isLike = !isLike;
                    if(isLike){
                        FToast.show(mContext, "点赞成功");
                        ivLike.setImageResource(R.mipmap.new_icon_good);
                    }else{
                        ivLike.setImageResource(R.mipmap.new_icon_good_un);
                    }
                }
            }
        },false);
    }
    /**
     * Builds a ShareSDK one-key share. The title link, URL and site URL all point to the same
     * detail page for contentId. The text falls back to the app name when the body is empty, and
     * the image falls back to a fixed default.
     */
    private void showShare() {
        if (newsData==null){
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(newsData.getTitle());
        oks.setTitleUrl(Constant.URL.Server.MAIN_URL+"draw/jkx_details.html?infoId=" + contentId);

        if(TextUtils.isEmpty(newsData.getText())){
            oks.setText(getString(R.string.app_name));
        }else {
            oks.setText(ParseHtml.convertPText(newsData.getText()));
        }

        if(TextUtils.isEmpty(newsData.getSmallImage())){
            oks.setImageUrl("https://media.example/image/public/icon_default.png");
        }else {
            oks.setImageUrl(newsData.getSmallImage());
        }
        oks.setUrl(Constant.URL.Server.MAIN_URL+"draw/jkx_details.html?infoId=" + contentId);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(Constant.URL.Server.MAIN_URL+"draw/jkx_details.html?infoId=" + contentId);
        // 分享回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

        oks.show(this);
    }

    /**
     * Posts a top-level comment with type "0". Whatever code the response carries, the callback
     * dismisses the input dialog, reloads the comment list and shows the server's message.
     */
    private void submitComment(String intro) {
        HashMap<String, Object> urlData = new HashMap<>();
        urlData.put("userToken", SpUtil.getString("userToken"));
        urlData.put("userId", SpUtil.getString("user_id"));
        urlData.put("infoId", contentId);
        urlData.put("ip", Utils.getIPAddress(mContext));
        urlData.put("text", intro);
        urlData.put("type", "0");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, urlData);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dailog.hideProgressdialog();
                dailog.dismiss();
                getCommentList();
                FToast.show(mContext, baseBean.getMsg());
            }
        },false);
    }
    /**
     * Loads up to 10 comments for the article and replaces the adapter's data on code 1.
     */
    private void getCommentList() {
        HashMap<String, Object> urlData = new HashMap<>();
        urlData.put("infoId", contentId);
        urlData.put("text", "");
        urlData.put("parentId", "");
        urlData.put("pageNoNum", pageNoNumComment);
        urlData.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, urlData);
        finalOkGo.request(okBase, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean comment) {
                if (comment.getCode() == 1) {
                    commentBean=comment.getList();
                    adapter_comment.setNewData(commentBean);
                }
            }
        },false);
    }
    // 快捷分享项点击或进入编辑页后的分享回调
    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        }
    }

    /**
     * Opens an input dialog whose text is posted as a reply, with parentId set to the clicked
     * comment's id. On response it dismisses the dialog and shows the message, but does not reload
     * the comment list.
     */
    private void submitReply(CommentListBean.ListBean item) {
        replyDialog = new KeyMapDailog(this,"说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String intro) {
                HashMap<String, Object> urlData = new HashMap<>();
                urlData.put("userToken", SpUtil.getString("userToken"));
                urlData.put("userId", SpUtil.getString("user_id"));
                urlData.put("infoId", contentId);
                urlData.put("ip", Utils.getIPAddress(mContext));
                urlData.put("text", intro);
                urlData.put("parentId", item.getId());
                OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, urlData);
                finalOkGo.request(okBase, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean commonBean) {
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                        FToast.show(mContext, commonBean.getMsg());
                    }
                },false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    /**
     * Only delegates to showShare; the login check happens in onClick.
     */
    private void shareSave() {
       showShare();
    }
    /**
     * Works like likeSave but against the favourite endpoint, and also sends the user's token and
     * id. "N" removes the favourite and "Y" adds it.
     */
    private void favoriteSave() {
        HashMap<String, Object> urlData = new HashMap<>();
        urlData.put("userToken", SpUtil.getString("userToken"));
        urlData.put("userId", SpUtil.getString("user_id"));
        urlData.put("infoId", contentId);
        urlData.put("ip", Utils.getIPAddress(mContext));
        if(isCollection){
            urlData.put("oper", "N");
        }else{
            urlData.put("oper", "Y");
        }
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.FAVORITE, urlData);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    isCollection=!isCollection;
                    if(isCollection){
                        FToast.show(mContext, "收藏成功");
                        ivCollection.setImageResource(R.mipmap.new_icon_collect);
                    }else{
                        ivCollection.setImageResource(R.mipmap.new_icon_coll_un);
                    }
                }
            }
        },false);
    }

    private void initDate(NewsDetail.NewsData obj) {
        // contentId must be set before getCommentList and getIsLike run below, because both send
        // it as infoId.
        contentId=obj.getId()+"";
        newsData=obj;
        html=obj.getText();
        tvDetailTitle.setText(obj.getTitle());
        tvSource.setText(obj.getSource());
        tvDate.setText(obj.getPublishDate());
        tvTitle.setText("精彩汾阳");
        getCommentList();
        if(SpUtil.getBoolean("is_login")){
            getIsLike();
        }
        playVideo(obj.getVideoUrl(),obj.getSmallImage());
    }

    /**
     * With no thumbnail the cover loads from an empty URL, so GlideUtil decides what is shown.
     * Releasing first stops any earlier playback before the new URL, a fresh controller and
     * MediaCodec decoding are set and playback starts.
     */
    private void playVideo(String rtspUrl, String smallImage) {
        String bgUrl="";
        if(TextUtils.isEmpty(smallImage)){
            bgUrl="";
        }else {
            bgUrl=smallImage;
        }
        video.release();
        video.setUrl(rtspUrl);
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.intoDefault(mContext,bgUrl,controller.getThumb());

        video.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()
                .build();
        video.setPlayerConfig(playerConfig);
        video.start();
    }

    /**
     * Stops speech and releases the player so neither keeps running after the screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        speak.cleanSpeech();
        video.release();
    }



    /**
     * Loads the article named by the "infoId" extra. Unlike the other requests here it passes true
     * as the last argument. On a non-1 code it only shows the server's message, and nothing else
     * on the page is filled.
     */
    private void getData() {
        String infoId = getIntent().getStringExtra("infoId");
        HashMap<String, Object> urlData = new HashMap<>();
        urlData.put("infoId", infoId);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, urlData);
        finalOkGo.request(okBase, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail news) {
                if (news.getCode() == 1) {
                    NewsDetail.NewsData detail = news.getData();
                    initDate(detail);
                } else {
                    FToast.show(mContext, news.getMsg());
                }
            }
        },true);
    }
    /**
     * Playback is paused when the screen leaves the foreground; onResume does not restart it.
     */
    @Override
    public void onPause() {
        super.onPause();
        video.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //竖屏时显示状态栏占位，横屏时隐藏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
        } else {
            mViewStatusBarPlace.setVisibility(View.GONE);
        }
    }

    /**
     * In full screen, back is handed to the player, which leaves full screen; otherwise the
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        if (!video.isFullScreen()) {
            finish();
        }else {
            video.onBackPressed();
        }
    }
}
