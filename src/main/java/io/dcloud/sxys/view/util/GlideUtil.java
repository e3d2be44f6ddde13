package io.dcloud.sxys.view.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import io.dcloud.H51167406.R;

/**
 * Image loading through Glide: plain images with a grey placeholder, ads, round avatars.
 */
public class GlideUtil {

    /**
     * False when context is an activity that is finishing or gone; Glide refuses to load for it.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static Drawable grey(Context context) {
        return new ColorDrawable(context.getResources().getColor(R.color.bg_2));
    }

    private static RequestOptions defaults(Context context) {
        return new RequestOptions().placeholder(grey(context)).error(grey(context));
    }

    /**
     * url into imageView, with the drawable placeholderRes while loading and on error.
     */
    public static void into(Context context, String url, ImageView imageView, int placeholderRes) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * url into imageView with a grey placeholder.
     */
    public static void intoDefault(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).apply(defaults(context)).into(imageView);
    }

    /**
     * A drawable resource into imageView.
     */
    public static void intoDefault(Context context, int resId, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * url into imageView with a grey placeholder; key (e.g. the item's id) is added to the cache
     * key, so the same url under another key is loaded again.
     */
    public static void intoDefault(Context context, String url, ImageView imageView, String key) {
        if (!canLoad(context)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(defaults(context));
        if (key != null) {
            request = request.apply(new RequestOptions().signature(new ObjectKey(key)));
        }
        request.into(imageView);
    }

    /**
     * A guide-page ad image, shown as it is (the view decides the scaling), no fade.
     */
    public static void intoADimg(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).apply(defaults(context).dontAnimate()).into(imageView);
    }

    /**
     * The full-screen start ad, cropped to fill the view.
     */
    public static void intoDefaultAdvert(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).apply(defaults(context).centerCrop()).into(imageView);
    }

    /**
     * A user's avatar, cropped to a circle.
     */
    public static void intoHeadImg(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).apply(defaults(context).circleCrop()).into(imageView);
    }

    /**
     * url cropped to a circle, with the drawable placeholderRes while loading and on error.
     */
    public static void loadCirclePic(Context context, String url, int placeholderRes, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes).circleCrop())
                .into(imageView);
    }
}
