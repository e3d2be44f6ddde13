/*
 * Fills PKListActivity's view fields by id: the title, back button, title bar, the PK RecyclerView
 * and its SwipeRefreshLayout. PKListActivity.onCreate uses rvPk and srlPk right after binding, so
 * each lookup must succeed; unbind clears all five and can run only once.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class PKListActivity_ViewBinding implements Unbinder {
  private PKListActivity target;

  /**
   * The one-argument form binds against the activity's whole window, so setContentView must come
   * first.
   */
  public PKListActivity_ViewBinding(PKListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PKListActivity_ViewBinding(PKListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvPk = Utils.findRequiredViewAsType(source, R.id.rv_pk, "field 'rvPk'", RecyclerView.class);
    target.srlPk = Utils.findRequiredViewAsType(source, R.id.srl_pk, "field 'srlPk'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PKListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rlTitle = null;
    target.rvPk = null;
    target.srlPk = null;
  }
}
