/*
 * Adapts Glide to the image picker's ImageLoader interface; both load methods load a path into a
 * view in the same way.
 */
package io.dcloud.sxys.view.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

import io.dcloud.H51167406.application.NewApplication;

public class GlideLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
     // Uses the static context held in NewApplication, which must already be set; Glide requires
     // this call on the main thread.
     Glide.get(NewApplication.context).clearMemory();
    }
}
