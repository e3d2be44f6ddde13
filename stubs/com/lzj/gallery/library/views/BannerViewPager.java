/*
 * Stand-in for the gallery banner library (com.lzj.gallery.library): a looping ViewPager of images
 * loaded by Glide, with gallery-style side pages, rounded corners, a play timer and a click
 * listener. Written from the app's calls; the real library is not available here.
 */
package com.lzj.gallery.library.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Configured in a chain: {@code initBanner(urls, gallery).addPageMargin(..).addStartTimer(..)
 * .addRoundCorners(..).finishConfig()}, then {@link #addBannerListener}. Sizes are in dp.
 */
public class BannerViewPager extends ViewPager {
    private static final int LOOPS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private boolean gallery;
    private int roundCorners;
    private int timerSeconds;
    private boolean attached;
    private OnClickBannerListener listener;

    /** Called with the real (0-based) index of the tapped image. */
    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter == null || urls.size() <= 1) {
                return;
            }
            int next = getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                setCurrentItem(urls.size() * (LOOPS / 2) + next % urls.size(), false);
            } else {
                setCurrentItem(next, true);
            }
            handler.postDelayed(this, timerSeconds * 1000L);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the image URLs; {@code isGallery} shows shrunken neighbours beside the current page. */
    public BannerViewPager initBanner(List<String> urlList, boolean isGallery) {
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList);
        }
        gallery = isGallery;
        return this;
    }

    /** Space between pages and the width of the neighbours' strips at each side, in dp. */
    public BannerViewPager addPageMargin(int pageMargin, int sidePadding) {
        setPageMargin(dp(pageMargin));
        setPadding(dp(sidePadding), getPaddingTop(), dp(sidePadding), getPaddingBottom());
        setClipToPadding(false);
        return this;
    }

    /** Moves to the next image every {@code seconds} seconds. */
    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    /** Rounds the images' corners by {@code radius} dp. */
    public BannerViewPager addRoundCorners(int radius) {
        roundCorners = radius;
        return this;
    }

    /** Builds the pages with the settings given so far and starts the timer. */
    public BannerViewPager finishConfig() {
        if (gallery) {
            setOffscreenPageLimit(2);
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Pages shrink to 85 % as they move one page away from the centre.
                    float offset = (page.getLeft() - getScrollX() - getPaddingLeft())
                            / (float) Math.max(1, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
                    float scale = 1f - 0.15f * Math.min(1f, Math.abs(offset));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            });
        }
        setAdapter(new ImageAdapter());
        if (urls.size() > 1) {
            setCurrentItem(urls.size() * (LOOPS / 2), false);
        }
        restartTimer();
        return this;
    }

    public void addBannerListener(OnClickBannerListener l) {
        listener = l;
    }

    private void restartTimer() {
        handler.removeCallbacks(playNext);
        if (attached && timerSeconds > 0 && urls.size() > 1) {
            handler.postDelayed(playNext, timerSeconds * 1000L);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(playNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** One ImageView per page, the URL list repeated LOOPS times when it has two or more. */
    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size() <= 1 ? urls.size() : urls.size() * LOOPS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = position % urls.size();
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions options = roundCorners > 0
                    ? RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dp(roundCorners))))
                    : RequestOptions.centerCropTransform();
            Glide.with(image).load(urls.get(real)).apply(options).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(real);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
