/*
 * Binds the profile page's views to MyActivity's fields and releases them again. The constructor
 * finds each view by id under a source view, checks its class and stores it in the activity.
 * unbind() sets each field back to null. It must be built after setContentView and unbound at most
 * once.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.CircleImageView;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which marks the bindings as cleared.
   */
  private MyActivity target;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole inflated
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(MyActivity target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of another class, makes this lookup throw
    // IllegalStateException naming the field, and the whole binding fails.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // ivHead must be the custom CircleImageView, because onResume loads the avatar into it through
    // GlideUtil and sets the default picture on it.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.rlMy = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.llInvitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlComments'", RelativeLayout.class);
    target.rlMyCollect = Utils.findRequiredViewAsType(source, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
    target.rlMyLike = Utils.findRequiredViewAsType(source, R.id.rl_my_like, "field 'rlMyLike'", RelativeLayout.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    target.rlDy = Utils.findRequiredViewAsType(source, R.id.rl_dy, "field 'rlDy'", RelativeLayout.class);
    target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    // A second unbind() call sees the cleared target and throws IllegalStateException instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views leaves these fields null, so any listener or onResume code that runs
    // after unbind() would hit a NullPointerException.
    target.llBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInfo = null;
    target.llInfo = null;
    target.rlMy = null;
    target.llFollow = null;
    target.llFans = null;
    target.llInvitation = null;
    target.rlComments = null;
    target.rlMyCollect = null;
    target.rlMyLike = null;
    target.rlTask = null;
    target.rlDy = null;
    target.rlSet = null;
    target.llMy = null;
  }
}
