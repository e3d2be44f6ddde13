/*
 * Binds OrganActivity's title, back button and department list by view id, and nulls those fields
 * once in unbind.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class OrganActivity_ViewBinding implements Unbinder {
  private OrganActivity target;

  public OrganActivity_ViewBinding(OrganActivity target) {
    // The decor view is used as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrganActivity_ViewBinding(OrganActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrganActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvDepartment = null;
  }
}
