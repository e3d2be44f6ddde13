/*
 * Fills HuoDongActivity's four view fields by looking up required ids in a root view, and clears
 * them again on unbind.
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

public class HuoDongActivity_ViewBinding implements Unbinder {
  private HuoDongActivity target;

  @UiThread
  public HuoDongActivity_ViewBinding(HuoDongActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongActivity_ViewBinding(HuoDongActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type, and the quoted field name labels any
    // failure.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvHuodong = Utils.findRequiredViewAsType(source, R.id.rv_huodong, "field 'rvHuodong'", RecyclerView.class);
    target.srlHuodong = Utils.findRequiredViewAsType(source, R.id.srl_huodong, "field 'srlHuodong'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongActivity target = this.target;
    // A second unbind throws; the target reference is cleared first, then each field is set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvHuodong = null;
    target.srlHuodong = null;
  }
}
