/*
 * Connects TownDetailActivity's seven annotated view fields to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view, the two-argument one
 * searches a given root, and each lookup passes the field's name so a missing or wrongly typed
 * view can be reported. unbind drops the target first, then nulls each field; a second call finds
 * no target and throws IllegalStateException.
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

public class TownDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect an earlier unbind.
   */
  private TownDetailActivity target;

  @UiThread
  public TownDetailActivity_ViewBinding(TownDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TownDetailActivity_ViewBinding(TownDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.rvTown = Utils.findRequiredViewAsType(source, R.id.rv_town, "field 'rvTown'", RecyclerView.class);
    target.srlTown = Utils.findRequiredViewAsType(source, R.id.srl_town, "field 'srlTown'", SwipeRefreshLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TownDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.llList = null;
    target.llShare = null;
    target.rvTown = null;
    target.srlTown = null;
    target.ivBg = null;
  }
}
