/*
 * Binds SmallVideoActivity's views into its fields through ButterKnife: the title bar, the time
 * and play-count texts, the short-video list and its refresh layout. unbind nulls the same fields
 * again.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class SmallVideoActivity_ViewBinding implements Unbinder {
  private SmallVideoActivity target;

  public SmallVideoActivity_ViewBinding(SmallVideoActivity target) {
    // Looks the views up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SmallVideoActivity_ViewBinding(SmallVideoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong view type, so this layout
    // must contain all nine views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
    target.srlShortVideo = Utils.findRequiredViewAsType(source, R.id.srl_short_video, "field 'srlShortVideo'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SmallVideoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.tvPlayNum = null;
    target.rvShortVideo = null;
    target.srlShortVideo = null;
  }
}
