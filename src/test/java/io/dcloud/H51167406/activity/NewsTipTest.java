/*
 * Drives the news-tip screen through Robolectric against the test server's store, and reads the
 * results back from the store's "files" and "cityLife" arrays and from toasts. The before and
 * after methods set and clear "stub.location.*" system properties around each test, so the place
 * the screen shows comes from PLACE. One test logs in, reaches the screen through the settings
 * screen, attaches a picture with pick and photo, and checks the stored record. The other launches
 * the screen directly without a log-in and walks through the refusals in the order the screen
 * makes them.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import io.dcloud.H51167406.R;

/**
 * News tips from the settings screen: a tip with a picked picture uploads it and is stored with
 * the place the location reports; an empty or incomplete tip, or one from a
 * visitor, is refused.
 */
public class NewsTipTest extends AccountTestBase {

    /**
     * Flat key and value pairs, read two at a time: even indexes hold the property suffixes and
     * odd indexes hold their values.
     */
    private static final String[] PLACE = {"province", "山西省", "city", "吕梁市", "street", "府前街", "poi", "汾阳市政府"};

    @Override
    protected String data() {
        return read("src/test/resources/data/newstip.json");
    }

    @Before
    public void locationIsAllowedAndSomewhere() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A step of 2 sets one property per pass, with the key from PLACE[i] and its value from
        // PLACE[i + 1].
        for (int i = 0; i < PLACE.length; i += 2) {
            System.setProperty("stub.location." + PLACE[i], PLACE[i + 1]);
        }
    }

    @After
    public void forgetThePlace() {
        // Cleared after each test so a later test in the same JVM does not see this place.
        for (int i = 0; i < PLACE.length; i += 2) {
            System.clearProperty("stub.location." + PLACE[i]);
        }
    }

    @Test
    public void aTipWithAPickedImageIsUploadedAndStoredWithThePlace() {
        logIn();
        Activity setup = fromMyTab();
        click(setup, R.id.rl_push_news);
        PushNewsActivity tip = (PushNewsActivity) follow(setup);
        assertTrue(texts(tip).contains("新闻爆料"));
        // The shown place is province, city, street and poi joined with no separators: 山西省 + 吕梁市 +
        // 府前街 + 汾阳市政府.
        assertEquals("山西省吕梁市府前街汾阳市政府", text(tip, R.id.tv_local));

        type(tip, R.id.et_title, "古城墙出现裂缝");
        type(tip, R.id.et_content, "东门城墙出现一道裂缝。");
        type(tip, R.id.et_name, "张三");
        type(tip, R.id.et_phone, PHONE);
        // The counter follows the content field: "东门城墙出现一道裂缝。" is 11 characters, so it reads 11 of
        // 300, and the 7-character title is not counted.
        assertEquals("11/300", text(tip, R.id.tv_ask_num));
        pick(tip, photo());
        assertEquals(View.VISIBLE, tip.findViewById(R.id.rv_img).getVisibility());
        // The picture is uploaded as soon as it is picked, before the tip is sent.
        assertEquals(1, server.store().getAsJsonArray("files").size());

        click(tip, R.id.ll_right);
        assertEquals("发布成功，请等待管理员审核！", toast());
        assertTrue(tip.isFinishing());
        JsonObject saved = server.store().getAsJsonArray("cityLife").get(0).getAsJsonObject();
        assertEquals("古城墙出现裂缝", saved.get("title").getAsString());
        assertEquals("东门城墙出现一道裂缝。", saved.get("content").getAsString());
        assertEquals("张三", saved.get("name").getAsString());
        assertEquals(PHONE, saved.get("phone").getAsString());
        assertEquals("山西省吕梁市府前街汾阳市政府", saved.get("address").getAsString());
        assertEquals("3", saved.get("classify").getAsString());
        assertEquals("0", saved.get("type").getAsString());
        assertEquals("1", saved.get("userId").getAsString());
        String url = server.store().getAsJsonArray("files").get(0).getAsJsonObject().get("path").getAsString();
        // Only the ending is compared, so the check holds whatever prefix the stored image address
        // carries before the uploaded path.
        assertTrue(saved.getAsJsonArray("images").get(0).getAsJsonObject().get("image").getAsString().endsWith(url));
    }

    @Test
    public void anEmptyOrIncompleteTipIsRefused() {
        // Launched directly with no log-in, so the tip comes from a visitor.
        PushNewsActivity tip = launch(PushNewsActivity.class);
        // Nothing typed: the submit button is off.
        assertFalse(tip.findViewById(R.id.ll_right).isEnabled());
        type(tip, R.id.et_content, "内容");
        assertTrue(tip.findViewById(R.id.ll_right).isEnabled());
        // With only the content typed, the title is the first field refused.
        click(tip, R.id.ll_right);
        assertEquals("请输入标题", toast());
        type(tip, R.id.et_title, "标题");
        type(tip, R.id.et_name, "张三");
        // Five digits is not accepted as a phone number.
        type(tip, R.id.et_phone, "12345");
        click(tip, R.id.ll_right);
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(tip.isFinishing());
        // Neither refusal reached the store.
        assertEquals(0, server.store().getAsJsonArray("cityLife").size());

        // A complete tip from a visitor is refused as the server says.
        type(tip, R.id.et_phone, PHONE);
        // Every field now passes the screen's own checks, so this refusal comes from the server.
        click(tip, R.id.ll_right);
        assertEquals("请先登录", toast());
        assertFalse(tip.isFinishing());
        assertEquals(0, server.store().getAsJsonArray("cityLife").size());
    }

    /** Taps the add button, chooses 图片 in the menu and hands the picker's result back. */
    private static void pick(PushNewsActivity tip, String path) {
        click(tip, R.id.ll_add);
        // The add button opens a menu dialog, and its 图片 item starts the image picker.
        withText(latestDialog().getWindow().getDecorView(), "图片").performClick();
        settle();
        // The picker's request is taken off the queue and answered with RESULT_OK and a one-path
        // list, in the form the picker library returns.
        Intent request = shadowOf(tip).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(path));
        shadowOf(tip).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, chosen));
        settle();
    }

    /** A small picture file, as the image picker hands back its path. */
    private static String photo() {
        try {
            // Writes an 8 by 8 RGB PNG to a temp file that is removed when the JVM exits; a write
            // failure stops the test as an IllegalStateException.
            File f = File.createTempFile("tip", ".png");
            f.deleteOnExit();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
            return f.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
