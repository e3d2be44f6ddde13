/*
 * Looks up the title, back button and list views of MyFollowsActivity by id, assigns them to its
 * fields, and clears them on unbind.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MyFollowsActivity_ViewBinding implements Unbinder {
  private MyFollowsActivity target;

  public MyFollowsActivity_ViewBinding(MyFollowsActivity target) {
    // Binds against the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowsActivity_ViewBinding(MyFollowsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The field is named rvFans but is bound to R.id.rv_fans in the follows layout; a missing view
    // throws.
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFollowsActivity target = this.target;
    // Clearing happens only once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvFans = null;
  }
}
