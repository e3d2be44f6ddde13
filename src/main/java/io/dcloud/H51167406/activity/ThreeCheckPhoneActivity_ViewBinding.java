/*
 * Binds the three views of ThreeCheckPhoneActivity (the confirm text, the phone field and the back
 * entry) and clears them on unbind. The single-argument constructor searches the decor view, and
 * every lookup throws when the id is missing or has another type.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class ThreeCheckPhoneActivity_ViewBinding implements Unbinder {
  private ThreeCheckPhoneActivity target;

  @UiThread
  public ThreeCheckPhoneActivity_ViewBinding(ThreeCheckPhoneActivity target) {
    // Delegates with the window's decor view as the root of the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeCheckPhoneActivity_ViewBinding(ThreeCheckPhoneActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeCheckPhoneActivity target = this.target;
    // Unbinding works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled so the activity stops holding its views.
    target.tvRight = null;
    target.etPhone = null;
    target.llBack = null;
  }
}
