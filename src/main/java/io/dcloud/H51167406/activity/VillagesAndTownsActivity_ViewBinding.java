/*
 * Binds VillagesAndTownsActivity's title, back button, town list and village grid by resource id,
 * and clears them again on unbind.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class VillagesAndTownsActivity_ViewBinding implements Unbinder {
  private VillagesAndTownsActivity target;

  /**
   * Looks the views up in the activity window's decor view.
   */
  public VillagesAndTownsActivity_ViewBinding(VillagesAndTownsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillagesAndTownsActivity_ViewBinding(VillagesAndTownsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when a view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
    target.rvCountryCun = Utils.findRequiredViewAsType(source, R.id.rv_country_cun, "field 'rvCountryCun'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VillagesAndTownsActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding keeps no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvCountry = null;
    target.rvCountryCun = null;
  }
}
