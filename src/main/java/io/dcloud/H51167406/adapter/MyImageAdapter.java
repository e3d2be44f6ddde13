/*
 * Feeds a ViewPager with zoomable PhotoView pages, one per ImgsBean image URL. instantiateItem
 * creates each page view, adds it to the container and returns it as its own key. That is why
 * isViewFromObject compares view and key by identity, and why destroyItem removes that same view.
 * A null list yields zero pages.
 */
package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    private List<ImgsBean> imageUrls;
    private Context context;

    public MyImageAdapter(List<ImgsBean> images, Context context) {
        this.imageUrls = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (imageUrls != null) {
            return imageUrls.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // 固定写法
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {

        String url = imageUrls.get(pos).getImage();
        // 对imageView进行赋值
        PhotoView imageView = new PhotoView(context);
        // Each page fills the pager in both directions.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Surrounding whitespace is trimmed from the URL before loading.
        GlideUtil.intoDefault(context, url.trim(), imageView);
        // 将view添加到容器中显示
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of
        // keeping the old ones.
        return POSITION_NONE;
    }
}
