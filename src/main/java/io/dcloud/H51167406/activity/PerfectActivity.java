/*
 * Finishes a third-party sign-in by linking the account to a phone number. The screen takes the
 * openid, profile name, avatar, sex, phone and registration type from its intent, requests an SMS
 * code, and posts all of it with the typed code to the binding endpoint. getCode stores the secret
 * from the SMS response in a field that loginBind later sends, so a submit before any successful
 * code request sends the empty initial secret. A successful bind saves the returned user, opens
 * MainActivity and closes this screen; onDestroy cancels the resend countdown if one was started.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.UserBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.RegularUtil;
import io.dcloud.sxys.view.util.SMSBean;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.VerificationCountDownTimer;

import java.util.HashMap;

public class PerfectActivity extends BaseActivity implements View.OnClickListener {
    EditText etCode;
    EditText etName;
    EditText etPassword;
    LinearLayout llBack;
    VerificationCountDownTimer timer;
    TextView tvCode;
    TextView tvGetCodePhone;
    TextView tvLogin;
    TextView tvTitle;
    /**
     * Except for secret, these are overwritten from the intent in onCreate; secret is set only by
     * a successful SMS request and read by loginBind.
     */
    private String type = "";
    private String openid = "";
    private String name = "";
    private String headSrc = "";
    private String sex = "";
    private String secret = "";
    private String phone = "";
    private String reg_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect);
        // Binding must come before the visibility and text calls below, because the view fields
        // are unset until it runs.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initClick();
        this.type = getIntent().getStringExtra("type");
        this.openid = getIntent().getStringExtra("openid");
        this.name = getIntent().getStringExtra("name");
        this.headSrc = getIntent().getStringExtra("headSrc");
        this.sex = getIntent().getStringExtra("sex");
        this.phone = getIntent().getStringExtra("phone");
        this.reg_type = getIntent().getStringExtra("reg_type");
        // reg_type "1" hides the password field; any other value shows it.
        if ("1".equals(this.reg_type)) {
            this.etPassword.setVisibility(View.GONE);
        } else {
            this.etPassword.setVisibility(View.VISIBLE);
        }
        // The phone comes from the intent and is shown masked by RegularUtil.phoneNoHide in the
        // notice that the code was sent.
        this.tvGetCodePhone.setText("短信验证码已发送至" + RegularUtil.phoneNoHide(this.phone));
        this.etName.setText(this.name);
    }

    @Override
    protected void onDestroy() {
        // The timer is assigned only after a code request succeeds, so it is null on screens where
        // no code was ever sent.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroy();
    }

    private void initClick() {
        this.tvCode.setOnClickListener(this);
        this.tvLogin.setOnClickListener(this);
        this.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                hindView();
                finish();
                return;
            case R.id.tv_code:
                getCode();
                return;
            case R.id.tv_login:
                loginBind();
                return;
            default:
                return;
        }
    }

    public void hindView() {
        hideSoftKeyboard();
    }

    /**
     * Checks run in the order name, password (only when reg_type is "0"), code, and the first
     * failure shows a toast and stops. A rejected password also clears its field so the user types
     * it again.
     */
    private void loginBind() {
        String strCode = this.etCode.getText().toString();
        String strName = this.etName.getText().toString();
        if (TextUtils.isEmpty(strName)) {
            FToast.show(this.mContext, "请输入用户名");
            return;
        }
        String strPwd = "";
        if ("0".equals(this.reg_type)) {
            strPwd = this.etPassword.getText().toString();
            boolean passMark = RegularUtil.isPassword(strPwd);
            if (!passMark) {
                FToast.show(this.mContext, "密码错误，请重新输入");
                this.etPassword.setText("");
                return;
            }
        }
        if (TextUtils.isEmpty(strCode)) {
            FToast.show(this.mContext, "请输入验证码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("openid", this.openid);
        params.put("type", this.type);
        params.put("secret", this.secret);
        params.put("phone", this.phone);
        // The password is sent only for reg_type "0", matching the check above; for any other type
        // strPwd stays empty and the key is left out.
        if ("0".equals(this.reg_type)) {
            params.put("password", strPwd);
        }
        params.put("code", strCode);
        params.put("realName", strName);
        params.put("avatarUrl", this.headSrc);
        // Sex is sent upper case: "m" becomes "M", and any other value, including a missing one,
        // becomes "F".
        if ("m".equals(this.sex)) {
            this.sex = "M";
        } else {
            this.sex = "F";
        }
        params.put("sex", this.sex);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.tripartiteLoginBinding, params);
        this.finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // Code 1 means the bind worked. Any other code shows the server message and leaves
                // the form open for another try.
                if (userBean.getCode() == 1) {
                    UserUtil.saveUserInfo(userBean.getData());
                    PerfectActivity.this.hideSoftKeyboard();
                    PerfectActivity.startActivitys(PerfectActivity.this.mContext, MainActivity.class, null);
                    PerfectActivity.this.finish();
                    return;
                }
                FToast.show(PerfectActivity.this.mContext, userBean.getMsg());
            }
        }, true);
    }

    /**
     * Requests an SMS to the phone from the intent, not to anything the user typed. smsType is
     * fixed to "5" for this screen.
     */
    private void getCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", this.phone);
        params.put("smsType", "5");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SEND_SMS, params);
        this.finalOkGo.request(okBase, new Callback<SMSBean>() {
            @Override
            public void onSuccess(SMSBean sMSBean) {
                if (sMSBean.getCode() == 1) {
                    PerfectActivity.this.secret = sMSBean.getData().getSecret();
                    // The countdown lasts 60 s and ticks each second. onTick disables the button
                    // and shows whole seconds left by integer division, so 42700 ms left shows
                    // 42s. onFinish enables the button again with retry text.
                    PerfectActivity.this.timer = new VerificationCountDownTimer(60000L, 1000L) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            PerfectActivity.this.tvCode.setEnabled(true);
                            PerfectActivity.this.tvCode.setText("重新获取");
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            super.onTick(millisUntilFinished);
                            PerfectActivity.this.tvCode.setEnabled(false);
                            PerfectActivity.this.tvCode.setText("重新发送（" + (millisUntilFinished / 1000) + "s)");
                        }
                    };
                    PerfectActivity.this.timer.timerStart(true);
                    return;
                }
                FToast.show(PerfectActivity.this.mContext, sMSBean.getMsg());
            }
        }, true);
    }
}
