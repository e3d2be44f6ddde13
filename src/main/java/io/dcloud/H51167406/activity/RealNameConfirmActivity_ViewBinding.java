/*
 * Binds the real-name screen's form, photo slots and buttons to views by id and later releases
 * them. ButterKnife.bind in RealNameConfirmActivity.onCreate runs the one-argument constructor
 * after setContentView, and that constructor searches the window's decor view. unbind() nulls
 * every field the constructor set and may run only once.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class RealNameConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private RealNameConfirmActivity target;

  public RealNameConfirmActivity_ViewBinding(RealNameConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameConfirmActivity_ViewBinding(RealNameConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the id is absent from the layout or the
    // view is not of the expected class, so the activity's views are non-null after binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.ivZ = Utils.findRequiredViewAsType(source, R.id.iv_z, "field 'ivZ'", ImageView.class);
    target.tvZ = Utils.findRequiredViewAsType(source, R.id.tv_z, "field 'tvZ'", TextView.class);
    target.llAddZ = Utils.findRequiredViewAsType(source, R.id.ll_add_z, "field 'llAddZ'", FrameLayout.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.tvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tvF'", TextView.class);
    target.llAddF = Utils.findRequiredViewAsType(source, R.id.ll_add_f, "field 'llAddF'", FrameLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameConfirmActivity target = this.target;
    // Clearing this.target before the fields makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.etCardName = null;
    target.etCardNum = null;
    target.ivZ = null;
    target.tvZ = null;
    target.llAddZ = null;
    target.ivF = null;
    target.tvF = null;
    target.llAddF = null;
    target.tvOk = null;
  }
}
