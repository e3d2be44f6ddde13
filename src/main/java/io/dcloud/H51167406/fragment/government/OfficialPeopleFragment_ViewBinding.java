/*
 * Finds the fragment's RecyclerView and refresh layout by id, assigns them to its package-visible
 * fields, and clears them on unbind.
 */
package io.dcloud.H51167406.fragment.government;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class OfficialPeopleFragment_ViewBinding implements Unbinder {
  private OfficialPeopleFragment target;

  public OfficialPeopleFragment_ViewBinding(OfficialPeopleFragment target, View source) {
    this.target = target;

    // If the view is missing or has a different type, this throws instead of leaving the field
    // null.
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.srlOfficial = Utils.findRequiredViewAsType(source, R.id.srl_official, "field 'srlOfficial'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfficialPeopleFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPeople = null;
    target.srlOfficial = null;
  }
}
