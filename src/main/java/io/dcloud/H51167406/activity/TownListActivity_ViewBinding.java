/*
 * Binds TownListActivity's five views by id and clears them again. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any given root view.
 * unbind drops the stored target before nulling the fields, so a second call throws
 * IllegalStateException instead of running twice.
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

public class TownListActivity_ViewBinding implements Unbinder {
  private TownListActivity target;

  @UiThread
  public TownListActivity_ViewBinding(TownListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TownListActivity_ViewBinding(TownListActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the view class. The quoted field name appears in the
    // error when a required view is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rvTown = Utils.findRequiredViewAsType(source, R.id.rv_town, "field 'rvTown'", RecyclerView.class);
    target.srlTown = Utils.findRequiredViewAsType(source, R.id.srl_town, "field 'srlTown'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TownListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.llRight = null;
    target.rvTown = null;
    target.srlTown = null;
  }
}
