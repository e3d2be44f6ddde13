/*
 * Tests registration through RegisterActivity, which opens from the login screen that the "我的"
 * tab's settings entry shows to a user who is not logged in, against the server's "users" array.
 * Each test types the code the server actually sent, read back with lastSmsCode. The tests cover a
 * registration followed by a fresh log-in, refusal of a phone already stored, and a password or
 * code that is turned down.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import org.junit.Test;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.util.SpUtil;

/** Registration from the login screen's "注册账号"; the new user then logs in with the password. */
public class RegisterTest extends AccountTestBase {

    /**
     * A phone that is not in the store, unlike PHONE.
     */
    private static final String NEW_PHONE = "13700137000";

    /** Main screen, "我的" tab, settings entry (not logged in: the login screen), "注册账号". */
    private Activity open() {
        Activity login = fromMyTab();
        assertTrue(login instanceof LoginActivity);
        click(login, R.id.regiseter);
        Activity reg = follow(login);
        assertTrue(reg instanceof RegisterActivity);
        return reg;
    }

    @Test
    public void registeringStoresTheUserWhoCanThenLogIn() {
        Activity a = open();
        assertTrue(texts(a).contains("新用户注册"));
        type(a, R.id.et_phone, NEW_PHONE);
        click(a, R.id.tv_code);
        // The code must be requested first, or lastSmsCode has nothing for this phone.
        type(a, R.id.et_code, server.lastSmsCode(NEW_PHONE));
        type(a, R.id.et_password, "abc12345");
        click(a, R.id.tv_login);

        JsonObject u = stored("users", "phone", NEW_PHONE);
        assertNotNull(u);
        assertEquals("abc12345", u.get("password").getAsString());
        assertEquals("注册成功", toast());
        // Registering also logs the new user in and keeps its id in the preferences.
        assertEquals(u.get("userId").getAsString(), SpUtil.getString("user_id"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Clearing the preferences logs the user out, so the "我的" tab leads to the login screen
        // again.
        SpUtil.clear();
        Activity login = fromMyTab();
        type(login, R.id.et_phone, NEW_PHONE);
        type(login, R.id.et_password, "abc12345");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        click(login, R.id.tv_login);
        assertEquals("登录成功", toast());
        assertEquals(u.get("userId").getAsString(), SpUtil.getString("user_id"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aTakenPhoneIsRefusedBeforeAnyCodeIsSent() {
        Activity a = open();
        type(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_code);
        assertEquals("此手机号已注册", toast());
        // The check for a taken phone runs before any code is sent.
        assertNull(server.lastSmsCode(PHONE));
        // The code button keeps its label after the refusal.
        assertEquals("获取验证码", text(a, R.id.tv_code));
    }

    @Test
    public void aShortPasswordOrAWrongCodeRegistersNobody() {
        Activity a = open();
        type(a, R.id.et_phone, NEW_PHONE);
        click(a, R.id.tv_code);
        type(a, R.id.et_password, "abc12");
        click(a, R.id.tv_login);
        // "abc12" is 5 characters, one short of the minimum of 6 that the message asks for;
        // "abc123" below has exactly 6 and passes, so the next refusal comes from the code.
        assertEquals("请输入6-18位密码", toast());

        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_code, wrong(server.lastSmsCode(NEW_PHONE)));
        click(a, R.id.tv_login);
        assertEquals("验证码错误", toast());
        // Neither refusal stored a user or logged anyone in.
        assertNull(stored("users", "phone", NEW_PHONE));
        assertFalse(SpUtil.getBoolean("is_login"));
    }
}
