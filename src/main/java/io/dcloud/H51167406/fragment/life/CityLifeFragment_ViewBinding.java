/*
 * Finds the fragment's RecyclerView, SwipeRefreshLayout and publish TextView by ID in the inflated
 * view and stores them in its package-private fields. findRequiredViewAsType throws if an ID is
 * absent or has another type. unbind clears those fields and the target reference.
 */
package io.dcloud.H51167406.fragment.life;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class CityLifeFragment_ViewBinding implements Unbinder {
  private CityLifeFragment target;

  @UiThread
  public CityLifeFragment_ViewBinding(CityLifeFragment target, View source) {
    this.target = target;

    target.rvCityLife = Utils.findRequiredViewAsType(source, R.id.rv_city_life, "field 'rvCityLife'", RecyclerView.class);
    target.srlCityLife = Utils.findRequiredViewAsType(source, R.id.srl_city_life, "field 'srlCityLife'", SwipeRefreshLayout.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
  }

  @Override
  public void unbind() {
    CityLifeFragment target = this.target;
    // Clearing target first makes unbind one-shot: a repeated call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCityLife = null;
    target.srlCityLife = null;
    target.tvPush = null;
  }
}
