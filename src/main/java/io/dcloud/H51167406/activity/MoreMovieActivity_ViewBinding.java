/*
 * Looks up the title text, back button, grid and pull-to-refresh views of a MoreMovieActivity by
 * resource id and assigns them to its fields. unbind sets those four fields back to null. A
 * missing id or wrong view type makes the lookup fail with the quoted field name.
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

public class MoreMovieActivity_ViewBinding implements Unbinder {
  private MoreMovieActivity target;

  public MoreMovieActivity_ViewBinding(MoreMovieActivity target) {
    // Uses the decor view, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public MoreMovieActivity_ViewBinding(MoreMovieActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreMovieActivity target = this.target;
    // Prevents a double unbind by throwing once target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvNews = null;
    target.srlNews = null;
  }
}
