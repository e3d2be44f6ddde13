/*
 * Connects PublicBlogActivity to its layout. The constructor looks up five views by id under a
 * source view and stores each one in the matching activity field. unbind clears those fields again
 * so the activity stops holding the views.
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
import io.dcloud.sxys.view.MyRecyclerView;

public class PublicBlogActivity_ViewBinding implements Unbinder {
  private PublicBlogActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public PublicBlogActivity_ViewBinding(PublicBlogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicBlogActivity_ViewBinding(PublicBlogActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvBlog = Utils.findRequiredViewAsType(source, R.id.rv_blog, "field 'rvBlog'", RecyclerView.class);
    // Lookups are required, so a missing id or a view of a different type fails at bind time
    // instead of leaving the field null.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rvBook'", MyRecyclerView.class);
    target.srlPublicBlog = Utils.findRequiredViewAsType(source, R.id.srl_public_blog, "field 'srlPublicBlog'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PublicBlogActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvBlog = null;
    target.rvBook = null;
    target.srlPublicBlog = null;
  }
}
