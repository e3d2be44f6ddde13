/*
 * Binds TvFragment's rvTv to R.id.rv_tv on construction and nulls it on unbind.
 * findRequiredViewAsType throws if that view is missing or is not a RecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package io.dcloud.H51167406.fragment.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class TvFragment_ViewBinding implements Unbinder {
  private TvFragment target;

  public TvFragment_ViewBinding(TvFragment target, View source) {
    this.target = target;

    target.rvTv = Utils.findRequiredViewAsType(source, R.id.rv_tv, "field 'rvTv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTv = null;
  }
}
