/*
 * Binds CunNewsActivity's title, collapsible description, back button, list and refresh layout by
 * id, and sets them back to null on unbind. The one-argument constructor uses the activity's decor
 * view as the root; findRequiredViewAsType fails on a view that is missing or of another type.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.CollapsibleTextView;

public class CunNewsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it.
   */
  private CunNewsActivity target;

  @UiThread
  public CunNewsActivity_ViewBinding(CunNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CunNewsActivity_ViewBinding(CunNewsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description view must be a CollapsibleTextView, since the activity calls setFullString
    // on it.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CollapsibleTextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CunNewsActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.llBack = null;
    target.rvNews = null;
    target.srlNews = null;
  }
}
