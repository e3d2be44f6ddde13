/*
 * Stand-in for the ImagePicker library (com.lcw.library.imagepicker): the builder that opens the
 * picker screen (ImagePickerActivity) for a result. Written from the app's calls; the real library
 * is not available here.
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * {@code ImagePicker.getInstance().setTitle(..)...start(activity, requestCode)}. The result intent
 * holds the chosen file paths as a string array list under {@link #EXTRA_SELECT_IMAGES}. Each
 * start() hands its settings to the screen and clears the preselected paths for the next call.
 */
public class ImagePicker {
    /** Result extra: ArrayList&lt;String&gt; of the chosen files' paths. */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SHOW_CAMERA = "showCamera";
    static final String EXTRA_SHOW_IMAGE = "showImage";
    static final String EXTRA_SHOW_VIDEO = "showVideo";
    static final String EXTRA_MAX_COUNT = "maxCount";

    private static final ImagePicker INSTANCE = new ImagePicker();

    /** Not parcelable, so the screen reads it from here. */
    static ImageLoader imageLoader;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private int maxCount = 1;
    private ArrayList<String> imagePaths;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker showImage(boolean show) {
        showImage = show;
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        showVideo = show;
        return this;
    }

    public ImagePicker setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    /** Paths shown as already chosen. */
    public ImagePicker setImagePaths(ArrayList<String> paths) {
        imagePaths = paths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EXTRA_SHOW_IMAGE, showImage)
                .putExtra(EXTRA_SHOW_VIDEO, showVideo)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putStringArrayListExtra(EXTRA_SELECT_IMAGES,
                        imagePaths == null ? new ArrayList<String>() : new ArrayList<>(imagePaths));
        imagePaths = null;
        activity.startActivityForResult(intent, requestCode);
    }
}
