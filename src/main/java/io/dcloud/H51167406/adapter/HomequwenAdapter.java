/*
 * Supplies the pages of a looping RollPagerView banner from a list of NewBean, each page showing
 * the item's small image and title. update replaces the list and notifies the pager. Because
 * getItemPosition returns POSITION_NONE, the pager then discards and recreates every page so the
 * new data shows. Taps pass the page's NewBean to the listener set through
 * setOnItemClickListerner.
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

public class HomequwenAdapter extends LoopPagerAdapter {
    Context context;
    private List<NewBean> list;

    public HomequwenAdapter(RollPagerView viewPager, Context context, List<NewBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    public void update(List<NewBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hj_banner, null);
        ImageView imgaeView = view.findViewById(R.id.iv_qw);
        // When the entry has no small image the load is skipped, and the layout's own image stays
        // in place.
        if (list.get(position).getSmallImage() != null) {
            GlideUtil.intoDefault(context, list.get(position).getSmallImage(), imgaeView);
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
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
     * Called on tap without a null check, so it must be registered before pages become clickable.
     */
    ItemClickListener itemClickListener;

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        public void onClick(NewBean bean);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
