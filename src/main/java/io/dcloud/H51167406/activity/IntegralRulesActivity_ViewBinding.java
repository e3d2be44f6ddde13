/*
 * Connects IntegralRulesActivity's annotated view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument form accepts any root view.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class IntegralRulesActivity_ViewBinding implements Unbinder {
  private IntegralRulesActivity target;

  @UiThread
  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under source; the quoted field name is
    // used in the error raised when it is absent or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.rvRules = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'rvRules'", RecyclerView.class);
    target.srlRules = Utils.findRequiredViewAsType(source, R.id.srl_rules, "field 'srlRules'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRulesActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.llMore = null;
    target.rvRules = null;
    target.srlRules = null;
  }
}
