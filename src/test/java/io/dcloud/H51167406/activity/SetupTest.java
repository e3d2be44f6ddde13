/*
 * Tests the settings screen, reached through fromMyTab after a log-in: logging out, clearing the
 * cache, and opening the about, agreement and privacy pages. Results are read from the preferences
 * through SpUtil, from the app's cache directory, from the started activities, and from the
 * addresses the WebViews loaded.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.util.SpUtil;

import java.io.File;
import java.nio.file.Files;

/** The settings screen, from the main screen's "我的" tab: logout, cache, about, agreement. */
public class SetupTest extends AccountTestBase {

    @Test
    public void logoutClearsTheStoredUser() {
        logIn();
        Activity a = fromMyTab();
        assertTrue(texts(a).contains("设置"));
        click(a, R.id.tv_login_out);
        assertFalse(SpUtil.getBoolean("is_login"));
        // Logout empties the token instead of leaving the old one in place.
        assertEquals("", SpUtil.getString("userToken"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        logIn();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        // 4096 zero bytes, so the cache size shown starts with "4.".
        Files.write(cached.toPath(), new byte[4096]);

        Activity a = fromMyTab();
        // The shown size is also the failure message, so a mismatch reports what was shown.
        assertTrue(text(a, R.id.tv_cache), text(a, R.id.tv_cache).startsWith("4."));
        click(a, R.id.rl_cache);
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clearing does not finish within the click, so this polls up to 40 times, 100 ms apart
        // (about 4 seconds), and runs the main looper each round until the label reads 0.0Byte.
        for (int i = 0; i < 40 && !"0.0Byte".equals(text(a, R.id.tv_cache)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0.0Byte", text(a, R.id.tv_cache));
        assertFalse(cached.exists());

        // With the cache empty, a second tap reports that there is nothing to clear.
        click(a, R.id.rl_cache);
        assertEquals("暂无缓存", toast());
    }

    @Test
    public void aboutAndTheAgreementOpen() {
        logIn();
        Activity a = fromMyTab();
        click(a, R.id.rl_about);
        Activity about = follow(a);
        assertTrue(about instanceof AboutActivity);
        assertTrue(texts(about).contains("关于我们"));
        assertTrue(texts(about).contains("版本号：V1.0"));

        click(a, R.id.rl_protocol1);
        Activity agreement = follow(a);
        assertTrue(texts(agreement).contains("用户协议"));
        // The agreement page loads from the test server's base URL.
        assertEquals(server.baseUrl() + "page/agreement", shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(a, R.id.rl_protocol2);
        Activity privacy = follow(a);
        assertTrue(texts(privacy).contains("隐私政策"));
        assertEquals(server.baseUrl() + "page/privacy", shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
