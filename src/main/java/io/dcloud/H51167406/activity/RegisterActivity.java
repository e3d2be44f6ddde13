/*
 * Registers a new account with a phone number, an SMS code and a password. Tapping the code button
 * first asks verifyUsername whether the number exists. Only an unused number leads to getCode,
 * which requests an SMS, keeps the returned secret and starts a 60-second countdown on the button.
 * userRegister sends the phone, password, code and that secret; on success it saves the user,
 * opens MainActivity and closes this screen. onDestroy stops a running countdown.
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
import io.dcloud.H51167406.bean.IsRegisterBean;
import io.dcloud.H51167406.bean.UserBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.SMSBean;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;
import io.dcloud.sxys.view.util.VerificationCountDownTimer;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    EditText etPhone;
    TextView tvCode;
    EditText etCode;
    EditText etPassword;
    TextView tvLogin;

    /**
     * Returned with the SMS request and sent back on registration. userRegister refuses to submit
     * while it is empty, so a code must have been requested first.
     */
    private String secret;
    /**
     * Created for each successful SMS request and held so onDestroy can cancel it.
     */
    VerificationCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,getResources().getColor(R.color.white));

        tvTitle.setText("新用户注册");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initClick();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would write to tvCode after the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void initClick() {
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IsNotRegister();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userRegister();
            }
        });
    }

    /**
     * Re-reads and re-checks the phone field because it runs after the existence check returns,
     * and the text may have changed in the meantime; smsType "2" is sent as given.
     */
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", "2");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SEND_SMS, map);
        finalOkGo.request(okBase, new Callback<SMSBean>() {
            @Override
            public void onSuccess(SMSBean bean) {
                if (bean.getCode() == 1) {
                    secret = bean.getData().getSecret();

                    // 60000 ms in total with a 1000 ms step: each tick disables the button, and it
                    // is enabled again with new text when the count ends.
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
                            // Integer division drops the remainder; for example, 59400 ms left
                            // shows 59s.
                            tvCode.setText("重新发送（" + millisUntilFinished / 1000 + "s)");
                        }
                    };
                    timer.timerStart(true);
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, false);
    }

    /**
     * 查询用户是否存在
     */
    private void IsNotRegister() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.verifyUsername, map);
        finalOkGo.request(okBase, new Callback<IsRegisterBean>() {
            @Override
            public void onSuccess(IsRegisterBean bean) {
                if (bean.getCode() == 1) {

                    // isTrue 0 means the number is free, so an SMS is requested; 1 reports that it
                    // is taken; any other value does nothing.
                    if (bean.getData().getIsTrue()==0) {
                        //发送短信
                        getCode();
                    }else if (bean.getData().getIsTrue()==1) {
                        FToast.show(mContext, "此手机号已注册");
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }

    /**
     * Checks locally in order (phone present, phone format, password length, secret present) and
     * stops at the first failing check with a toast.
     */
    private void userRegister() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        // Length is checked on the raw, untrimmed text, so 6 to 18 characters pass: for example, 5
        // fails and 18 passes, and spaces count.
        if (password.length() < 6 || password.length() > 18) {
            FToast.show(mContext, "请输入6-18位密码");
            return;
        }
        // secret comes only from a successful getCode; the code field itself is sent as typed.
        if (TextUtils.isEmpty(secret)) {
            FToast.show(mContext, "请先获取验证码");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("secret", secret);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.userRegister, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                if (bean.getCode() == 1) {
                    FToast.show(mContext, "注册成功");
                    //保存用户信息
                    UserUtil.saveUserInfo(bean.getData());
                    //隐藏键盘
                    hideSoftKeyboard();
                    // The user info is saved before MainActivity starts, and finish() then closes
                    // this screen.
                    startActivitys(mContext, MainActivity.class, null);
                    finish();
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }
}
