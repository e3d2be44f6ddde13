/*
 * Binds the register-volunteer screen's views to the fields of a RegisterVolunteersActivity and
 * later releases them. One constructor looks views up under the activity window's decor view. The
 * other looks them up under any root view it is given. Each lookup finds a view by id and casts it
 * to the field's type. unbind() drops the held activity and sets every field it filled back to
 * null, so the activity no longer holds the views; it may run only once.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class RegisterVolunteersActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(). It is null afterwards, which is how a second
   * unbind() call is detected.
   */
  private RegisterVolunteersActivity target;

  public RegisterVolunteersActivity_ViewBinding(RegisterVolunteersActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterVolunteersActivity_ViewBinding(RegisterVolunteersActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and its message
    // names the quoted field. A layout change that drops one of these ids therefore breaks binding
    // here rather than later through a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbM = Utils.findRequiredViewAsType(source, R.id.rb_m, "field 'rbM'", RadioButton.class);
    target.rbW = Utils.findRequiredViewAsType(source, R.id.rb_w, "field 'rbW'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAdress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAdress'", EditText.class);
    target.tvZzmm = Utils.findRequiredViewAsType(source, R.id.tv_zzmm, "field 'tvZzmm'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvCyzk = Utils.findRequiredViewAsType(source, R.id.tv_cyzk, "field 'tvCyzk'", TextView.class);
    target.etGroup = Utils.findRequiredViewAsType(source, R.id.et_group, "field 'etGroup'", EditText.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterVolunteersActivity target = this.target;
    // this.target is cleared before the fields, so a repeated call ends in this exception instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.etName = null;
    target.rbM = null;
    target.rbW = null;
    target.rgSex = null;
    target.etCardNum = null;
    target.etPhone = null;
    target.etAdress = null;
    target.tvZzmm = null;
    target.tvXl = null;
    target.tvCyzk = null;
    target.etGroup = null;
    target.rvType = null;
    target.tvOk = null;
  }
}
