/*
 * Connects SpecialActivity's title, back, list and refresh fields to the layout's views, searching
 * the decor view when given only the activity. unbind nulls them again. A missing id fails with
 * the quoted field name in its message.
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

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvSpecial = Utils.findRequiredViewAsType(source, R.id.rv_special, "field 'rvSpecial'", RecyclerView.class);
    target.srlSpecial = Utils.findRequiredViewAsType(source, R.id.srl_special, "field 'srlSpecial'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views.
    target.tvTitle = null;
    target.llBack = null;
    target.rvSpecial = null;
    target.srlSpecial = null;
  }
}
