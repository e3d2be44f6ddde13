/*
 * Looks up the live-list screen's title, back button, list and refresh layout by id under a root
 * view and stores them in MyLiveListActivity's fields; unbind sets them back to null. The
 * one-argument constructor uses the activity window's decor view, so the content view must already
 * be set. unbind may run only once.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MyLiveListActivity_ViewBinding implements Unbinder {
  private MyLiveListActivity target;

  @UiThread
  public MyLiveListActivity_ViewBinding(MyLiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveListActivity_ViewBinding(MyLiveListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name appears in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.srlLive = Utils.findRequiredViewAsType(source, R.id.srl_live, "field 'srlLive'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyLiveListActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvLive = null;
    target.srlLive = null;
  }
}
