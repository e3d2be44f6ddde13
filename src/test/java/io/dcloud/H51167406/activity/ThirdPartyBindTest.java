/*
 * Tests the phone-binding flow that follows a WeChat login, end to end. wechatLogin ticks the
 * agreement box and taps the WeChat button. bindScreen follows the login to the phone-check screen
 * and then to PerfectActivity, where it requests an SMS code. Each test then submits that form and
 * reads the result back from the server store and from SpUtil preferences. The method run before
 * each test writes the account's fields as stub.platform.* system properties, and the method run
 * after each test clears them, so every test starts from the same third-party identity.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.util.SpUtil;

/**
 * Binding a phone after a third-party login. The sign-in stand-in signs in the WeChat account
 * that the stub.platform.* system properties name.
 */
public class ThirdPartyBindTest extends AccountTestBase {

    /**
     * This value serves both as the userId the platform reports and as the key the bindings store
     * is searched by, so the two stay tied together.
     */
    private static final String OPENID = "wx-openid-1";
    /**
     * Flat key/value pairs: both loops step by two and read i and i + 1, so the array length must
     * stay even.
     */
    private static final String[] ACCOUNT = {"userId", OPENID, "userName", "微信用户",
            "userIcon", "http://127.0.0.1/head.png", "userGender", "m"};

    @Before
    public void signInTheAccount() {
        for (int i = 0; i < ACCOUNT.length; i += 2) {
            System.setProperty("stub.platform." + ACCOUNT[i], ACCOUNT[i + 1]);
        }
    }

    @After
    public void forgetTheAccount() {
        for (int i = 0; i < ACCOUNT.length; i += 2) {
            System.clearProperty("stub.platform." + ACCOUNT[i]);
        }
    }

    /** LoginActivity's 微信登录 with the agreement ticked; returns the login screen. */
    private static Activity wechatLogin() {
        Activity login = launch(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        click(login, R.id.tv_wechat);
        return login;
    }

    /** An unbound account: ThreeCheckPhoneActivity -> PerfectActivity for phone, with the SMS code already sent. */
    private Activity bindScreen(String phone) {
        // An openid with no binding must land on the phone-check screen rather than log straight
        // in.
        Activity check = follow(wechatLogin());
        assertTrue(check instanceof ThreeCheckPhoneActivity);
        type(check, R.id.et_phone, phone);
        click(check, R.id.tv_right);
        assertTrue(check.isFinishing());
        Activity perfect = follow(check);
        assertTrue(perfect instanceof PerfectActivity);
        // Tapping the code button makes the server record an SMS code, which the tests read back
        // with server.lastSmsCode before typing it.
        click(perfect, R.id.tv_code);
        return perfect;
    }

    @Test
    public void bindingANewPhoneStoresTheUser() {
        String phone = "13600136000";
        Activity a = bindScreen(phone);
        // The masked number keeps the first three and last four digits: 13600136000 becomes
        // 136****6000.
        assertTrue(texts(a).contains("短信验证码已发送至136****6000"));
        assertEquals("微信用户", text(a, R.id.et_name));
        // The password field is shown because the phone belongs to no registered user.
        assertEquals(View.VISIBLE, a.findViewById(R.id.et_password).getVisibility());

        type(a, R.id.et_code, server.lastSmsCode(phone));
        type(a, R.id.et_password, "abc123");
        click(a, R.id.tv_login);

        JsonObject u = stored("users", "phone", phone);
        assertNotNull(u);
        assertEquals("abc123", u.get("password").getAsString());
        assertEquals("微信用户", u.get("realName").getAsString());
        // The platform reports gender "m", and the stored user holds it as "M".
        assertEquals("M", u.get("gender").getAsString());
        JsonObject b = stored("bindings", "openid", OPENID);
        assertEquals("weixin", b.get("type").getAsString());
        assertEquals(u.get("userId").getAsString(), b.get("userId").getAsString());
        assertEquals(u.get("userId").getAsString(), SpUtil.getString("user_id"));
        // A successful binding moves on to MainActivity and saves the new user's id in
        // preferences.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the bound account's next sign-in logs straight in
        SpUtil.put("is_login", false);
        // Login state is cleared so that the second WeChat login below has to go through the
        // binding just stored; it then logs in at once with a toast.
        SpUtil.put("user_id", "");
        Activity login = wechatLogin();
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals(u.get("userId").getAsString(), SpUtil.getString("user_id"));
    }

    @Test
    public void aRegisteredPhoneIsBoundWithoutAPassword() {
        // PHONE is already a registered user with userId 1, so the password field is hidden and
        // binding attaches the openid to that user.
        Activity a = bindScreen(PHONE);
        assertEquals(View.GONE, a.findViewById(R.id.et_password).getVisibility());
        type(a, R.id.et_code, server.lastSmsCode(PHONE));
        click(a, R.id.tv_login);

        // The user count stays at one, and the existing password 123456 is unchanged, so no second
        // user was created.
        assertEquals(1, server.store().getAsJsonArray("users").size());
        assertEquals("123456", stored("users", "phone", PHONE).get("password").getAsString());
        assertEquals("1", stored("bindings", "openid", OPENID).get("userId").getAsString());
        assertEquals("1", SpUtil.getString("user_id"));
    }

    @Test
    public void aBadPasswordOrAWrongCodeBindsNothing() {
        String phone = "13600136000";
        Activity a = bindScreen(phone);
        type(a, R.id.et_code, server.lastSmsCode(phone));
        // A two-character password is refused with a toast, the field is cleared, and the register
        // request never reaches the server.
        type(a, R.id.et_password, "12");
        click(a, R.id.tv_login);
        assertEquals("密码错误，请重新输入", toast());
        assertEquals("", text(a, R.id.et_password));
        assertFalse(server.requests().contains("user/userThirdPartyBindRegister"));

        type(a, R.id.et_password, "abc123");
        // wrong() yields a code other than the one sent; with it nothing is bound and the user
        // stays logged out.
        type(a, R.id.et_code, wrong(server.lastSmsCode(phone)));
        click(a, R.id.tv_login);
        assertEquals("验证码错误", toast());
        assertNull(stored("bindings", "openid", OPENID));
        assertFalse(SpUtil.getBoolean("is_login"));
    }
}
