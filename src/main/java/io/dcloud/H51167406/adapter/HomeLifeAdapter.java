/*
 * Feeds a looping RollPagerView with one page per ImgsBean, showing its image and text, and
 * reports taps through ItemClickListener. update replaces the list. Because getItemPosition
 * returns POSITION_NONE, the pager then rebuilds every page from the new list.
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
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.List;

public class HomeLifeAdapter extends LoopPagerAdapter {
    Context context;
    private List<ImgsBean> list;
    ItemClickListener itemClickListener;


    public void update(List<ImgsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(ImgsBean newsim);
    }

    public HomeLifeAdapter(RollPagerView viewPager, Context context, List<ImgsBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }
    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_life_banner, null);
        ImageView ivLife = (ImageView) view.findViewById(R.id.iv_life);
        // A null image skips the load, leaving the layout's own ImageView content.
        if (list.get(position).getImage() != null) {
            GlideUtil.intoDefault(context, list.get(position).getImage(), ivLife);
        }
        TextView  tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The text is always set, whether or not an image was loaded.
        tvTitle.setText(list.get(position).getText());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the list at tap time, so after update it reports the bean at that index in
                // the new list.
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
        // POSITION_NONE forces all pages to be recreated on notifyDataSetChanged.
        return POSITION_NONE;
    }

}
