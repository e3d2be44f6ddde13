/*
 * Feeds a looping RollPagerView with image-only pages, one per NewBean, loading each item's small
 * image and reporting taps through ItemClickListener. update swaps the list reference. Because
 * getItemPosition returns POSITION_NONE, the pager recreates every page on notifyDataSetChanged.
 */
package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.List;

public class HomeHotShopAdapter extends LoopPagerAdapter {
    private List<NewBean> list;
    Context context;
    ItemClickListener itemClickListener;


    public void update(List<NewBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(NewBean newsim);
    }

    public HomeHotShopAdapter(RollPagerView viewPager, Context context, List<NewBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }
    @Override
    public View getView(ViewGroup container, final int position) {
        // Each page is inflated fresh, with no parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_hot_banner, null);
        ImageView ivLife = (ImageView) view.findViewById(R.id.iv_life);
        // A null small image skips the load and leaves the layout's own ImageView content.
        if (list.get(position).getSmallImage() != null) {
            GlideUtil.intoDefault(context, list.get(position).getSmallImage(), ivLife);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is captured per page, and the list is read at tap time.
                itemClickListener.onClick(list.get(position));

            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        // The size is read directly, so the list must be non-null.
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes update's notifyDataSetChanged rebuild all pages.
        return POSITION_NONE;
    }

}
