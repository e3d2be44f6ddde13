/*
 * Binds the six views PkDetailActivity marks with @BindView and clears them again. Each view is
 * looked up as required under a root that defaults to the window's decor view. unbind nulls the
 * target before clearing the fields, so a second call throws IllegalStateException.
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

public class PkDetailActivity_ViewBinding implements Unbinder {
  private PkDetailActivity target;

  public PkDetailActivity_ViewBinding(PkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PkDetailActivity_ViewBinding(PkDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, with the field name in the message,
    // instead of later when the activity first uses the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvPk = Utils.findRequiredViewAsType(source, R.id.rv_pk, "field 'rvPk'", RecyclerView.class);
    target.srlPk = Utils.findRequiredViewAsType(source, R.id.srl_pk, "field 'srlPk'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.llRight = null;
    target.rlTitle = null;
    target.rvPk = null;
    target.srlPk = null;
  }
}
