/*
 * Binds the eight @BindView fields of MoreFollowActivity by id, including the PageMenuLayout and
 * IndicatorView, and nulls them all on unbind. The one-argument constructor looks up views in the
 * activity's decor view, so setContentView must run first; onCreate calls ButterKnife.bind after
 * it. findRequiredViewAsType throws when a view is absent or has a different class, so every one
 * of these ids must exist in activity_more_follow. unbind also drops the activity reference so the
 * binding no longer holds it.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.pagemenu.IndicatorView;
import io.dcloud.sxys.view.pagemenu.PageMenuLayout;

public class MoreFollowActivity_ViewBinding implements Unbinder {
  private MoreFollowActivity target;

  @UiThread
  public MoreFollowActivity_ViewBinding(MoreFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFollowActivity_ViewBinding(MoreFollowActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlFollow = Utils.findRequiredViewAsType(source, R.id.srl_follow, "field 'srlFollow'", SwipeRefreshLayout.class);
    target.pagemenu = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'pagemenu'", PageMenuLayout.class);
    target.mainHomeEntranceIndicator = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'mainHomeEntranceIndicator'", IndicatorView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFollowActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.rvNews = null;
    target.srlFollow = null;
    target.pagemenu = null;
    target.mainHomeEntranceIndicator = null;
    target.tvCheck = null;
    target.tvOk = null;
    target.llFollow = null;
  }
}
