/*
 * Connects ShoppingMallActivity's five annotated view fields to views found by ID in a layout,
 * throwing if one is missing or has another type, and clears them on unbind. The one-argument
 * constructor searches the window decor view.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class ShoppingMallActivity_ViewBinding implements Unbinder {
  private ShoppingMallActivity target;

  @UiThread
  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target, View source) {
    this.target = target;

    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", TabLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingMallActivity target = this.target;
    // Only one unbind is allowed: a second call finds target already null and throws, and after
    // the nulling below ShoppingMallActivity gets NullPointerException if it still uses these
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabShop = null;
    target.llCoupon = null;
    target.vpShop = null;
    target.tvTitle = null;
    target.llBack = null;
  }
}
