package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.util.SpUtil;

/**
 * J28: binding a phone after a third-party login. The sign-in service is not available here, so
 * the binding starts at ThreeCheckPhoneActivity with the extras LoginActivity gives it for an
 * unbound WeChat account.
 */
public class ThirdPartyBindTest extends AccountTestBase {

    private static final String OPENID = "wx-openid-1";

    /** ThreeCheckPhoneActivity -> PerfectActivity for phone, with the SMS code already sent. */
    private Activity bindScreen(String phone) {
        Intent in = new Intent()
                .putExtra("type", "weixin")
                .putExtra("openid", OPENID)
                .putExtra("name", "微信用户")
                .putExtra("headSrc", "http://127.0.0.1/head.png")
                .putExtra("sex", "m");
        Activity check = launch(ThreeCheckPhoneActivity.class, in);
        type(check, R.id.et_phone, phone);
        click(check, R.id.tv_right);
        assertTrue(check.isFinishing());
        Activity perfect = follow(check);
        assertTrue(perfect instanceof PerfectActivity);
        click(perfect, R.id.tv_code);
        return perfect;
    }

    @Test
    public void bindingANewPhoneStoresTheUser() {
        String phone = "13600136000";
        Activity a = bindScreen(phone);
        assertTrue(texts(a).contains("短信验证码已发送至136****6000"));
        assertEquals("微信用户", text(a, R.id.et_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.et_password).getVisibility());

        type(a, R.id.et_code, server.lastSmsCode(phone));
        type(a, R.id.et_password, "abc123");
        click(a, R.id.tv_login);

        JsonObject u = stored("users", "phone", phone);
        assertNotNull(u);
        assertEquals("abc123", u.get("password").getAsString());
        assertEquals("微信用户", u.get("realName").getAsString());
        assertEquals("M", u.get("gender").getAsString());
        JsonObject b = stored("bindings", "openid", OPENID);
        assertEquals("weixin", b.get("type").getAsString());
        assertEquals(u.get("userId").getAsString(), b.get("userId").getAsString());
        assertEquals(u.get("userId").getAsString(), SpUtil.getString("user_id"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredPhoneIsBoundWithoutAPassword() {
        Activity a = bindScreen(PHONE);
        assertEquals(View.GONE, a.findViewById(R.id.et_password).getVisibility());
        type(a, R.id.et_code, server.lastSmsCode(PHONE));
        click(a, R.id.tv_login);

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
        type(a, R.id.et_password, "12");
        click(a, R.id.tv_login);
        assertEquals("密码错误，请重新输入", toast());
        assertEquals("", text(a, R.id.et_password));
        assertFalse(server.requests().contains("user/userThirdPartyBindRegister"));

        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_code, wrong(server.lastSmsCode(phone)));
        click(a, R.id.tv_login);
        assertEquals("验证码错误", toast());
        assertNull(stored("bindings", "openid", OPENID));
        assertFalse(SpUtil.getBoolean("is_login"));
    }
}
