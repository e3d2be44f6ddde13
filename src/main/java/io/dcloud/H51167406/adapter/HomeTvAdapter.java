/*
 * Feeds a looping RollPagerView where each list entry is a string handed to GlideUtil as the
 * page's image source. A tap gives that same string to ItemClickListener. update replaces the
 * list, and POSITION_NONE makes the pager rebuild all pages from it.
 */
package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.List;

public class HomeTvAdapter  extends LoopPagerAdapter {
    private List<String> list;
    Context context;
    ItemClickListener itemClickListener;


    public void update(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(String newsim);
    }

    public HomeTvAdapter(RollPagerView viewPager, Context context, List<String> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }
    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_banner, null);
        ImageView ivLife = (ImageView) view.findViewById(R.id.iv_life);
        // The string is passed to GlideUtil as it is, with no null or empty check.
        GlideUtil.intoDefault(context, list.get(position), ivLife);
        TextView  tvTitle = (TextView) view.findViewById(R.id.tv_title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The string is read from the list at tap time, so after update it comes from the
                // new list.
                itemClickListener.onClick(list.get(position));

            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be recreated on notifyDataSetChanged.
        return POSITION_NONE;
    }

}
