/*
 * Connects the view fields of MoreTownNewsActivity to the views in its inflated layout, and
 * disconnects them again. ButterKnife.bind on the activity creates this binder. Its two-argument
 * constructor looks up each view by resource ID under a root view and assigns it to the matching
 * field. unbind later nulls those same fields. Every lookup is required, so the layout must
 * already be set when the binder is built.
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

public class MoreTownNewsActivity_ViewBinding implements Unbinder {
  private MoreTownNewsActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor.
   */
  public MoreTownNewsActivity_ViewBinding(MoreTownNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreTownNewsActivity_ViewBinding(MoreTownNewsActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvTownNews = Utils.findRequiredViewAsType(source, R.id.rv_town_news, "field 'rvTownNews'", RecyclerView.class);
    target.srlTownNews = Utils.findRequiredViewAsType(source, R.id.srl_town_news, "field 'srlTownNews'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreTownNewsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binder can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llRight = null;
    target.rlTitle = null;
    target.rvTownNews = null;
    target.srlTownNews = null;
    target.tvTitle = null;
    target.llBack = null;
  }
}
