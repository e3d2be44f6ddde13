/*
 * Binds SmallVideoActivity2's layout views into its fields through ButterKnife and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which fails at once if an id is
 * missing from the layout or points to a view of another type.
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

public class SmallVideoActivity2_ViewBinding implements Unbinder {
  private SmallVideoActivity2 target;

  public SmallVideoActivity2_ViewBinding(SmallVideoActivity2 target) {
    // Searches the whole window's decor view, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public SmallVideoActivity2_ViewBinding(SmallVideoActivity2 target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlComments'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmallVideoActivity2 target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
    target.llDown = null;
    target.rlComments = null;
    target.tvSubmit = null;
    target.llCommentList = null;
    target.tvTitle = null;
    target.llBack = null;
  }
}
