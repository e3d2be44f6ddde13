package io.dcloud.H51167406.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.UserBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.SMSBean;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.HashMap;

/**
 * Password login. Every screen that needs a user opens this with no extras and refreshes itself in
 * onResume, so a successful login saves the user and finishes back to the caller. Also links to
 * the SMS-code login, registration, the password reset, the agreement pages and the third-party
 * (WeChat / QQ) login, whose unbound accounts go on to ThreeCheckPhoneActivity.
 */
public class LoginActivity extends BaseActivity {

    /** The third-party account types sent to userThirdPartyLogin and on to the binding. */
    private static final String TYPE_WEIXIN = "weixin";
    private static final String TYPE_QQ = "qq";

    LinearLayout llBack;
    LinearLayout llLogin;
    EditText etPhone;
    EditText etPassword;
    CheckBox cb_login;
    TextView tvLogin;
    TextView tvCodeLogin;
    TextView regiseter;
    TextView tvAgreement;
    TextView tvPrivacy;
    TextView tvWechat;
    TextView tvQq;
    TextView tvForget;
    /** The secret of the last reset code sent; empty until one was sent. */
    private String resetSecret = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        llBack = findViewById(R.id.ll_back);
        llLogin = findViewById(R.id.ll_login);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        cb_login = findViewById(R.id.cb_login);
        tvLogin = findViewById(R.id.tv_login);
        tvCodeLogin = findViewById(R.id.tv_code_login);
        regiseter = findViewById(R.id.regiseter);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvPrivacy = findViewById(R.id.tv_privacy);
        tvWechat = findViewById(R.id.tv_wechat);
        tvQq = findViewById(R.id.tv_qq);
        tvForget = findViewById(R.id.tv_forget);
        setImmersiveStatusBar(llLogin);
        initClick();
    }

    private void initClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                finish();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        tvCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, CodeLoginActivity.class, null);
            }
        });
        regiseter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, RegisterActivity.class, null);
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetPassword();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreement("fys_yonghuxieyi");
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreement("fys_yinsizhengce");
            }
        });
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(Wechat.NAME, TYPE_WEIXIN);
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(QQ.NAME, TYPE_QQ);
            }
        });
    }

    /** Opens UserAgreementActivity with the same "type" values SetupActivity passes. */
    private void openAgreement(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        startActivitys(mContext, UserAgreementActivity.class, bundle);
    }

    /**
     * The agreement has to be ticked before any login, as CodeLoginActivity asks before sending a
     * code. Returns false (after a toast) when it is not.
     */
    private boolean checkAgreement() {
        if (!cb_login.isChecked()) {
            FToast.show(mContext, "请阅读并同意《用户协议》和《隐私政策》");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: phone not empty, phone format, password not empty, agreement ticked.
     * The first failure shows a toast and sends no request.
     */
    private void login() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            FToast.show(mContext, "请输入密码");
            return;
        }
        if (!checkAgreement()) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("password", password);
        param.put("ip", Utils.getIPAddress(mContext));
        OkBase mFut = OkBaseUtil.getOkBase("post", Constant.URL.Api.LOGIN, param);
        finalOkGo.request(mFut, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                if (bean.getCode() == 1) {
                    loggedIn(bean.getData());
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }

    /**
     * The password reset for the phone in the form: a dialog asks for the SMS code sent to it and
     * a new password. After a reset the new password fills the form, ready to log in.
     */
    private void showResetPassword() {
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_reset_password, null);
        final EditText etCode = view.findViewById(R.id.et_code);
        final EditText etNewPassword = view.findViewById(R.id.et_new_password);
        final TextView tvGetCode = view.findViewById(R.id.tv_get_code);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("重置密码")
                .setView(view)
                .setNegativeButton("取消", null)
                .create();
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResetCode(phone, tvGetCode);
            }
        });
        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword(phone, etCode.getText().toString().trim(), etNewPassword.getText().toString(), dialog);
            }
        });
        dialog.show();
    }

    /** Sends the reset code; once sent, the button is spent for this dialog. */
    private void sendResetCode(String phone, final TextView tvGetCode) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("smsType", "3");
        OkBase mFut = OkBaseUtil.getOkBase("postJson", Constant.URL.Api.SEND_SMS, param);
        finalOkGo.request(mFut, new Callback<SMSBean>() {
            @Override
            public void onSuccess(SMSBean bean) {
                if (bean.getCode() == 1) {
                    resetSecret = bean.getData().getSecret();
                    tvGetCode.setEnabled(false);
                    tvGetCode.setText("已发送");
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }

    private void resetPassword(final String phone, String code, final String password, final AlertDialog dialog) {
        if (TextUtils.isEmpty(resetSecret)) {
            FToast.show(mContext, "请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            FToast.show(mContext, "请输入验证码和新密码");
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("code", code);
        param.put("secret", resetSecret);
        param.put("password", password);
        OkBase mFut = OkBaseUtil.getOkBase("post", Constant.URL.Api.RESET_PASSWORD, param);
        finalOkGo.request(mFut, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                FToast.show(mContext, bean.getMsg());
                if (bean.getCode() == 1) {
                    resetSecret = "";
                    etPassword.setText(password);
                    dialog.dismiss();
                }
            }
        }, true);
    }

    /** Saves the user and goes back to the screen that asked for the login. */
    private void loggedIn(UserBean.DataBean data) {
        UserUtil.saveUserInfo(data);
        hideSoftKeyboard();
        FToast.show(mContext, "登录成功");
        finish();
    }

    /**
     * Asks the platform for its user. The listener may be called off the main thread, so every
     * outcome is handed to the UI thread.
     */
    private void thirdLogin(String platformName, final String type) {
        if (!checkAgreement()) {
            return;
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        thirdPartyLogin(type, platform.getDb());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext, "授权失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext, "已取消授权");
                    }
                });
            }
        });
        platform.showUser(null);
    }

    /**
     * Logs in with the platform account. Code 1 means it is bound to a user, who is saved; any
     * other code sends the account to ThreeCheckPhoneActivity to be bound to a phone, with the
     * extras that screen reads.
     */
    private void thirdPartyLogin(final String type, final PlatformDb db) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("openid", db.getUserId());
        param.put("type", type);
        param.put("ip", Utils.getIPAddress(mContext));
        OkBase mFut = OkBaseUtil.getOkBase("post", Constant.URL.Api.userThirdPartyLogin, param);
        finalOkGo.request(mFut, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                if (bean.getCode() == 1) {
                    loggedIn(bean.getData());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("openid", db.getUserId());
                    bundle.putString("name", db.getUserName());
                    bundle.putString("headSrc", db.getUserIcon());
                    bundle.putString("sex", db.getUserGender());
                    startActivitys(mContext, ThreeCheckPhoneActivity.class, bundle);
                }
            }
        }, true);
    }
}
