/*
 * Binds the title, back button, list and refresh layout of ZTNewsActivity by id from a view tree
 * and clears them on unbind. The one-argument constructor uses the activity's decor view as the
 * view tree.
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

public class ZTNewsActivity_ViewBinding implements Unbinder {
  private ZTNewsActivity target;

  public ZTNewsActivity_ViewBinding(ZTNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZTNewsActivity_ViewBinding(ZTNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the tree or the view has another type, so
    // these four views must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZTNewsActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvNews = null;
    target.srlNews = null;
  }
}
