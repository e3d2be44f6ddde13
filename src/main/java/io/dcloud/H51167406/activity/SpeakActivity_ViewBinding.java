/*
 * Connects SpeakActivity's view fields to the views of its layout and clears them again. The
 * one-argument constructor searches the activity's decor view, so the layout must already be set.
 * Each lookup casts the view to the field's type and fails with the quoted field name in its
 * message when the id is missing.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class SpeakActivity_ViewBinding implements Unbinder {
  private SpeakActivity target;

  public SpeakActivity_ViewBinding(SpeakActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeakActivity_ViewBinding(SpeakActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAdress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAdress'", EditText.class);
    target.tvFw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'tvFw'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.edtOrderNoteText = Utils.findRequiredViewAsType(source, R.id.edt_order_note_text, "field 'edtOrderNoteText'", EditText.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeakActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.tvTitle = null;
    target.llBack = null;
    target.etName = null;
    target.etPhone = null;
    target.etAdress = null;
    target.tvFw = null;
    target.tvTypeName = null;
    target.tvType = null;
    target.edtOrderNoteText = null;
    target.tvAskNum = null;
    target.tvConfirm = null;
  }
}
