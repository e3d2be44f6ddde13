/*
 * Attaches DepartmentFragment's RecyclerView and SwipeRefreshLayout fields to views looked up by
 * id in the inflated layout, and sets them back to null on unbind. findRequiredViewAsType fails
 * when an id is missing or the view has the wrong type.
 */
package io.dcloud.H51167406.fragment.township;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class DepartmentFragment_ViewBinding implements Unbinder {
  private DepartmentFragment target;

  @UiThread
  public DepartmentFragment_ViewBinding(DepartmentFragment target, View source) {
    this.target = target;

    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    target.srlBusiness = Utils.findRequiredViewAsType(source, R.id.srl_business, "field 'srlBusiness'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DepartmentFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDepartment = null;
    target.srlBusiness = null;
  }
}
