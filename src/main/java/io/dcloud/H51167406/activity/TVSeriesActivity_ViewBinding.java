/*
 * Binds TVSeriesActivity's three view fields by id from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root. A missing or wrongly typed
 * view makes findRequiredViewAsType fail, naming the field.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class TVSeriesActivity_ViewBinding implements Unbinder {
  private TVSeriesActivity target;

  public TVSeriesActivity_ViewBinding(TVSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TVSeriesActivity_ViewBinding(TVSeriesActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvSeries = Utils.findRequiredViewAsType(source, R.id.rv_series, "field 'rvSeries'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TVSeriesActivity target = this.target;
    // Fails on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvSeries = null;
  }
}
