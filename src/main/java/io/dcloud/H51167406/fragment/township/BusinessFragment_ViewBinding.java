/*
 * Connects BusinessFragment's two view fields to the views in its inflated layout. The constructor
 * finds the RecyclerView and the SwipeRefreshLayout by id in source and assigns them to the
 * fragment. unbind clears both fields again, and it throws if called a second time, because target
 * is nulled on the first call.
 */
package io.dcloud.H51167406.fragment.township;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  @UiThread
  public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
    this.target = target;

    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    target.srlBusiness = Utils.findRequiredViewAsType(source, R.id.srl_business, "field 'srlBusiness'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // Guards against a second unbind. target is nulled straight after, so only the first call
    // reaches the field clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBusiness = null;
    target.srlBusiness = null;
  }
}
