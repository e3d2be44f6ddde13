/*
 * Fills a paged grid of node cells from SubBean entries and opens a detail screen when a cell is
 * tapped. It mirrors PagingAdapter: cells are a quarter of the screen width and are bound with the
 * node's small image and name. They use PagingAdapter.MyVH as their holder, so the
 * item_home_type_xz layout must provide tv_title, iv_icon and an ll_open LinearLayout. The adapter
 * is also the grid's click listener and routes each tap by node type.
 */
package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.PhotoCircleDetailActivity;
import io.dcloud.H51167406.activity.SubDetailActivity;
import io.dcloud.H51167406.activity.TownDetailActivity;
import io.dcloud.H51167406.bean.SubBean;
import io.dcloud.sxys.view.paging.PageGridView_XZ;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PagingAdapterXZ extends PageGridView_XZ.PagingAdapterXZ<PagingAdapter.MyVH> implements PageGridView_XZ.OnItemClickListener {
    private Context context;
    /***
     * RecyclerView.Adapter 所要用到的列表数据
     */
    private List<SubBean> listType = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> ImgList = new ArrayList<>();

    public PagingAdapterXZ(Context context, List<SubBean> listType) {
        this.context = context;
        this.listType = listType;
        // Each cell takes a quarter of the screen width, for example 270 pixels on a 1080-pixel
        // display.
        width = context.getResources().getDisplayMetrics().widthPixels / 4;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    private int width;
    private int screenWidth;

    @Override
    public PagingAdapter.MyVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_type_xz, viewGroup, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The inflated view's own layout params are kept, and only their width is replaced.
        lp.width = width;
        view.setLayoutParams(lp);
        return new PagingAdapter.MyVH(view);
    }

    @Override
    public void onBindViewHolder(final PagingAdapter.MyVH viewHolder, final int position) {
        // A null entry hides the cell's content; otherwise the node's small image, id string and
        // name fill it.
        if (listType.get(position) != null) {
            viewHolder.ll_open.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(context, listType.get(position).getNodeSmallImage(), viewHolder.iv_icon, listType.get(position).getNodeId() + "");
            viewHolder.tv_title.setText(listType.get(position).getNodeName());
        } else {
            viewHolder.ll_open.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listType.size();
    }

    @Override
    public List getData() {
        return listType;
    }

    @Override
    public void onItemClick(PageGridView_XZ pageGridView, int position) {
        SubBean subBean = listType.get(position);
        // Node types S, X and Q open SubDetailActivity, TownDetailActivity and
        // PhotoCircleDetailActivity, each with the node id passed as the string extra nodeId. Any
        // other type ignores the tap. getNodeType must not return null, since equals is called on
        // it.
        if (subBean.getNodeType().equals("S")) {
            Bundle bundle = new Bundle();
            bundle.putString("nodeId", subBean.getNodeId() + "");
            PagingAdapterXZ.startActivitys(context, SubDetailActivity.class, bundle);
        } else if (subBean.getNodeType().equals("X")) {
            Bundle bundle = new Bundle();
            bundle.putString("nodeId", subBean.getNodeId() + "");
            PagingAdapterXZ.startActivitys(context, TownDetailActivity.class, bundle);
        } else if (subBean.getNodeType().equals("Q")) {
            Bundle bundle = new Bundle();
            bundle.putString("nodeId", subBean.getNodeId() + "");
            PagingAdapterXZ.startActivitys(context, PhotoCircleDetailActivity.class, bundle);

        }
    }

    /**
     * Makes the same three view lookups as PagingAdapter.MyVH, under a separate type.
     */
    public static class MyVHXZ extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public ImageView iv_icon;
        public LinearLayout ll_open;

        public MyVHXZ(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            ll_open = (LinearLayout) itemView.findViewById(R.id.ll_open);
        }
    }

    @Override
    public Object getEmpty() {
        return null;
    }

    /**
     * Works like PagingAdapter.startActivitys: it builds an explicit intent for cls, adds extras
     * only from a non-null bundle, starts the intent and logs the move through FLog.
     */
    public static void startActivitys(Context context, Class<?> cls,
                                      Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        FLog.d(context.getClass() + "=====to=====" + cls);
    }
}
