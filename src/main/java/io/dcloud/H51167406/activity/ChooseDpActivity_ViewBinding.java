/*
 * Binds ChooseDpActivity's five view fields, including the confirm button, to views found by id,
 * and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view, and the other searches a root it is given. findRequiredViewAsType fails when a view
 * is missing or has the wrong type, and names the field in its message. The fields must be read
 * only between binding and unbind.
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

public class ChooseDpActivity_ViewBinding implements Unbinder {
  private ChooseDpActivity target;

  @UiThread
  public ChooseDpActivity_ViewBinding(ChooseDpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDpActivity_ViewBinding(ChooseDpActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    target.srlChoose = Utils.findRequiredViewAsType(source, R.id.srl_choose, "field 'srlChoose'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDpActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.tvOk = null;
    target.rvChoose = null;
    target.srlChoose = null;
  }
}
