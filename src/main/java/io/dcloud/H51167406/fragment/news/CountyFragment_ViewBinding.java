/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout by id in the given view and writes them
 * into its fields; unbind sets those fields back to null.
 */
package io.dcloud.H51167406.fragment.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class CountyFragment_ViewBinding implements Unbinder {
  private CountyFragment target;

  public CountyFragment_ViewBinding(CountyFragment target, View source) {
    this.target = target;

    target.rvCounty = Utils.findRequiredViewAsType(source, R.id.rv_county, "field 'rvCounty'", RecyclerView.class);
    target.srlCounty = Utils.findRequiredViewAsType(source, R.id.srl_county, "field 'srlCounty'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CountyFragment target = this.target;
    // Unbinding works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCounty = null;
    target.srlCounty = null;
  }
}
