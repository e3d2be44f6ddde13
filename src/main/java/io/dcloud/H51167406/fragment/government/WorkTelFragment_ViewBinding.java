/*
 * Assigns the views with ids rv_tel and sw_tel from the inflated layout to WorkTelFragment's rvTel
 * and swTel, failing if either is missing or not of the expected type; unbind nulls both fields.
 */
package io.dcloud.H51167406.fragment.government;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class WorkTelFragment_ViewBinding implements Unbinder {
  private WorkTelFragment target;

  @UiThread
  public WorkTelFragment_ViewBinding(WorkTelFragment target, View source) {
    this.target = target;

    target.rvTel = Utils.findRequiredViewAsType(source, R.id.rv_tel, "field 'rvTel'", RecyclerView.class);
    target.swTel = Utils.findRequiredViewAsType(source, R.id.sw_tel, "field 'swTel'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkTelFragment target = this.target;
    // A repeated unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTel = null;
    target.swTel = null;
  }
}
