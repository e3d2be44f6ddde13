/*
 * Finds the fragment's RecyclerView, SwipeRefreshLayout and main LinearLayout by ID in the
 * inflated view and stores them in its package-private fields. findRequiredViewAsType throws if an
 * ID is absent or has another type. vp_life is not bound here. unbind clears the fields and the
 * target reference.
 */
package io.dcloud.H51167406.fragment.life;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class LifeCircleFragment_ViewBinding implements Unbinder {
  private LifeCircleFragment target;

  @UiThread
  public LifeCircleFragment_ViewBinding(LifeCircleFragment target, View source) {
    this.target = target;

    target.rvLife = Utils.findRequiredViewAsType(source, R.id.rv_life, "field 'rvLife'", RecyclerView.class);
    target.srlLife = Utils.findRequiredViewAsType(source, R.id.srl_life, "field 'srlLife'", SwipeRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifeCircleFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLife = null;
    target.srlLife = null;
    target.llMain = null;
  }
}
