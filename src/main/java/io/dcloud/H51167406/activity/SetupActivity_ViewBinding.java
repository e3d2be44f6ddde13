/*
 * Connects SetupActivity's annotated view fields to views in a layout and disconnects them again.
 * The two-argument constructor looks up each of the twenty fields by its ID in source and casts it
 * to the field's type, writing straight into the activity's fields, which is why those fields
 * cannot be private. The target is kept so that unbind can later null the same fields, which makes
 * each binding usable for one unbind only.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target) {
    // The one-argument form searches the whole window decor view, so it must run after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the ID is absent
    // from source or the view has another type, so every one of these IDs must exist in the
    // inflated layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.switchYj = Utils.findRequiredViewAsType(source, R.id.switch_yj, "field 'switchYj'", Switch.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.rlCache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    target.rlProtocol1 = Utils.findRequiredViewAsType(source, R.id.rl_protocol1, "field 'rlProtocol1'", RelativeLayout.class);
    target.rlProtocol2 = Utils.findRequiredViewAsType(source, R.id.rl_protocol2, "field 'rlProtocol2'", RelativeLayout.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rlTextSize = Utils.findRequiredViewAsType(source, R.id.rl_text_size, "field 'rlTextSize'", RelativeLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'rlFeedBack'", RelativeLayout.class);
    target.rlPushNews = Utils.findRequiredViewAsType(source, R.id.rl_push_news, "field 'rlPushNews'", RelativeLayout.class);
    target.tvComplaints = Utils.findRequiredViewAsType(source, R.id.tv_complaints, "field 'tvComplaints'", TextView.class);
    target.rlComplaints = Utils.findRequiredViewAsType(source, R.id.rl_complaints, "field 'rlComplaints'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlUodate = Utils.findRequiredViewAsType(source, R.id.rl_uodate, "field 'rlUodate'", RelativeLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
  }

  @Override
  public void unbind() {
    SetupActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of one of
    // them in SetupActivity would throw NullPointerException.
    target.tvTitle = null;
    target.llBack = null;
    target.switchYj = null;
    target.tvCache = null;
    target.rlCache = null;
    target.rlProtocol1 = null;
    target.rlProtocol2 = null;
    target.rlAbout = null;
    target.tvSize = null;
    target.rlTextSize = null;
    target.rlFeedBack = null;
    target.rlPushNews = null;
    target.tvComplaints = null;
    target.rlComplaints = null;
    target.tvEmail = null;
    target.rlEmail = null;
    target.tvVersion = null;
    target.rlUodate = null;
    target.llSet = null;
    target.tvLoginOut = null;
  }
}
