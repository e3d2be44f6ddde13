/*
 * Feeds a looping RollPagerView with one banner page per ImgsBean and reports taps through
 * ItemClickListener. update replaces the list. Since getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged then makes the pager rebuild all pages.
 */
package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.List;

public class HomeADAdapter extends LoopPagerAdapter {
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

    public HomeADAdapter(RollPagerView viewPager, Context context, List<ImgsBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }
    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_top, null);
        TextView  tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The text is set, but its container ll_title is hidden right below, so the banner shows
        // only the image.
        tvTitle.setText(list.get(position).getText());
        LinearLayout llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        llTitle.setVisibility(View.GONE);
        ImageView ivHomeTop = (ImageView) view.findViewById(R.id.iv_home_top);
        // The image is handed to GlideUtil without a null check; what a null image produces is up
        // to GlideUtil.
        GlideUtil.intoDefault(context,list.get(position).getImage(),ivHomeTop);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean is looked up at tap time, so it comes from whatever list update last
                // installed.
                itemClickListener.onClick(list.get(position));

            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        // getView is asked for positions based on this count, so the list must be non-null.
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page instead of keeping the old
        // views.
        return POSITION_NONE;
    }

}
