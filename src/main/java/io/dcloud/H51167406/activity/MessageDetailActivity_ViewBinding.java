/*
 * Binds the four @BindView fields of MessageDetailActivity to their views by id and nulls them
 * again on unbind. The one-argument constructor searches the activity's decor view, so the layout
 * must already be set. findRequiredViewAsType throws if an id is missing or its view has another
 * class.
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

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvMsgDetail = Utils.findRequiredViewAsType(source, R.id.rv_msg_detail, "field 'rvMsgDetail'", RecyclerView.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // unbind may run only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvMsgDetail = null;
    target.srlMsg = null;
  }
}
