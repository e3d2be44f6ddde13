/*
 * Connects FoodFragment's two view fields to the views in its inflated layout. The constructor
 * looks up the RecyclerView and the SwipeRefreshLayout by id in source and assigns them to the
 * fragment. unbind clears both fields again. A second unbind throws because target has already
 * been set to null.
 */
package io.dcloud.H51167406.fragment.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  @UiThread
  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    target.rvShopping = Utils.findRequiredViewAsType(source, R.id.rv_shopping, "field 'rvShopping'", RecyclerView.class);
    target.srlFood = Utils.findRequiredViewAsType(source, R.id.srl_food, "field 'srlFood'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodFragment target = this.target;
    // Guards against a second unbind. target is nulled right after the check, so only the first
    // call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopping = null;
    target.srlFood = null;
  }
}
