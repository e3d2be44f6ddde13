/*
 * Finds the eight views PerfectActivity uses under a root view and stores them in its fields:
 * title, back button, phone notice, the name, code and password inputs, the code button and the
 * submit button. unbind nulls the same eight fields. The one-argument constructor uses the
 * activity's window decor view as the root. Butter Knife's required lookup fails when an id is
 * missing or its view has another type, so the layout must contain all eight.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class PerfectActivity_ViewBinding implements Unbinder {
    private PerfectActivity target;

    public PerfectActivity_ViewBinding(PerfectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerfectActivity_ViewBinding(PerfectActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvGetCodePhone = Utils.findRequiredViewAsType(source, R.id.tv_get_code_phone, "field 'tvGetCodePhone'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    }

    @Override
    public void unbind() {
        PerfectActivity target = this.target;
        // Because target is cleared first, a repeated unbind throws here and does not touch the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.llBack = null;
        target.tvGetCodePhone = null;
        target.etName = null;
        target.etCode = null;
        target.tvCode = null;
        target.etPassword = null;
        target.tvLogin = null;
    }
}
