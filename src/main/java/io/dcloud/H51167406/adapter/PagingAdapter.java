/*
 * Fills a paged grid of home-screen shortcut cells from ColumnData entries and routes taps on them
 * to the matching screen. Each cell is a quarter of the screen width; it is built in
 * onCreateViewHolder and filled in onBindViewHolder, where a null entry leaves the cell hidden.
 * The adapter also acts as the grid's click listener. onItemClick looks first at the entry's
 * typeUrl and, for any value other than "1" or "2", at its number. It then starts the target
 * activity through startActivitys with the extras that activity receives.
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
import io.dcloud.H51167406.activity.GovernmentActivity;
import io.dcloud.H51167406.activity.Html5Activity;
import io.dcloud.H51167406.activity.LiveListActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MediaHJActivity;
import io.dcloud.H51167406.activity.RegisterVolunteersActivity;
import io.dcloud.H51167406.activity.VillageNewsActivity;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.sxys.view.paging.PageGridView;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class PagingAdapter extends PageGridView.PagingAdapter<PagingAdapter.MyVH> implements PageGridView.OnItemClickListener {
    private Context context;
    /***
     * RecyclerView.Adapter 所要用到的列表数据
     */
    private List<ColumnBean.ColumnData> listType = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> ImgList = new ArrayList<>();

    public PagingAdapter(Context context, List<ColumnBean.ColumnData> listType) {
        this.context = context;
        this.listType = listType;
        // Cell width is a quarter of the screen. On a 1080-pixel-wide display each cell is 270
        // pixels, so four cells fill a row.
        width = context.getResources().getDisplayMetrics().widthPixels / 4;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    private int width;
    private int screenWidth;

    @Override
    public PagingAdapter.MyVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against viewGroup without attaching gives the view layout params, whose width
        // is then replaced with the quarter width.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_types, viewGroup, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
        return new MyVH(view);
    }

    @Override
    public void onBindViewHolder(final PagingAdapter.MyVH viewHolder, final int position) {
        // A null entry in the list shows as a hidden cell; a non-null one shows its icon and name.
        if (listType.get(position) != null) {
            viewHolder.ll_open.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(context, listType.get(position).getUrl(), viewHolder.iv_icon, listType.get(position).getId() + "");
            viewHolder.tv_title.setText(listType.get(position).getName());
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
    public void onItemClick(PageGridView pageGridView, int position) {
        ColumnBean.ColumnData columnData = listType.get(position);
        // typeUrl must not be null, since a switch on a null String throws NullPointerException.
        // "1" hands the web URL and name to UserUtil.startAppS, "2" opens Html5Activity, and
        // anything else falls through to the number-based routing below.
        switch (columnData.getTypeUrl()) {
            case "1":
                UserUtil.startAppS(context, columnData.getWebUrl(), columnData.getName());

                break;
            case "2":
                Bundle bundle = new Bundle();
                bundle.putString("url", columnData.getWebUrl());
                bundle.putString("title", columnData.getName());
                bundle.putString("imgUrl", columnData.getUrl());
                bundle.putString("id", "" + columnData.getId());
                // The extras here are url, title, imgUrl, id and a fixed type of "1", all as
                // strings.
                bundle.putString("type", "1");
                startActivitys(context, Html5Activity.class, bundle);
                break;

            default:
                // The volunteer entry depends on the stored is_login flag: logged-in users go to
                // RegisterVolunteersActivity, others to LoginActivity. Numbers dzzw, mthj and zbpt
                // each map to their own activity. Every other number opens VillageNewsActivity
                // with the entry's name, id and the type moreService. getNumber must not be null,
                // as equals is called on it.
                if (columnData.getNumber().equals("index_service_volunteer_status")) {
                    if (SpUtil.getBoolean("is_login")) {
                        startActivitys(context, RegisterVolunteersActivity.class, null);
                    } else {
                        //前往登录
                        startActivitys(context, LoginActivity.class, null);
                    }
                } else if (columnData.getNumber().equals("dzzw")) {
                    startActivitys(context, GovernmentActivity.class, null);
                } else if (columnData.getNumber().equals("mthj")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("columnID", columnData.getId());
                    startActivitys(context, MediaHJActivity.class, bundle1);
                } else if (columnData.getNumber().equals("zbpt")) {
                    startActivitys(context, LiveListActivity.class, null);
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", columnData.getName());
                    bundle2.putString("infoId", columnData.getId());
                    bundle2.putString("type", "moreService");
                    startActivitys(context, VillageNewsActivity.class, bundle2);
                }
                break;
        }
    }

    /**
     * Holds the title, icon and ll_open container, found once per created cell. PagingAdapterXZ
     * uses this holder for its cells too.
     */
    public static class MyVH extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public ImageView iv_icon;
        public LinearLayout ll_open;

        public MyVH(View itemView) {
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
     * Builds an explicit intent for cls and attaches the bundle's extras only when a bundle is
     * given. It then starts the intent from context and logs the source context class and target
     * class through FLog.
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
