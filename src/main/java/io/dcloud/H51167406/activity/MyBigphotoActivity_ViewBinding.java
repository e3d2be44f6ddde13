/*
 * Binds the image viewer's four views to MyBigphotoActivity's fields and releases them. The
 * constructor finds each view by id under a source view and checks its class, and unbind() nulls
 * the fields. It must be built after setContentView and unbound once.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.ScaleView;

public class MyBigphotoActivity_ViewBinding implements Unbinder {
  private MyBigphotoActivity target;

  @UiThread
  public MyBigphotoActivity_ViewBinding(MyBigphotoActivity target) {
    // Searches from the window's decor view, which covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBigphotoActivity_ViewBinding(MyBigphotoActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // bigImg must be the custom ScaleView, since the activity sets its scale-tap listener.
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ScaleView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBigphotoActivity target = this.target;
    // Repeated unbinding throws, because the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.bigImg = null;
    target.ivSave = null;
    target.llSave = null;
  }
}
