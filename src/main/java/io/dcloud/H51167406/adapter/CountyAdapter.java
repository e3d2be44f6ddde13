/*
 * Feeds a looping RollPagerView with one page per NewBean, each showing the item's small image and
 * title, and reports taps through ItemClickListener. update swaps in a new list. Because
 * getItemPosition answers POSITION_NONE, the pager then rebuilds every page from that new list.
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

public class CountyAdapter extends LoopPagerAdapter {
    private List<NewBean> list;
    Context context;
    ItemClickListener itemClickListener;


    /**
     * The list is kept by reference, so later changes the caller makes to it show up the next time
     * pages are rebuilt.
     */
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

    public CountyAdapter(RollPagerView viewPager, Context context, List<NewBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new view is inflated for each page with no parent, so nothing is reused between pages.
        View view = LayoutInflater.from(context).inflate(R.layout.item_county, null);
        ImageView ivCounty = (ImageView) view.findViewById(R.id.iv_county);
        // Items without a small image get no image request, leaving whatever the layout's
        // ImageView already shows.
        if (list.get(position).getSmallImage() != null) {
            GlideUtil.intoDefault(context, list.get(position).getSmallImage(), ivCounty);
        }
        TextView  tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(list.get(position).getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is read from the list when tapped, so after update a tap reports the
                // item at that index in the new list.
                itemClickListener.onClick(list.get(position));

            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting that no page keeps its position makes notifyDataSetChanged recreate all pages.
        return POSITION_NONE;
    }
}
