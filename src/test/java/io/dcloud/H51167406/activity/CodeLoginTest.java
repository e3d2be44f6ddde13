/*
 * Tests SMS-code login, reached through the main screen's "我的" tab and the login screen. Not being
 * logged in is what makes the settings entry open the login screen. sendCode must run before a
 * code exists, since the server only records a code once the agreement box is ticked and the send
 * button tapped. The tests read that code back with server.lastSmsCode, then check the stored
 * session keys and which screen follows.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Test;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.util.SpUtil;

/** SMS-code login, reached from the login screen's "验证码登录". */
public class CodeLoginTest extends AccountTestBase {

    /** Main screen, "我的" tab, settings entry (not logged in: the login screen), "验证码登录". */
    private Activity open() {
        Activity login = fromMyTab();
        assertTrue(login instanceof LoginActivity);
        click(login, R.id.tv_code_login);
        Activity code = follow(login);
        assertTrue(code instanceof CodeLoginActivity);
        return code;
    }

    private void sendCode(Activity a) {
        // The agreement checkbox must be ticked as well, or the send tap only shows a toast.
        type(a, R.id.et_phone, PHONE);
        ((CheckBox) a.findViewById(R.id.cb_login)).setChecked(true);
        click(a, R.id.tv_code);
    }

    @Test
    public void theCodeTheServerSentLogsTheUserIn() {
        Activity a = open();
        sendCode(a);
        // Reads the code the server recorded for this phone, just as the user would read it from
        // the SMS.
        String code = server.lastSmsCode(PHONE);
        assertTrue(text(a, R.id.tv_code), text(a, R.id.tv_code).startsWith("重新发送"));
        assertFalse(a.findViewById(R.id.tv_code).isEnabled());

        type(a, R.id.et_code, code);
        click(a, R.id.tv_login);
        assertTrue(SpUtil.getBoolean("is_login"));
        assertEquals("1", SpUtil.getString("user_id"));
        // The saved token must equal the one the store holds for this phone's user.
        assertEquals(stored("users", "phone", PHONE).get("userToken").getAsString(), SpUtil.getString("userToken"));
        assertTrue(a.isFinishing());
        Activity main = follow(a);
        assertTrue(main instanceof MainActivity);
        click(main, R.id.ll_tab_5);
        // The name shown on the "我的" tab comes from the logged-in user's record.
        assertTrue(texts(main).toString(), texts(main).contains("张三"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        Activity a = open();
        sendCode(a);
        // wrong always returns a six-digit code unequal to the sent one.
        type(a, R.id.et_code, wrong(server.lastSmsCode(PHONE)));
        click(a, R.id.tv_login);
        assertEquals("验证码错误", toast());
        assertFalse(SpUtil.getBoolean("is_login"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void nothingIsSentBeforeTheAgreementAndTheCode() {
        Activity a = open();
        type(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_code);
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", toast());
        // A null code proves no send request reached the server.
        assertNull(server.lastSmsCode(PHONE));

        type(a, R.id.et_code, "123456");
        click(a, R.id.tv_login);
        assertEquals("请先获取验证码", toast());
        // The code is checked on the screen before any request, so smsLogin is never called.
        assertFalse(server.requests().contains("user/smsLogin"));
    }
}
