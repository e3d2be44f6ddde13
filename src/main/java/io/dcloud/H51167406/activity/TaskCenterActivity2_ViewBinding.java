/*
 * Binds the view fields of TaskCenterActivity2 by resource id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view, so it works only after
 * setContentView. Each lookup is required and throws if the id is absent or holds a view of
 * another type.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class TaskCenterActivity2_ViewBinding implements Unbinder {
  private TaskCenterActivity2 target;

  @UiThread
  public TaskCenterActivity2_ViewBinding(TaskCenterActivity2 target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity2_ViewBinding(TaskCenterActivity2 target, View source) {
    this.target = target;

    // The RecyclerView field rvJguize is filled from the id rv_jfguize; the field and id names
    // differ.
    target.rvJguize = Utils.findRequiredViewAsType(source, R.id.rv_jfguize, "field 'rvJguize'", RecyclerView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // The back entry, the four hub entries and the two text fields are looked up the same way,
    // each as its declared widget type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ll_qiandao = Utils.findRequiredViewAsType(source, R.id.ll_qiandao, "field 'll_qiandao'", LinearLayout.class);
    target.ll_zhuanqu = Utils.findRequiredViewAsType(source, R.id.ll_zhuanqu, "field 'll_zhuanqu'", LinearLayout.class);
    target.ll_chouqu = Utils.findRequiredViewAsType(source, R.id.ll_chouqu, "field 'll_chouqu'", LinearLayout.class);
    target.ll_zhongjiang = Utils.findRequiredViewAsType(source, R.id.ll_zhongjiang, "field 'll_zhongjiang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity2 target = this.target;
    // Unbinding works once. The target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be released once the binding is gone.
    target.rvJguize = null;
    target.tv_jifen = null;
    target.tv_day = null;
    target.llBack = null;
    target.ll_qiandao = null;
    target.ll_zhuanqu = null;
    target.ll_chouqu = null;
    target.ll_zhongjiang = null;
  }
}
