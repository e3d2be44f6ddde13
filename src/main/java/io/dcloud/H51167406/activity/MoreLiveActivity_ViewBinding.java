/*
 * Looks up the title text, back button, list and pull-to-refresh views of a MoreLiveActivity by
 * resource id, stores them in its fields, and clears those fields again on unbind. Each lookup
 * fails with the quoted field name if the id is missing or the view is of another type.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MoreLiveActivity_ViewBinding implements Unbinder {
  private MoreLiveActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public MoreLiveActivity_ViewBinding(MoreLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreLiveActivity_ViewBinding(MoreLiveActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvWonderful = Utils.findRequiredViewAsType(source, R.id.rv_wonderful_, "field 'rvWonderful'", RecyclerView.class);
    target.srlWonderful = Utils.findRequiredViewAsType(source, R.id.srl_wonderful, "field 'srlWonderful'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreLiveActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvWonderful = null;
    target.srlWonderful = null;
  }
}
