/*
 * Binds the activity's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType throws
 * when an id is missing or the view has another type.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import io.dcloud.H51167406.R;

public class TimeShiftActivity_ViewBinding implements Unbinder {
  private TimeShiftActivity target;

  @UiThread
  public TimeShiftActivity_ViewBinding(TimeShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeShiftActivity_ViewBinding(TimeShiftActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
    // rvWeek is looked up under R.id.tv_week, matching the @BindView on that field.
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'rvWeek'", RecyclerView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeShiftActivity target = this.target;
    // Unbinding works only once: target is cleared before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer references its views.
    target.tvTitle = null;
    target.llBack = null;
    target.tvLiveName = null;
    target.video = null;
    target.rvWeek = null;
    target.rvLive = null;
    target.tvLive = null;
  }
}
