/*
 * Shows one article with an embedded video player, its comments and its related articles. getData
 * fetches the article detail using the "infoId" intent extra, and on success initDate stores
 * contentId, nodeId, newsData and html, then fills the header, loads the HTML into the WebView,
 * starts the comment and related-article requests and sets up the player. The click handlers for
 * commenting, replying, favouriting, sharing and read-aloud all read those stored fields, so they
 * depend on the detail response having arrived. Each list lives in a quick adapter whose whole
 * data set is replaced on every successful response. onDestroy tears down the WebView, the speech
 * engine and the player.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.Speech.SpeechUntil;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.CommentListBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewsDetail;
import io.dcloud.H51167406.bean.RelatedNewBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.FScrollView;
import io.dcloud.sxys.view.KeyMapDailog;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.JavascriptInter;
import io.dcloud.sxys.view.util.ParseHtml;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VideoWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_liulan)
    TextView tvLiulan;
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
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.sl)
    FScrollView sl;
    @BindView(R.id.video)
    IjkVideoView video;
    /**
     * Page index sent with the related-articles request; nothing in this class changes it, so it
     * stays at 1.
     */
    private int pageNumber = 1;
    private int pageNoNum = 1;
    /**
     * Comment page index; because the page size sent is Integer.MAX_VALUE, page 1 is the only page
     * ever requested.
     */
    private int pageNoNumComment = 1;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter_content;
    private List<NewBean> contentBean = new ArrayList<>();
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
    private boolean isLike = false;
    /**
     * Mirrors the server's favourite state for this article and picks "Y" or "N" in favoriteSave.
     * Starting false means the first tap always sends "Y".
     */
    private boolean isCollection = false;
    /**
     * Raw article HTML kept for read-aloud; it stays null until initDate runs.
     */
    private String html;
    /**
     * String forms of the article and node ids, set in initDate; requests sent before the detail
     * loads carry null here.
     */
    private String contentId;
    private String nodeId;
    /**
     * Stays null until the detail loads; the voice button returns early while it is null.
     */
    private NewsDetail.NewsData newsData;
    private KeyMapDailog dailog;
    private KeyMapDailog replyDialog;
    /**
     * Whether speech is playing; the voice branch of onClick flips it after each tap so taps
     * alternate between start and stop.
     */
    private boolean is_speak = false;
    private SpeechUntil speak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_web_view);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("文章详情");
        // initOnclick must run first because it creates speak. initAdapter must precede getData
        // because the detail callback ends in setNewData calls on both adapters.
        initOnclick();
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // UserUtil builds the related-articles adapter from the current field value and
        // contentBean; the returned adapter replaces the field.
        adapter_content = UserUtil.baseNewAdapter(adapter_content, contentBean);
        rvRelated.setLayoutManager(new LinearLayoutManager(mContext));
        rvRelated.setAdapter(adapter_content);

        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(
                R.layout.item_comment_item, commentBean
        ) {
            @Override
            protected void convert(BaseViewHolder holder, CommentListBean.ListBean item) {
                holder.setText(R.id.tv_name, item.getRealName());
                holder.setText(R.id.tv_content, item.getText());
                try {
                    // Relative times that contain the hour marker are shown as they are. For a
                    // value shaped like yyyy-MM-dd HH:mm, characters 5 to 9 give the MM-dd part. A
                    // shorter or null date throws, the exception is caught and the date text is
                    // left unset.
                    if (item.getCreationDate().contains("小时")) {
                        holder.setText(R.id.tv_date, item.getCreationDate());
                    } else {
                        holder.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, (ImageView) holder.getView(R.id.iv_headSrc));
                // The listener captures this row's item, so the reply is posted with that
                // comment's id as its parent.
                holder.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitReply(item);
                    }
                });
            }
        };
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(adapter_comment);

    }

    /**
     * Requests five articles related to contentId within nodeId. On code 1 it swaps in the
     * returned list; any other code leaves the old list on screen.
     */
    private void getRelatedData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNoNum", pageNumber);
        hashMap.put("pageSizeNum", 5);
        hashMap.put("infoId", contentId);
        hashMap.put("nodeId", nodeId);
        OkBase base = OkBaseUtil.getOkBase("get", Constant.URL.Api.correlationList, hashMap);
        finalOkGo.request(base, new Callback<RelatedNewBean>() {
            @Override
            public void onSuccess(RelatedNewBean relatedNewBean) {
                if (relatedNewBean.getCode() == 1) {
                    contentBean = relatedNewBean.getList();
                    adapter_content.setNewData(contentBean);
                }
            }
        }, false);

    }

    private void initOnclick() {
        // Asks for the microphone permission group. Both callbacks are empty, so setup continues
        // the same way whether it is granted or denied.
        AndPermission.with(mContext)
                .permission(Permission.Group.MICROPHONE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .start();

        // Only the views listed below get this click handler; llLike gets none, so onClick never
        // sees its id.
        llMore.setVisibility(View.GONE);
        llBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        llComments.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llShare.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        // Created once here and stopped in onDestroy; the voice toggle drives it in between.
        speak = new SpeechUntil(mContext);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_collection:
                // Login is read from the stored "is_login" flag; without it the user is sent to
                // LoginActivity instead.
                if (SpUtil.getBoolean("is_login")) {
                    favoriteSave();
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.ll_comments:
                // Scrolls so the bottom edge of tvComment sits at the top of the scroll view,
                // which brings the comment list into view.
                sl.scrollTo(0, tvComment.getBottom());
                break;

            case R.id.ll_share:

                ShareUtils.showShare(mContext, finalOkGo, newsData);

                break;

            case R.id.tv_submit:
                if (SpUtil.getBoolean("is_login")) {
                    // A fresh dialog is built on each tap and kept in dailog so that
                    // submitComment's callback can close it.
                    dailog = new KeyMapDailog(this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String inputText) {
                            submitComment(inputText);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }

                break;

            case R.id.tv_voice:
                if (newsData == null) return;
                if (!is_speak) {
                    // Speech is given plain text taken from the stored HTML, not the markup
                    // itself.
                    String htmlString = ParseHtml.convertPText(html);
                    speak.speakText(htmlString);
                    tvVoice.setText("播放中...");
                    tvVoice.setTextColor(getResources().getColor(R.color.white));
                    tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_gradient));
                } else {
                    tvVoice.setText("语音播放");
                    tvVoice.setTextColor(getResources().getColor(R.color.grey_10));
                    tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_guanzhu_n));
                    speak.cleanSpeech();
                }
                is_speak = !is_speak;
                break;
        }
    }

    /**
     * Posts a top-level comment (type "0") with the stored token, user id, article id and device
     * IP. The success callback closes the dialog and reloads the whole list without looking at the
     * response code.
     */
    private void submitComment(String inputText) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userToken", SpUtil.getString("userToken"));
        hashMap.put("userId", SpUtil.getString("user_id"));
        hashMap.put("infoId", contentId);
        hashMap.put("ip", Utils.getIPAddress(mContext));
        hashMap.put("text", inputText);
        hashMap.put("type", "0");
        OkBase base = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, hashMap);
        finalOkGo.request(base, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dailog.hideProgressdialog();
                dailog.dismiss();

                getCommentList();
            }
        }, false);

    }

    /**
     * Fetches all comments for contentId in a single request by asking for a page size of
     * Integer.MAX_VALUE. On code 1 it replaces the adapter data.
     */
    private void getCommentList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("infoId", contentId);
        hashMap.put("text", "");
        hashMap.put("parentId", "");
        hashMap.put("pageNoNum", pageNoNumComment);
        hashMap.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase base = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, hashMap);
        finalOkGo.request(base, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean commentListBean) {
                if (commentListBean.getCode() == 1) {
                    commentBean = commentListBean.getList();
                    adapter_comment.setNewData(commentBean);
                }
            }
        }, false);
    }

    /**
     * Builds a reply dialog. Sending posts the text with parentId set to the chosen comment's id
     * and no type field. Success only closes the dialog and shows a toast; the comment list is not
     * reloaded.
     */
    private void submitReply(CommentListBean.ListBean item) {
        replyDialog = new KeyMapDailog(this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("userToken", SpUtil.getString("userToken"));
                hashMap.put("userId", SpUtil.getString("user_id"));
                hashMap.put("infoId", contentId);
                hashMap.put("ip", Utils.getIPAddress(mContext));
                hashMap.put("text", inputText);
                hashMap.put("parentId", item.getId());
                OkBase base = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, hashMap);
                finalOkGo.request(base, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                        FToast.show(mContext, "发布成功，请等待管理员审核！");
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }


    //    收藏,取消收藏
    private void favoriteSave() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userToken", SpUtil.getString("userToken"));
        hashMap.put("userId", SpUtil.getString("user_id"));
        hashMap.put("infoId", contentId);
        hashMap.put("ip", Utils.getIPAddress(mContext));
        // "N" is sent when the article is already a favourite, so it is removed; "Y" adds it.
        if (isCollection) {
            hashMap.put("oper", "N");
        } else {
            hashMap.put("oper", "Y");
        }
        OkBase base = OkBaseUtil.getOkBase("post", Constant.URL.Api.FAVORITE, hashMap);
        finalOkGo.request(base, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The flag and icon change only on code 1, so a failed request leaves both
                // matching the last confirmed state.
                if (baseBean.getCode() == 1) {
                    isCollection = !isCollection;
                    if (isCollection) {
                        FToast.show(mContext, "收藏成功");
                        ivCollection.setImageResource(R.mipmap.new_icon_collect);

                    } else {

                        ivCollection.setImageResource(R.mipmap.new_icon_coll_un);
                    }

                }
            }
        }, false);
    }

    private void initDate(NewsDetail.NewsData data) {
        // Ids are turned into strings by appending "", so every later request sends them as text.
        contentId = data.getId() + "";
        nodeId = data.getNodeId() + "";
        newsData = data;


        tvDetailTitle.setText(data.getTitle());
        tvSource.setText(data.getSource());
        tvDate.setText(data.getPublishDate());
        tvLiulan.setText("浏览量：" + data.getViews());

        // The client is installed before loading, so its onPageStarted and onPageFinished hooks
        // run for this content.
        web.setWebViewClient(new MyWebViewClient());
        // The body goes through getNewContent first, so every img tag already carries width 100%
        // and height auto when it renders.
        web.loadDataWithBaseURL("", getNewContent(data.getText()), "text/html", "utf-8", null);
        // Reuses the HTML5 chrome client nested in WebViewActivity.
        web.setWebChromeClient(new WebViewActivity.Html5WebChromeClient());
        // Exposes an interface to page scripts under the name "imagelistner", built with the image
        // URLs taken from the raw article HTML.
        web.addJavascriptInterface(new JavascriptInter(mContext, UserUtil.returnImageUrlsFromHtml(data.getText())), "imagelistner");
        // A download in the page is passed to an external app through a browsable ACTION_VIEW
        // intent.
        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // Applies the stored text-size label; a value matching none of the four labels leaves the
        // WebView's size as it was.
        setTextSize(SpUtil.getString("text_size"), web.getSettings());
        html = data.getText();
        tvTitle.setText("文章详情");

        // Both list requests are sent from here because they need contentId and nodeId, which were
        // only just set.
        getCommentList();
        getRelatedData();

        SpUtil.getBoolean("is_login");

        playVideo(data.getVideoUrl(), data.getSmallImage());
    }

    private void playVideo(String videoUrl, String small) {
        String thumbUrl = small;
        // A null or empty thumbnail URL becomes "" before it is handed to Glide.
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbUrl = "";
        }
        // The player is released before the new URL and controller are set, so no earlier playback
        // stays attached.
        video.release();
        video.setUrl(videoUrl);
        // A new controller is built on each call, and its thumbnail is stretched to fill with
        // FIT_XY.
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.intoDefault(mContext, thumbUrl, controller.getThumb());
        video.setVideoController(controller); //设置控制器
        PlayerConfig config = new PlayerConfig.Builder()
                .enableMediaCodec()//启用Mediacodec解码
                .build();
        video.setPlayerConfig(config);
    }

    @Override
    public void onDestroy() {
        if (web != null) {
            // Blanks the page and clears history, then detaches the WebView from its parent before
            // calling destroy.
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();
            ((ViewGroup) web.getParent()).removeView(web);
            web.destroy();
        }
        // Stops any read-aloud still running and frees the player along with the activity.
        speak.cleanSpeech();
        video.release();
        super.onDestroy();
    }

    private void getData() {
        Intent intent = getIntent();
        // The article id comes from the "infoId" extra; if it is absent, null is sent as the
        // parameter.
        String infoId = intent.getStringExtra("infoId");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("infoId", infoId);
        OkBase base = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, hashMap);
        // On code 1 the data goes to initDate; otherwise the server's message is shown. This is
        // the only request here that passes true as the last argument.
        finalOkGo.request(base, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail newsDetail) {
                if (newsDetail.getCode() == 1) {
                    initDate(newsDetail.getData());
                } else {
                    FToast.show(mContext, newsDetail.getMsg());
                }
            }
        }, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video is paused when the activity leaves the foreground; onResume does not restart it.
        video.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 监听系统配置信息变化
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Shows the status-bar placeholder inherited from BaseActivity in portrait and hides it in
        // landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
        } else {
            mViewStatusBarPlace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // While the player is fullscreen, back is handed to the player; otherwise the activity
        // closes.
        if (video.isFullScreen()) {
            video.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Parses the HTML with Jsoup and sets width "100%" and height "auto" on every img element,
     * returning the re-serialised document. On any exception the input is returned as it was.
     */
    public static String getNewContent(String htmlText) {
        try {
            Document doc = Jsoup.parse(htmlText);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmlText;
        }
    }

    /**
     * Maps the four stored size labels, from largest to smallest, onto LARGEST, LARGER, NORMAL and
     * SMALLER.
     */
    private void setTextSize(String sp, WebSettings webSettings) {
        switch (sp) {
            case "特大":
                webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
            case "大":
                webSettings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case "标准":
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case "小":
                webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                break;
        }
    }

    /**
     * Share customisation callback whose onShare leaves the parameters unchanged.
     */
    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams params) {
        }
    }

    /**
     * Page client for the article WebView. It enables JavaScript, hooks image clicks, adds image
     * sizing at runtime and measures the view after each load.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // default handling cancels the load on certificate errors
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // JavaScript is turned on when loading starts and again when it finishes, which the
            // javascript: URL in imgReset needs in order to run.
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageFinished(view, url);

            // Image click hooks and sizing are added only after loading finishes, when the img
            // elements exist in the DOM.
            UserUtil.addImageClickListner(web);
            imgReset();//webview图片处理
            // Measures with UNSPECIFIED specs in both directions, so the view computes its size
            // without any limit from its parent.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        //	解决图片在webview里面大小自适应的问题
        private void imgReset() {
            // Runtime counterpart of getNewContent: it sets each img's inline style to max-width
            // 100% and height auto.
            web.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // Network errors get the default WebViewClient handling.
            super.onReceivedError(webView, i, s, s1);
        }
    }
}
