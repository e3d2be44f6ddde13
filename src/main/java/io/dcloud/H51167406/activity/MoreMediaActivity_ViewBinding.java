/*
 * Looks up the title text, back button, title bar, list and pull-to-refresh views of a
 * MoreMediaActivity by resource id and stores them in its fields. unbind nulls those same fields
 * again. Each lookup fails with the quoted field name if the view is missing or of the wrong type.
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

public class MoreMediaActivity_ViewBinding implements Unbinder {
  private MoreMediaActivity target;

  public MoreMediaActivity_ViewBinding(MoreMediaActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreMediaActivity_ViewBinding(MoreMediaActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.srlMedia = Utils.findRequiredViewAsType(source, R.id.srl_media, "field 'srlMedia'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreMediaActivity target = this.target;
    // Once target is null, any later unbind throws, so bindings are cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rlTitle = null;
    target.rvMedia = null;
    target.srlMedia = null;
  }
}
