/*
 * Binds ChannelMoreActivity's four view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, and names the field in its message.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class ChannelMoreActivity_ViewBinding implements Unbinder {
  private ChannelMoreActivity target;

  @UiThread
  public ChannelMoreActivity_ViewBinding(ChannelMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelMoreActivity_ViewBinding(ChannelMoreActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.srlMedia = Utils.findRequiredViewAsType(source, R.id.srl_media, "field 'srlMedia'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelMoreActivity target = this.target;
    // unbind may run only once: a second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvMedia = null;
    target.srlMedia = null;
  }
}
