/*
 * Binds EnterpriseDetailsActivity's six view fields by resource id from a root view, and clears
 * them all in unbind. Any lookup throws if its view is missing or has the wrong type.
 */
package io.dcloud.H51167406.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class EnterpriseDetailsActivity_ViewBinding implements Unbinder {
  private EnterpriseDetailsActivity target;

  public EnterpriseDetailsActivity_ViewBinding(EnterpriseDetailsActivity target) {
    // The default root is the window's decor view, so setContentView has to run first or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseDetailsActivity_ViewBinding(EnterpriseDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the id is missing or the view
    // cannot be cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivhome = Utils.findRequiredViewAsType(source, R.id.ivhome, "field 'ivhome'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the six fields are cleared, so calling unbind twice throws instead
    // of silently doing nothing.
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.ivhome = null;
    target.llBack = null;
    target.rvNews = null;
    target.tabType = null;
  }
}
