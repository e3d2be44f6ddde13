/*
 * Looks up rv_tousu and srl_suggestione in the inflated view and assigns them to
 * SuggestionFragment's bound fields, failing if either is absent or of the wrong type; unbind
 * clears both fields.
 */
package io.dcloud.H51167406.fragment.government;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class SuggestionFragment_ViewBinding implements Unbinder {
  private SuggestionFragment target;

  @UiThread
  public SuggestionFragment_ViewBinding(SuggestionFragment target, View source) {
    this.target = target;

    target.rvTousu = Utils.findRequiredViewAsType(source, R.id.rv_tousu, "field 'rvTousu'", RecyclerView.class);
    target.srlSuggestione = Utils.findRequiredViewAsType(source, R.id.srl_suggestione, "field 'srlSuggestione'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuggestionFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTousu = null;
    target.srlSuggestione = null;
  }
}
