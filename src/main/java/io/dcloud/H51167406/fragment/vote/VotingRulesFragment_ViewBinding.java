/*
 * Looks up VotingRulesFragment's WebView, list, refresh layout and content container by id in the
 * inflated view, assigns them to its fields, and sets all four back to null on unbind.
 */
package io.dcloud.H51167406.fragment.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class VotingRulesFragment_ViewBinding implements Unbinder {
  private VotingRulesFragment target;

  @UiThread
  public VotingRulesFragment_ViewBinding(VotingRulesFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any of the four ids fails at bind time and
    // does not leave a null field.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.rvNetToutiao = Utils.findRequiredViewAsType(source, R.id.rv_net_toutiao, "field 'rvNetToutiao'", RecyclerView.class);
    target.srlNetToutiao = Utils.findRequiredViewAsType(source, R.id.srl_net_toutiao, "field 'srlNetToutiao'", SwipeRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VotingRulesFragment target = this.target;
    // A second unbind throws, because the first call cleared target before it reset the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.rvNetToutiao = null;
    target.srlNetToutiao = null;
    target.llContent = null;
  }
}
