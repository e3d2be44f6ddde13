/*
 * Connects PushCircleActivity to its layout. The constructor looks up eleven views by id under a
 * source view and assigns each to the matching field of the activity, and unbind sets all eleven
 * back to null. The one-argument constructor searches the window's decor view, so setContentView
 * must already have run, as onCreate does before it binds. Lookups are required, so a missing id
 * or a view of another type fails at bind time instead of leaving a null field for the activity's
 * click handlers to use.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class PushCircleActivity_ViewBinding implements Unbinder {
  private PushCircleActivity target;

  public PushCircleActivity_ViewBinding(PushCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushCircleActivity_ViewBinding(PushCircleActivity target, View source) {
    this.target = target;

    // Only fields are assigned here. The activity attaches its click and text listeners itself
    // after binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PushCircleActivity target = this.target;
    // unbind may run only once. The second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitle = null;
    target.etContent = null;
    target.tvAskNum = null;
    target.rvImg = null;
    target.video = null;
    target.flVideo = null;
    target.llAdd = null;
  }
}
