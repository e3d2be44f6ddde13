/*
 * Drives the password login under Robolectric against the API replacement server loaded with
 * start.json. Each test reaches LoginActivity from the main screen's user button, fills the phone,
 * password and agreement box and taps login, then settles the looper so the server's answer
 * arrives before it checks the toast, the stored preferences and the server's store. The reset
 * test reads the SMS code the server recorded for the phone, sends it with a new password, and
 * then logs in.
 */
package io.dcloud.H51167406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.sxys.view.util.SpUtil;

/**
 * Password login, reached from the home page's user button.
 */
public class LoginTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/start.json");
    }

    /**
     * The user button opens LoginActivity only while no user is stored as logged in, so this must
     * run before any test sets is_login; follow starts the activity the click asked for.
     */
    private LoginActivity openLogin() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_right).performClick();
        Activity login = follow(main);
        assertTrue(login instanceof LoginActivity);
        return (LoginActivity) login;
    }

    /**
     * Every call sets all three fields, so a later call replaces what an earlier one typed;
     * settle() runs the response callback before the caller asserts.
     */
    private static void submit(Activity login, String phone, String password, boolean agree) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(agree);
        login.findViewById(R.id.tv_login).performClick();
        settle();
    }

    @Test
    public void rightPasswordStoresTheUserAndToken() {
        LoginActivity login = openLogin();
        submit(login, "13800138000", "123456", true);
        // The token is read from the server's store after login rather than fixed, so the
        // preference must hold whatever the server issued; the non-empty check keeps the later
        // comparison from passing on two empty strings.
        String token = server.store().getAsJsonArray("users").get(0).getAsJsonObject().get("userToken").getAsString();
        assertFalse(token.isEmpty());
        assertTrue(SpUtil.getBoolean("is_login"));
        assertEquals(token, SpUtil.getString("userToken"));
        assertEquals("1", SpUtil.getString("user_id"));
        assertEquals("测试用户", SpUtil.getString("real_name"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        submit(login, "13800138000", "000000", true);
        // The toast carries the message text the server answered with.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtil.getBoolean("is_login"));
        assertFalse(login.isFinishing());
    }

    /** The form is checked before anything is sent: a malformed phone, then the agreement. */
    @Test
    public void formChecksStopTheRequest() {
        LoginActivity login = openLogin();
        // Seven digits fail the phone check; the second submit has a valid phone but leaves the
        // agreement unchecked.
        submit(login, "1380013", "123456", true);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        submit(login, "13800138000", "123456", false);
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // requests() lists the paths the server received, so a missing "user/login" shows that
        // neither submit was sent.
        assertFalse(server.requests().contains("user/login"));
    }

    /** The password reset takes the SMS code sent to the phone; the new password then logs in. */
    @Test
    public void resetPasswordWithTheSmsCodeThenLogIn() {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        login.findViewById(R.id.tv_forget).performClick();
        // The root view of the dialog's reset button is the whole form, so the code, new password
        // and get-code views can be found from it.
        View form = latestDialog().findViewById(R.id.tv_reset).getRootView();
        form.findViewById(R.id.tv_get_code).performClick();
        settle();
        ((EditText) form.findViewById(R.id.et_code)).setText("000000".equals(server.lastSmsCode("13800138000")) ? "111111" : "000000");
        ((EditText) form.findViewById(R.id.et_new_password)).setText("abcdef");
        // The code typed above is chosen to differ from the one the server sent: "111111" when
        // that was "000000", otherwise "000000", so this first reset always fails.
        form.findViewById(R.id.tv_reset).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_code)).setText(server.lastSmsCode("13800138000"));
        form.findViewById(R.id.tv_reset).performClick();
        settle();
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The server's store now holds the new password, which the login below must match.
        assertEquals("abcdef", server.store().getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());

        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        settle();
        assertTrue(SpUtil.getBoolean("is_login"));
    }
}
