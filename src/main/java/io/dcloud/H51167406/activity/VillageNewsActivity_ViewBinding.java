/*
 * Binds VillageNewsActivity's title, back button, news list and refresh layout by resource id, and
 * clears them again on unbind.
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

public class VillageNewsActivity_ViewBinding implements Unbinder {
  private VillageNewsActivity target;

  /**
   * Looks the views up in the activity window's decor view.
   */
  public VillageNewsActivity_ViewBinding(VillageNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillageNewsActivity_ViewBinding(VillageNewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when a view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VillageNewsActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding keeps no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvNews = null;
    target.srlNews = null;
  }
}
