/*
 * Shows one article. An id from the launching intent fetches the detail, which fills the header
 * and renders the cleaned HTML body in a WebView. It then loads the comment list, the related
 * articles and, for a logged-in user, the like and favorite state. contentId and nodeId are set
 * only once the detail arrives, so every later request depends on getData succeeding first. The
 * bottom bar scrolls to comments, toggles like or favorite, opens a comment dialog or shares,
 * sending logged-out users to login instead; a voice button reads the article aloud.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.r0adkll.slidr.Slidr;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.Speech.SpeechUntil;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.CommentListBean;
import io.dcloud.H51167406.bean.LikeBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewsDetail;
import io.dcloud.H51167406.bean.RelatedNewBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.Html5WebView;
import io.dcloud.sxys.view.KeyMapDailog;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.JavascriptInter;
import io.dcloud.sxys.view.util.ParseHtml;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.SizeUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * 文章详情
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.rv_related)
    RecyclerView rvRelated;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_liulan)
    TextView tvLiulan;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_yulan)
    TextView tvYulan;
    @BindView(R.id.sl)
    NestedScrollView sl;
    /**
     * Page number for related articles; nothing changes it, so every related request asks for page
     * 1.
     */
    private int pageNumber = 1;
    private int pageNoNum = 1;
    /**
     * Comment page number, also left at 1; one request fetches every comment because the page size
     * is Integer.MAX_VALUE.
     */
    private int pageNoNumComment = 1;
    private WebSettings settings;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter_content;
    /**
     * Backing list for the related-articles adapter; it is replaced by the server's list on each
     * successful load.
     */
    private List<NewBean> contentBean = new ArrayList<>();
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    /**
     * Category id of the loaded article, filled by initDate and sent with the related-articles
     * request.
     */
    private String nodeId;
    /**
     * Article id as a string, filled by initDate; the comment, like, favorite and related requests
     * all read it, so they must run after the detail loads.
     */
    private String contentId;
    /**
     * Held in a field so the submit callback can hide the progress indicator and dismiss the
     * dialog when the server answers.
     */
    private KeyMapDailog dailog;
    private KeyMapDailog replyDialog;

    /**
     * Mirror of the server's like state. It is set by getIsLike and flipped by likeSave only on a
     * code 1 reply, and it decides whether the next click sends Y or N.
     */
    private boolean isLike = false;
    /**
     * Mirror of the server's favorite state, kept the same way as isLike and used by favoriteSave
     * to choose Y or N.
     */
    private boolean isCollection = false;
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;

    private SpeechUntil speak;
    /**
     * True while speech is playing; each voice click flips it after switching the button's look.
     */
    private boolean is_speak = false;
    /**
     * Raw article HTML kept for the speech feature, which turns it into plain paragraph text
     * before speaking.
     */
    private String html;
    /**
     * Stays null until the detail request succeeds; the voice button ignores clicks until then,
     * and sharing passes it as the shared content.
     */
    private NewsDetail.NewsData newsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Click listeners and adapters are set up before getData, so the views are ready when the
        // detail response arrives.
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        Slidr.attach(this);
        initOnclick();
        initAdapter();
        getData();
        // Records a browse event for points as soon as the screen opens, independent of whether
        // the article loads.
        UserUtil.IntegralSave(mContext, finalOkGo, "browse_the_article");
    }

    private void initAdapter() {
        // The related list reuses a shared news-item adapter, which is built around contentBean.
        adapter_content = UserUtil.baseNewAdapter(adapter_content, contentBean);
        rvRelated.setHasFixedSize(true);
        // Nested scrolling is disabled because both lists sit inside the NestedScrollView, which
        // scrolls the whole page as one.
        rvRelated.setNestedScrollingEnabled(false);
        rvRelated.setLayoutManager(new LinearLayoutManager(mContext));
        rvRelated.setAdapter(adapter_content);
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_item, commentBean) {
            @Override
            protected void convert(BaseViewHolder holder, final CommentListBean.ListBean item) {
                holder.setText(R.id.tv_name, item.getRealName());
                holder.setText(R.id.tv_content, item.getText());
                try {
                    // Relative times such as "x hours ago" are shown whole. Other values show
                    // characters 5 to 9; for a value shaped yyyy-MM-dd HH:mm that is the MM-dd
                    // part. A string shorter than 10 characters throws, is caught, and leaves the
                    // view's date text unchanged.
                    if (item.getCreationDate().contains("小时")) {
                        holder.setText(R.id.tv_date, item.getCreationDate());
                    } else {
                        holder.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, (ImageView) holder.getView(R.id.iv_headSrc));
                // Each row's reply button opens a reply dialog tied to that row's comment, whose
                // id becomes the reply's parentId.
                holder.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitReply(item);
                    }
                });
            }
        };
        rvComment.setHasFixedSize(true);
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(adapter_comment);
    }

    /**
     * Asks the server whether the current user has already favorited and liked this article and
     * sets both flags and icons. A reply code other than 1 leaves the defaults (false, with the
     * icons from the layout) in place.
     */
    private void getIsLike() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", SpUtil.getString("userToken"));
        params.put("userId", SpUtil.getString("user_id"));
        params.put("infoId", contentId);
        params.put("pageNoNum", 0);
        params.put("pageSizeNum", 10);
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.TO_OPER, params);
        finalOkGo.request(ok, new Callback<LikeBean>() {

            @Override
            public void onSuccess(LikeBean bean) {
                if (bean.getCode() == 1) {
                    isCollection = bean.getData().getIsFavorite();
                    if (isCollection) {
                        ivCollection.setImageResource(R.mipmap.new_icon_collect);
                    } else {
                        ivCollection.setImageResource(R.mipmap.new_icon_coll_un);
                    }
                    isLike = bean.getData().getIsPraise();
                    if (isLike) {
                        ivLike.setImageResource(R.mipmap.new_icon_good);
                    } else {
                        ivLike.setImageResource(R.mipmap.new_icon_good_un);
                    }
                }
            }
        }, false);

    }

    //获取相关推荐
    private void getRelatedData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNoNum", pageNumber);
        params.put("pageSizeNum", 5);
        params.put("infoId", contentId);
        params.put("nodeId", nodeId);
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.correlationList, params);
        finalOkGo.request(ok, new Callback<RelatedNewBean>() {
            @Override
            public void onSuccess(RelatedNewBean bean) {
                if (bean.getCode() == 1) {
                    contentBean = bean.getList();
                    adapter_content.setNewData(contentBean);
                }
            }
        }, false);
    }

    /**
     * Also creates the speech helper and keeps the WebView settings; both are needed later by
     * onClick and onDestroy.
     */
    private void initOnclick() {
        llBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        llComments.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llLike.setOnClickListener(this);
        llShare.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        speak = new SpeechUntil(mContext);
        settings = web.getSettings();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_comments:
                // Scrolls the page so the bottom of the comment header reaches the top of the
                // view, bringing the comment list into sight.
                sl.scrollTo(0, tvComment.getBottom());
                break;
            case R.id.ll_collection: //收藏
                // Like, favorite, comment and share all check the stored login flag and open the
                // login screen instead of acting when it is false.
                if (SpUtil.getBoolean("is_login")) {
                    favoriteSave();
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;

            case R.id.ll_like:  //喜欢
                if (SpUtil.getBoolean("is_login")) {
                    likeSave();
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.tv_submit://评论
                if (SpUtil.getBoolean("is_login")) {
                    // A new dialog is built on every click and stored in dailog, which
                    // submitComment's callback later dismisses.
                    dailog = new KeyMapDailog(WebViewActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String content) {
                            submitComment(content);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.ll_share:  //分享
                if (SpUtil.getBoolean("is_login")) {
                    ShareUtils.showShare(mContext, finalOkGo, newsData);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.tv_voice: //语音播放
                // Ignored until the detail has loaded, because html and newsData are both set in
                // initDate.
                if (newsData == null) return;
                // The first click converts the article HTML to plain text, starts speaking and
                // styles the button as playing with an icon. The next click restores the idle
                // style, stops speech and removes the icon.
                if (!is_speak) {
                    String text = ParseHtml.convertPText(html);
                    speak.speakText(text);
                    tvVoice.setText("播放中...");
                    tvVoice.setTextColor(getResources().getColor(R.color.white));
                    tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_gradient));
                    Drawable drawable = getResources().getDrawable(R.mipmap.bofagnzhong);
                    tvVoice.setCompoundDrawablePadding(SizeUtils.dp2px(8));
                    tvVoice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                } else {
                    tvVoice.setText("语音播放");
                    tvVoice.setTextColor(getResources().getColor(R.color.theme_color));
                    tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_guanzhu_n));
                    speak.cleanSpeech();
                    tvVoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                // Flipped after either branch, so clicks alternate between start and stop.
                is_speak = !is_speak;
                break;
        }
    }

    //评论
    private void submitComment(String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", SpUtil.getString("userToken"));
        params.put("userId", SpUtil.getString("user_id"));
        params.put("infoId", contentId);
        params.put("ip", Utils.getIPAddress(mContext));
        params.put("text", content);
        params.put("type", "0");
        OkBase ok = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, params);
        finalOkGo.request(ok, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dailog.hideProgressdialog();
                dailog.dismiss();
                getCommentList();
                UserUtil.IntegralSave(mContext, finalOkGo, "comment_article");
            }
        }, false);
    }

    //评论列表
    private void getCommentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("infoId", contentId);
        params.put("text", "");
        params.put("parentId", "");
        params.put("pageNoNum", pageNoNumComment);
        params.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, params);
        finalOkGo.request(ok, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean bean) {
                if (bean.getCode() == 1) {
                    commentBean = bean.getList();
                    adapter_comment.setNewData(commentBean);
                }
            }
        }, false);
    }

    //回复
    private void submitReply(final CommentListBean.ListBean item) {
        replyDialog = new KeyMapDailog(WebViewActivity.this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(final String content) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("userToken", SpUtil.getString("userToken"));
                params.put("userId", SpUtil.getString("user_id"));
                params.put("infoId", contentId);
                params.put("ip", Utils.getIPAddress(mContext));
                params.put("text", content);
                params.put("parentId", item.getId());
                OkBase ok = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, params);
                finalOkGo.request(ok, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                        FToast.show(mContext, "发布成功，请等待管理员审核！");
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    //点赞
    private void likeSave() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("infoId", contentId);
        params.put("ip", Utils.getIPAddress(mContext));
        if (isLike) {
            params.put("oper", "N");      //N为取消点赞
        } else {
            params.put("oper", "Y");      //Y为点赞
        }
        OkBase ok = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseSave, params);
        finalOkGo.request(ok, new Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 1) {
                    isLike = !isLike;
                    if (isLike) {
                        FToast.show(mContext, "点赞成功");
                        ivLike.setImageResource(R.mipmap.new_icon_good);
                    } else {
                        ivLike.setImageResource(R.mipmap.new_icon_good_un);
                    }
                }
            }
        }, false);
    }

    //收藏
    private void favoriteSave() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", SpUtil.getString("userToken"));
        params.put("userId", SpUtil.getString("user_id"));
        params.put("infoId", contentId);
        params.put("ip", Utils.getIPAddress(mContext));
        if (isCollection) {
            params.put("oper", "N");      //N为取消收藏
        } else {
            params.put("oper", "Y");      //Y为收藏
        }
        OkBase ok = OkBaseUtil.getOkBase("post", Constant.URL.Api.FAVORITE, params);
        finalOkGo.request(ok, new Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 1) {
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

    //显示信息详情的数据
    private void initDate(NewsDetail.NewsData data) {
        // Appending an empty string turns the id into text, so a null id becomes the string
        // "null".
        contentId = data.getId() + "";
        nodeId = data.getNodeId() + "";
        newsData = data;
        tvDetailTitle.setText(data.getTitle());
        tvSource.setText(data.getSource());
        tvDate.setText(data.getPublishDate());
        tvLiulan.setText("浏览量：" + data.getViews());
        // The label is shown only for status "H"; any other status hides it.
        tvYulan.setVisibility(data.getStatus().equals("H") ? View.VISIBLE : View.GONE);
        web.setWebViewClient(new MyWebViewClient());
        // The cleaned body is wrapped in a div and styled with viewport units, so text size,
        // padding and image and video widths scale with the screen width rather than fixed pixels.
        web.loadDataWithBaseURL("", "<div id=\"newsDetails\"> " + getNewContent(data.getText()) + "</div>" + "<style>#newsDetails{padding:4.5vw 3.2vw;}#newsDetails video{width: 93.4vw !important;height: auto !important;}#newsDetails p{line-height:2;font-size: 4.5vw;color: #121212;margin:0;padding:0;}#newsDetails p:first-child{margin-top:0;}#newsDetails img{width: 93.4vw !important;height: auto !important;border-radius: 1.1vw;margin:3vw 0;}#newsDetails img:first-child{margin-top:0;}#newsDetails img:last-child{margin-bottom:0;}</style>", "text/html", "utf-8", null);
        web.setWebChromeClient(new Html5WebChromeClient());
        // Exposes a JavaScript object named imagelistner, built from the image URLs found in the
        // raw article text, for image taps in the page to call.
        web.addJavascriptInterface(new JavascriptInter(mContext, UserUtil.returnImageUrlsFromHtml(data.getText())), "imagelistner");
        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Download links are handed to the system as a browsable VIEW intent instead of
                // being downloaded inside the WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        // Applies the user's stored text-size choice to the WebView.
        setTextSize(SpUtil.getString("text_size"), web.getSettings());
        html = data.getText();
        tvTitle.setText("文章详情");
        getCommentList();
        getRelatedData();
        if (SpUtil.getBoolean("is_login")) {
            getIsLike();
        }
    }

    /**
     * Jsoup's relaxed list plus video and source tags with their playback attributes, and inline
     * style on every tag. Relative links are kept as written instead of being removed.
     */
    private static final Whitelist ARTICLE_WHITELIST = Whitelist.relaxed()
            .addTags("video", "source")
            .addAttributes("video", "src", "controls", "poster", "width", "height")
            .addAttributes("source", "src", "type")
            .addAttributes(":all", "style")
            .preserveRelativeLinks(true);

    /**
     * Cleans article HTML with ARTICLE_WHITELIST, then reparses it and sets every img to width
     * 100% and height auto. Null input returns null; if reparsing throws, the cleaned but
     * unadjusted HTML is returned.
     */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            return null;
        }
        String body = Jsoup.clean(htmltext, ARTICLE_WHITELIST);
        try {
            Document doc = Jsoup.parse(body);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return body;
        }
    }

    /**
     * Enables JavaScript at page start and finish, and after loading adds image click handling,
     * resizes images and remeasures the view.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书无效时按默认处理（取消加载）
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            //html加载完成之后，添加监听图片的点击js函数
            UserUtil.addImageClickListner(web);
            //重新布局图片
            imgReset();
            // Measuring with UNSPECIFIED specs lets the WebView work out its full content height
            // inside the scroll view instead of being limited by its parent.
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

    }

    //重新布局图文
    private void imgReset() {
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Delegates progress updates to the base client without adding any behavior.
     */
    static class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        /**
         * Leaves the share parameters unchanged for every platform.
         */
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        }

    }

    @Override
    public void onDestroy() {
        if (web != null) {
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();
            ((ViewGroup) web.getParent()).removeView(web);
            web.destroy();
        }
        // Stops any speech still playing so it does not outlive the screen.
        speak.cleanSpeech();
        super.onDestroy();
    }

    /**
     * Requests the article detail for the intent's infoId. On code 1 it hands the data to
     * initDate, which starts the remaining requests; otherwise it shows the server's message and
     * nothing else loads.
     */
    private void getData() {
        String infoId = getIntent().getStringExtra("infoId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("infoId", infoId);
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, params);
        finalOkGo.request(ok, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail bean) {
                if (bean.getCode() == 1) {
                    initDate(bean.getData());
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }

    /**
     * Maps the four stored size labels to WebView text sizes, from largest down to smaller. Any
     * other value leaves the current size unchanged.
     */
    private void setTextSize(String text, WebSettings s) {
        switch (text) {
            case "特大":
                s.setTextSize(WebSettings.TextSize.LARGEST);
                break;
            case "大":
                s.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case "标准":
                s.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case "小":
                s.setTextSize(WebSettings.TextSize.SMALLER);
                break;
        }
    }

}
