/*
 * Binds TravelFoodActivity's five views by id and clears them again. The one-argument constructor
 * looks them up in the activity's decor view, and the other looks in any given root view. unbind
 * drops the stored target before nulling the fields, so calling it twice throws
 * IllegalStateException.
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

public class TravelFoodActivity_ViewBinding implements Unbinder {
  private TravelFoodActivity target;

  @UiThread
  public TravelFoodActivity_ViewBinding(TravelFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelFoodActivity_ViewBinding(TravelFoodActivity target, View source) {
    this.target = target;

    // Each call requires a view with this id and of this class. If the view is absent or has
    // another type, the error names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.rvShopping = Utils.findRequiredViewAsType(source, R.id.rv_shopping, "field 'rvShopping'", RecyclerView.class);
    target.srlFood = Utils.findRequiredViewAsType(source, R.id.srl_food, "field 'srlFood'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TravelFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.llCoupon = null;
    target.rvShopping = null;
    target.srlFood = null;
  }
}
