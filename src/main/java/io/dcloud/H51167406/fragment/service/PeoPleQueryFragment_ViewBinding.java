/*
 * Looks up the fragment's four views by id in the inflated layout, assigns them to its fields, and
 * sets those fields back to null on unbind.
 */
package io.dcloud.H51167406.fragment.service;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class PeoPleQueryFragment_ViewBinding implements Unbinder {
  private PeoPleQueryFragment target;

  public PeoPleQueryFragment_ViewBinding(PeoPleQueryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
    target.rvPeopleQuery = Utils.findRequiredViewAsType(source, R.id.rv_people_query, "field 'rvPeopleQuery'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PeoPleQueryFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tabType = null;
    target.rvPeopleQuery = null;
  }
}
