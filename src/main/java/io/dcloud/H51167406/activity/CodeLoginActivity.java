/*
 * Signs a user in with a phone number and an SMS code. Tapping the code button runs getCode, which
 * checks the phone and the agreement box, asks the server to send an SMS, stores the returned
 * secret and starts a 60-second countdown on the button. login then sends the phone, the typed
 * code, that secret and the device IP. On success it saves the user, opens MainActivity and closes
 * this screen. The other taps go back, switch to password login or open registration.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.UserBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.SMSBean;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;
import io.dcloud.sxys.view.util.VerificationCountDownTimer;

import java.util.HashMap;

public class CodeLoginActivity extends BaseActivity {

    LinearLayout llBack;
    TextView tvLogin;
    TextView tvPasswordLogin;
    TextView tvCode;
    TextView regiseter;
    LinearLayout llLogin;
    EditText etPhone;
    EditText etCode;
    CheckBox cb_login;
    /**
     * Created only after a successful SMS request, so it stays null until then. onDestroy checks
     * for that.
     */
    VerificationCountDownTimer timer;
    /**
     * Set by getCode from the SMS response. login refuses to run while it is empty, so a code must
     * be requested first.
     */
    private String secret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        ButterKnife.bind(this);
        // Called after binding because llLogin is a bound view.
        setImmersiveStatusBar(llLogin);
        initClick();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating tvCode after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, LoginActivity.class, null);
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        regiseter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, RegisterActivity.class, null);
            }
        });
    }

    private void getCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        // No SMS is requested until the agreement box is ticked.
        if (!cb_login.isChecked()) {
            FToast.show(mContext, "请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("smsType", 1);
        OkBase mFut = OkBaseUtil.getOkBase("postJson", Constant.URL.Api.SEND_SMS, param);
        finalOkGo.request(mFut, new Callback<SMSBean>() {
            @Override
            public void onSuccess(SMSBean bean) {
                // A code of 1 means the server accepted the request. Any other value shows the
                // server's message and leaves the button and the secret unchanged.
                if (bean.getCode() == 1) {
                    secret = bean.getData().getSecret();
                    // The countdown runs 60000 ms in 1000 ms steps. With 45000 ms left the button
                    // shows 45s, and it stays disabled until onFinish enables it again with a
                    // retry label.
                    timer = new VerificationCountDownTimer(60000, 1000) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            tvCode.setEnabled(true);
                            tvCode.setText("重新获取");
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            super.onTick(millisUntilFinished);
                            tvCode.setEnabled(false);
                            tvCode.setText("重新发送（" + (millisUntilFinished / 1000) + "s)");
                        }
                    };
                    timer.timerStart(true);
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        }, true);
    }

    private void login() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        // The phone is validated again here because it can be edited after the code was sent. The
        // code field is sent as typed.
        if (TextUtils.isEmpty(secret)) {
            FToast.show(mContext, "请先获取验证码");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("code", code);
        param.put("secret", secret);
        param.put("ip", Utils.getIPAddress(mContext));
        OkBase mFut = OkBaseUtil.getOkBase("post", Constant.URL.Api.SMS_LOGIN, param);
        finalOkGo.request(mFut, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // The user data is saved first. MainActivity then starts and finish() removes this
                // screen, so pressing back from there doesn't return to the login form. The
                // keyboard is hidden before the switch.
                if (bean.getCode() == 1) {
                    UserUtil.saveUserInfo(bean.getData());
                    hideSoftKeyboard();
                    startActivitys(mContext, MainActivity.class, null);
                    finish();
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }
}
