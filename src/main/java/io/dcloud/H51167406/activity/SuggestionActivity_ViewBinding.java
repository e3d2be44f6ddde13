/*
 * Binds SuggestionActivity's four view fields by id from a root view and clears them on unbind.
 * The one-argument constructor uses the activity window's decor view as that root.
 * findRequiredViewAsType fails on a missing or wrongly typed view and names the field in its
 * message.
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

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * Binds against the whole window, so setContentView must already have run.
   */
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvTousu = Utils.findRequiredViewAsType(source, R.id.rv_tousu, "field 'rvTousu'", RecyclerView.class);
    target.srlSuggestione = Utils.findRequiredViewAsType(source, R.id.srl_suggestione, "field 'srlSuggestione'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second unbind finds target null and throws, so unbinding can happen only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvTousu = null;
    target.srlSuggestione = null;
  }
}
