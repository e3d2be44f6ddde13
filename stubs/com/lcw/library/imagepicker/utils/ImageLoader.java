/*
 * Stand-in for the ImagePicker library (com.lcw.library.imagepicker): the image loader the app
 * plugs in. Written from the app's calls; the real library is not available here.
 */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/** Loads local images for the picker's grid and preview. */
public interface ImageLoader {

    /** Loads a grid thumbnail. */
    void loadImage(ImageView imageView, String path);

    /** Loads the full-size preview. */
    void loadPreImage(ImageView imageView, String path);

    /** Called when the picker closes. */
    void clearMemoryCache();
}
