/*
 * Feeds a looping RollPagerView with one page per NewBean, showing its title and small image, and
 * reports taps through ItemClickListener. It uses the same item layout as HomeADAdapter but leaves
 * ll_title visible, so the title shows here. update replaces the list, and POSITION_NONE makes the
 * pager rebuild every page.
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
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.List;

public class HomeTopAdapter extends LoopPagerAdapter {
    Context context;
    private List<NewBean> list;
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

    public HomeTopAdapter(RollPagerView viewPager, Context context, List<NewBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_top, null);
        TextView  tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The title is always set and its container is not hidden, so it appears over the image.
        tvTitle.setText(list.get(position).getTitle());
        ImageView ivHomeTop = (ImageView) view.findViewById(R.id.iv_home_top);
        // Passed to GlideUtil without a null check; what a null image produces is up to GlideUtil.
        GlideUtil.intoDefault(context,list.get(position).getSmallImage(),ivHomeTop);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read from the list at tap time, so it follows the list set by the
                // latest update.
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
        // POSITION_NONE makes notifyDataSetChanged recreate every page.
        return POSITION_NONE;
    }

}
