/*
 * Attaches GovernmentFragment's two RecyclerView fields to views found by id in the inflated
 * layout, and sets both back to null on unbind. A missing id or a view of the wrong type makes
 * findRequiredViewAsType fail.
 */
package io.dcloud.H51167406.fragment.township;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class GovernmentFragment_ViewBinding implements Unbinder {
  private GovernmentFragment target;

  @UiThread
  public GovernmentFragment_ViewBinding(GovernmentFragment target, View source) {
    this.target = target;

    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
    target.rvCountryCun = Utils.findRequiredViewAsType(source, R.id.rv_country_cun, "field 'rvCountryCun'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GovernmentFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCountry = null;
    target.rvCountryCun = null;
  }
}
