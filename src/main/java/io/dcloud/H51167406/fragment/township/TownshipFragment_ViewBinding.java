/*
 * Attaches TownshipFragment's TabLayout, ViewPager and LinearLayout fields to views found by id in
 * the inflated layout, and sets all three back to null on unbind. findRequiredViewAsType fails
 * when an id is missing or the view has the wrong type, and the quoted field name is used in that
 * error.
 */
package io.dcloud.H51167406.fragment.township;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class TownshipFragment_ViewBinding implements Unbinder {
  private TownshipFragment target;

  @UiThread
  public TownshipFragment_ViewBinding(TownshipFragment target, View source) {
    this.target = target;

    target.tabTownship = Utils.findRequiredViewAsType(source, R.id.tab_township, "field 'tabTownship'", TabLayout.class);
    target.vpTownship = Utils.findRequiredViewAsType(source, R.id.vp_township, "field 'vpTownship'", ViewPager.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TownshipFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTownship = null;
    target.vpTownship = null;
    target.llMain = null;
  }
}
