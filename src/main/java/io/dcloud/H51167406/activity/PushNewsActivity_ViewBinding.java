/*
 * Sets PushNewsActivity's view fields from the layout by id, and clears them again in unbind. The
 * one-argument constructor looks them up from the activity window's decor view. Each lookup uses
 * findRequiredViewAsType, which checks that the view exists and casts it to the field's type, and
 * passes the field name for the error message. The fields must be set before initClick runs in
 * onCreate.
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

public class PushNewsActivity_ViewBinding implements Unbinder {
  private PushNewsActivity target;

  /**
   * Uses the decor view as the root, so any view in the content layout can be found.
   */
  public PushNewsActivity_ViewBinding(PushNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushNewsActivity_ViewBinding(PushNewsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    PushNewsActivity target = this.target;
    // Clearing target first means a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set back to null, so the activity no longer refers to the views after unbind.
    target.tvTitle = null;
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvAskNum = null;
    target.rvImg = null;
    target.video = null;
    target.flVideo = null;
    target.llAdd = null;
    target.tvLocal = null;
    target.local = null;
    target.etName = null;
    target.etPhone = null;
  }
}
