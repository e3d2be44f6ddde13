/*
 * Connects CountryFragment's two RecyclerView fields to the views in its inflated layout. The
 * constructor finds the list and the grid by id in source and assigns them to the fragment. unbind
 * clears both fields and throws on a repeat call, because target has already been set to null.
 */
package io.dcloud.H51167406.fragment.township;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class CountryFragment_ViewBinding implements Unbinder {
  private CountryFragment target;

  @UiThread
  public CountryFragment_ViewBinding(CountryFragment target, View source) {
    this.target = target;

    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
    target.rvCountryCun = Utils.findRequiredViewAsType(source, R.id.rv_country_cun, "field 'rvCountryCun'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryFragment target = this.target;
    // Guards against a second unbind. target is nulled straight after, so only the first call
    // reaches the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCountry = null;
    target.rvCountryCun = null;
  }
}
