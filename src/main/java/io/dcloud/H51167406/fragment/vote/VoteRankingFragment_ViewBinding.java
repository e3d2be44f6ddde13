/*
 * Looks up VoteRankingFragment's list, refresh layout and content container by id in the inflated
 * view, assigns them to its fields, and sets those fields back to null on unbind.
 */
package io.dcloud.H51167406.fragment.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class VoteRankingFragment_ViewBinding implements Unbinder {
  private VoteRankingFragment target;

  @UiThread
  public VoteRankingFragment_ViewBinding(VoteRankingFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails here and does not
    // leave a null field.
    target.rvNetToutiao = Utils.findRequiredViewAsType(source, R.id.rv_net_toutiao, "field 'rvNetToutiao'", RecyclerView.class);
    target.srlNetToutiao = Utils.findRequiredViewAsType(source, R.id.srl_net_toutiao, "field 'srlNetToutiao'", SwipeRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteRankingFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference before it nulls
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNetToutiao = null;
    target.srlNetToutiao = null;
    target.llContent = null;
  }
}
