/*
 * Assigns PolicyFragment's RecyclerView and SwipeRefreshLayout fields from the views with ids
 * rv_policy and srl_policy in the inflated layout, failing if either is missing or of another
 * type; unbind nulls both fields.
 */
package io.dcloud.H51167406.fragment.government;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  @UiThread
  public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
    this.target = target;

    target.rvPolicy = Utils.findRequiredViewAsType(source, R.id.rv_policy, "field 'rvPolicy'", RecyclerView.class);
    target.srlPolicy = Utils.findRequiredViewAsType(source, R.id.srl_policy, "field 'srlPolicy'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PolicyFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPolicy = null;
    target.srlPolicy = null;
  }
}
