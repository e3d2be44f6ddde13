/*
 * ButterKnife binding for the published-posts screen. It looks up the title, back button, title
 * bar, list and refresh layout by id in `source`, which defaults to the decor view. It assigns
 * them to the activity's fields, and `findRequiredViewAsType` throws if a view is missing or has
 * another type. `unbind` nulls every bound field.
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

public class MyPushActivity_ViewBinding implements Unbinder {
  private MyPushActivity target;

  public MyPushActivity_ViewBinding(MyPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPushActivity_ViewBinding(MyPushActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvMyPush = Utils.findRequiredViewAsType(source, R.id.rv_my_push, "field 'rvMyPush'", RecyclerView.class);
    target.srlMyPush = Utils.findRequiredViewAsType(source, R.id.srl_my_push, "field 'srlMyPush'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPushActivity target = this.target;
    // Unbinding twice throws, because the first call has already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rlTitle = null;
    target.rvMyPush = null;
    target.srlMyPush = null;
  }
}
