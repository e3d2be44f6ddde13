package io.dcloud.sxys.view.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import java.util.List;

import io.dcloud.H51167406.activity.MyBigphotoActivity;
import io.dcloud.H51167406.bean.ImgsBean;

/**
 * The object an article WebView exposes to its page under the name "imagelistner". The script
 * that {@link UserUtil#addImageClickListner} injects numbers every &lt;img&gt; and calls
 * {@code window.imagelistner.openImage(index)} on a tap; this opens that picture full screen.
 */
public class JavascriptInter {

    private final Context context;
    /** The article's pictures in page order, as UserUtil.returnImageUrlsFromHtml found them; may be null. */
    private final List<ImgsBean> images;

    public JavascriptInter(Context context, List<ImgsBean> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Called from page script (on the WebView's JavaScript thread) with the index of the tapped
     * image. An index outside the list, or an article without pictures, does nothing.
     */
    @JavascriptInterface
    public void openImage(int position) {
        if (images == null || position < 0 || position >= images.size() || images.get(position) == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("img", images.get(position).getImage());
        Intent intent = new Intent(context, MyBigphotoActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
