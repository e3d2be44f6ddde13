/*
 * Supplies the pages of a looping RollPagerView banner, one per SpecialData entry, each showing
 * the entry's small image and title. The pager asks getRealCount for the number of entries and
 * getView for each page. update swaps in a new list, and because getItemPosition returns
 * POSITION_NONE, every existing page is rebuilt rather than reused. A tap on a page hands that
 * page's entry to the listener registered through setOnItemClickListerner.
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
import io.dcloud.H51167406.bean.SpecialBean;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.List;

public class HomeZTAdapter extends LoopPagerAdapter {
    Context context;
    private List<SpecialBean.SpecialData> list;

    public HomeZTAdapter(RollPagerView viewPager, Context context, List<SpecialBean.SpecialData> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    public void update(List<SpecialBean.SpecialData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A fresh view is inflated for every page, with no parent. The list entry at position is
        // read directly, so position must lie between 0 and getRealCount() minus one.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_zt, null);
        ImageView imgaeView = view.findViewById(R.id.iv_zt);
        GlideUtil.intoDefault(context, list.get(position).getSmallImage(), imgaeView);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        TextView tv_source = view.findViewById(R.id.tv_source);
        TextView tv_time = view.findViewById(R.id.tv_time);
        tvTitle.setText(list.get(position).getTitle());


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(list.get(position));
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return list.size();
    }

    /**
     * Must be set before any page is tapped, because the click handler calls it without a null
     * check.
     */
    HomeZTAdapter.ItemClickListener itemClickListener;

    public void setOnItemClickListerner(HomeZTAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        public void onClick(SpecialBean.SpecialData bean);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
