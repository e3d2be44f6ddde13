package io.dcloud.sxys.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView set up for the app's H5 pages (lotteries, votes, shop pages...): JavaScript, DOM
 * storage and the page's own viewport are on, pages fit the screen width, pinch zoom works
 * without the zoom buttons, and http(s) links open inside the view. Links with any other scheme
 * (tel:, mailto:, app links) go to whatever app handles them.
 */
public class Html5WebView extends WebView {

    public Html5WebView(Context context) {
        super(context);
        init();
    }

    public Html5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Pages mix https pages with http images.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new Html5WebViewClient());
        setWebChromeClient(new BaseWebChromeClient());
    }

    /**
     * Keeps web links in this view and hands other schemes to the system.
     */
    private static class Html5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Nothing handles this scheme; the link is ignored.
            }
            return true;
        }
    }

    /**
     * The chrome client the screens extend to follow the load progress
     * (onProgressChanged); it keeps WebChromeClient's defaults for everything else.
     */
    public static class BaseWebChromeClient extends WebChromeClient {
    }
}
