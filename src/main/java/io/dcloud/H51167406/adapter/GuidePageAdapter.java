/*
 * Pages a ViewPager through a fixed list of prebuilt views. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, and destroyItem removes it
 * again.
 */
package io.dcloud.H51167406.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

  private List<View> viewList;

  public GuidePageAdapter(List<View> views){
      this.viewList=views;
  }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (viewList!=null){
            return viewList.size();
        }else{
            return 0;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return  viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    /**
     * 判断view是否就是instantiateItem返回的对象
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
