package io.dcloud.sxys.view.util;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.bean.FollowBean;
import io.dcloud.H51167406.bean.LiveDetailBean;
import io.dcloud.H51167406.bean.NewsDetail;
import io.dcloud.H51167406.bean.PKDetailData;
import io.dcloud.H51167406.bean.SubDetailBean;
import io.dcloud.H51167406.bean.TownData;
import io.dcloud.H51167406.httpModule.request.FinalOkGo;

/**
 * Opens the share panel (ShareSDK's OnekeyShare) for the things the app lets people share:
 * articles, H5 pages, columns, lives and PK entries. Each method picks the title, link, text
 * and picture from its data the way the screens' own showShare methods do: an article links to
 * its page "draw/jkx_details.html?infoId=" under the site, an H5 item to its own URL, and a
 * share that has no page of its own (a column without a web URL, a picture column, a live) to
 * the site itself. An empty text falls back to the app's name and an empty picture to the
 * default icon.
 *
 * <p>Every method takes the caller's FinalOkGo; no share call goes to the API (the API has no
 * share endpoint), so it is not used here.
 */
public class ShareUtils {

    /** The picture shared when the item has none, the same one the screens use. */
    private static final String DEFAULT_IMAGE = "https://assets.example/image/public/icon_default.png";

    /** The page of an article, as the screens build it. */
    private static String articleUrl(Object infoId) {
        return Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + infoId;
    }

    /** Shares an article that WebViewActivity / VideoWebViewActivity show. */
    public static void showShare(Context context, FinalOkGo okGo, NewsDetail.NewsData data) {
        if (data == null) {
            return;
        }
        show(context, data.getTitle(), articleUrl(data.getId()), ParseHtml.convertPText(data.getText()), data.getSmallImage());
    }

    /** Shares one picture article of the photo wall (ImagesFYDetailActivity). */
    public static void showYXFYImgShare(Context context, FinalOkGo okGo, NewsDetail.NewsData data) {
        if (data == null) {
            return;
        }
        show(context, data.getTitle(), articleUrl(data.getId()), data.getTitle(), data.getSmallImage());
    }

    /** Shares the photo wall column (ImagesFenYangActivity) as a whole: it has no page of its own, so the site is linked. */
    public static void showYXFYShare(Context context, FinalOkGo okGo, String nodeId, String title) {
        show(context, title, Constant.URL.Server.MAIN_URL, title, null);
    }

    /**
     * Shares an H5 item under its own URL (Html5Activity, type-3 posts). Without a URL the
     * article page of {@code id} is linked. {@code type} is the H5 kind the callers pass ("1").
     */
    public static void showH5Share(Context context, FinalOkGo okGo, String title, String url, String imgUrl, String id, String type) {
        String link = TextUtils.isEmpty(url) ? articleUrl(id) : url;
        show(context, title, link, title, imgUrl);
    }

    /** Shares a column (subscription or township) by its web URL, or the site when it has none. */
    public static void showColumShare(Context context, FinalOkGo okGo, SubDetailBean.SubDetailData data) {
        if (data == null) {
            // The column's details haven't loaded yet.
            return;
        }
        String link = TextUtils.isEmpty(data.getWebUrl()) ? Constant.URL.Server.MAIN_URL : data.getWebUrl();
        String text = TextUtils.isEmpty(data.getMetaDescription()) ? data.getName() : data.getMetaDescription();
        show(context, data.getName(), link, text, data.getUrl());
    }

    /** Shares a post of the home "follow" feed (not type 3, which goes through showH5Share). */
    public static void showFollowNewBeanShare(Context context, FinalOkGo okGo, FollowBean bean) {
        if (bean == null) {
            return;
        }
        String text = TextUtils.isEmpty(bean.getInfoDescription()) ? bean.getInfoTitle() : bean.getInfoDescription();
        show(context, bean.getInfoTitle(), articleUrl(bean.getInfoId()), text, bean.getInfoSmallImage());
    }

    /** Shares a township post (not p0 3, which goes through showH5Share). */
    public static void showTownBeanShare(Context context, FinalOkGo okGo, TownData.TownBean bean) {
        if (bean == null) {
            return;
        }
        String text = TextUtils.isEmpty(bean.getDescription()) ? bean.getTitle() : bean.getDescription();
        show(context, bean.getTitle(), articleUrl(bean.getId()), text, bean.getSmallImage());
    }

    /** Shares a live stream or its replay; lives have no web page, so the site is linked. */
    public static void showLiveShare(Context context, FinalOkGo okGo, LiveDetailBean bean) {
        if (bean == null) {
            return;
        }
        show(context, bean.getTitle(), Constant.URL.Server.MAIN_URL, bean.getTitle(), bean.getCoverUrl());
    }

    /** Shares a PK entry by its video, or the site when it has none. */
    public static void showPKShare(Context context, FinalOkGo okGo, PKDetailData.PKDetailBean bean) {
        if (bean == null) {
            return;
        }
        String link = TextUtils.isEmpty(bean.getVideoUrl()) ? Constant.URL.Server.MAIN_URL : bean.getVideoUrl();
        String text = TextUtils.isEmpty(bean.getOptiontDescription()) ? bean.getVoteTitle() : bean.getOptiontDescription();
        show(context, bean.getOptionTitle(), link, text, bean.getVideoCover());
    }

    /** Fills OnekeyShare the way the screens' own showShare methods do and shows it. */
    private static void show(Context context, String title, String url, String text, String imageUrl) {
        String appName = context.getString(R.string.app_name);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(TextUtils.isEmpty(title) ? appName : title);
        oks.setTitleUrl(url);
        oks.setText(TextUtils.isEmpty(text) ? appName : text);
        oks.setImageUrl(TextUtils.isEmpty(imageUrl) ? DEFAULT_IMAGE : imageUrl);
        oks.setUrl(url);
        oks.setSite(appName);
        oks.setSiteUrl(url);
        oks.show(context);
    }
}
