/*
 * Connects CitylifeActivity's four view fields to its layout. The constructor looks each view up
 * by id in the given root and casts it to the field's type, and unbind sets the fields back to
 * null.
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

public class CitylifeActivity_ViewBinding implements Unbinder {
  private CitylifeActivity target;

  @UiThread
  public CitylifeActivity_ViewBinding(CitylifeActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitylifeActivity_ViewBinding(CitylifeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.vpCityLife = Utils.findRequiredViewAsType(source, R.id.vp_city_life, "field 'vpCityLife'", ViewPager.class);
    target.tabCitylife = Utils.findRequiredViewAsType(source, R.id.tab_citylife, "field 'tabCitylife'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CitylifeActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.vpCityLife = null;
    target.tabCitylife = null;
  }
}
