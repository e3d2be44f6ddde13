/*
 * Binds OnDemandActivity's title, back button, IjkVideoView player and list by view id, and clears
 * those fields in unbind. It follows the same order: construct after setContentView, then unbind
 * once.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import io.dcloud.H51167406.R;

public class OnDemandActivity_ViewBinding implements Unbinder {
  private OnDemandActivity target;

  public OnDemandActivity_ViewBinding(OnDemandActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OnDemandActivity_ViewBinding(OnDemandActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
    target.rvDemand = Utils.findRequiredViewAsType(source, R.id.rv_demand, "field 'rvDemand'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnDemandActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.video = null;
    target.rvDemand = null;
  }
}
