/*
 * Binds the four views of WonderfulCityActivity by id from a view tree and clears them on unbind.
 * The one-argument constructor uses the activity's decor view as the view tree.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class WonderfulCityActivity_ViewBinding implements Unbinder {
  private WonderfulCityActivity target;

  public WonderfulCityActivity_ViewBinding(WonderfulCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WonderfulCityActivity_ViewBinding(WonderfulCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the tree or the view has another type,
    // so a layout that lacks one of these views fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvWonderful = Utils.findRequiredViewAsType(source, R.id.rv_wonderful_, "field 'rvWonderful'", RecyclerView.class);
    target.srlWonderful = Utils.findRequiredViewAsType(source, R.id.srl_wonderful, "field 'srlWonderful'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WonderfulCityActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvWonderful = null;
    target.srlWonderful = null;
  }
}
