/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout by id in the given view and writes them
 * into its rvNews and srlNews fields; unbind sets those fields back to null.
 */
package io.dcloud.H51167406.fragment.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class OtherCountyFragment_ViewBinding implements Unbinder {
  private OtherCountyFragment target;

  public OtherCountyFragment_ViewBinding(OtherCountyFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherCountyFragment target = this.target;
    // Unbinding works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.srlNews = null;
  }
}
