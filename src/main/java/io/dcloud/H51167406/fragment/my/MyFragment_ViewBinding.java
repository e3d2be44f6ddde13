/*
 * Connects MyFragment's view fields to the views of its inflated layout and releases them again.
 * The constructor looks each view up by id with findRequiredViewAsType, which throws when a view
 * is missing or not of the stated class, so the layout must contain all 21 ids with matching
 * types. unbind works only once: it drops the fragment reference first, so a second call throws
 * IllegalStateException, and then nulls every field.
 */
package io.dcloud.H51167406.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * The quoted field name goes into the exception message when a lookup fails; a missing
   * R.id.iv_head, for example, is reported as field 'ivHead'.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    // The view must really be a CircleImageView, because the type check is made against that exact
    // class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvPushNum = Utils.findRequiredViewAsType(source, R.id.tv_push_num, "field 'tvPushNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.llPush = Utils.findRequiredViewAsType(source, R.id.ll_push, "field 'llPush'", LinearLayout.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlComments'", RelativeLayout.class);
    target.rlMyCollect = Utils.findRequiredViewAsType(source, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
    target.rlMyLike = Utils.findRequiredViewAsType(source, R.id.rl_my_like, "field 'rlMyLike'", RelativeLayout.class);
    target.rlDy = Utils.findRequiredViewAsType(source, R.id.rl_dy, "field 'rlDy'", RelativeLayout.class);
    target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Guards against double unbinding, which would otherwise pass silently over an already-cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the old view hierarchy be released while the fragment object
    // itself lives on.
    target.llBack = null;
    target.tvTitle = null;
    target.llMore = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInfo = null;
    target.llUser = null;
    target.tvPushNum = null;
    target.tvFollowNum = null;
    target.llFollow = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.llPush = null;
    target.rlMsg = null;
    target.rlComments = null;
    target.rlMyCollect = null;
    target.rlMyLike = null;
    target.rlDy = null;
    target.rlSet = null;
    target.rlTask = null;
    target.llMy = null;
  }
}
