/*
 * Covers LaunchActivity's start under Robolectric against the server loaded with start.json,
 * sometimes edited in memory first: withStartAds swaps the "ads" array for a chosen number of
 * startAd entries, and server.load replaces the store before launching. A later launch is
 * simulated by storing is_first_install beforehand. advance moves the main looper's clock so the
 * countdown runs, and follow starts whatever activity LaunchActivity asked for. The tests then
 * check which screen came next, what was stored in SpUtil and which paths reached the server.
 */
package io.dcloud.H51167406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.H51167406.activity.Html5Activity;
import io.dcloud.H51167406.activity.LaunchActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.WelcomeGuideActivity;
import io.dcloud.sxys.view.util.SpUtil;

/**
 * The start: the consent dialog of the first launch, the start ad's countdown or the guide,
 * and the main tabs.
 */
public class StartTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/start.json");
    }

    /** The test store with its start ads replaced by count ads. */
    private String withStartAds(int count) {
        // Parses data() afresh on each call, so edits never reach the file on disk.
        JsonObject db = new JsonParser().parse(data()).getAsJsonObject();
        JsonArray ads = new JsonArray();
        for (int i = 1; i <= count; i++) {
            JsonObject ad = new JsonObject();
            ad.addProperty("id", i);
            ad.addProperty("number", "startAd");
            ad.addProperty("name", "广告" + i);
            ad.addProperty("image", "{base}files/img/ad_" + i + ".png");
            ad.addProperty("link", "{base}page/about");
            ads.add(ad);
        }
        // Replaces the whole array, so withStartAds(0) leaves no ad of any kind, not only no start
        // ad.
        db.add("ads", ads);
        return db.toString();
    }

    /**
     * Fails unless a dialog is showing; returns null when no visible view has that text.
     */
    private static View consentButton(String text) {
        Dialog dialog = latestDialog();
        assertNotNull("consent dialog", dialog);
        assertTrue(dialog.isShowing());
        return withText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void firstLaunchAgreeShowsTheStartAdThenTheMainTabs() {
        LaunchActivity launch = launch(LaunchActivity.class);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("温馨提示"));

        consentButton("同意").performClick();
        // One second after agreeing, the ad is shown with five seconds left on its skip button.
        advance(1000);
        View ad = launch.findViewById(R.id.rv_advert);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(texts(launch).toString(), texts(launch).contains("跳过(5s)"));
        // peek leaves the queue untouched; nothing may start while the countdown runs.
        assertNull(shadowOf(launch).peekNextStartedActivity());

        // The remaining five seconds run out, so LaunchActivity starts MainActivity and finishes.
        advance(5000);
        Activity main = follow(launch);
        assertTrue(main instanceof MainActivity);
        assertTrue(launch.isFinishing());
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("首页", "融媒体", "生活圈", "我的", "推荐", "重点项目推进会召开")));
        // The flag is stored only on agreeing, which is why declining below leaves it false and
        // the dialog returns on the next launch.
        assertTrue(SpUtil.getBoolean("is_first_install"));
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() {
        LaunchActivity launch = launch(LaunchActivity.class);
        consentButton("不同意").performClick();
        // Six seconds is longer than the ad countdown, so a start scheduled after declining would
        // have shown up.
        advance(6000);
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertFalse(SpUtil.getBoolean("is_first_install"));
        assertFalse(server.requests().contains("ad/info"));
    }

    /** After consent was given once, a launch asks no more; with no start ad it goes straight on. */
    @Test
    public void laterLaunchWithoutAdGoesStraightToMain() {
        server.load(withStartAds(0));
        SpUtil.put("is_first_install", true);
        LaunchActivity launch = launch(LaunchActivity.class);
        // Storing is_first_install beforehand skips the consent dialog, so no dialog exists in
        // this sandbox.
        assertNull(latestDialog());
        advance(1000);
        assertTrue(follow(launch) instanceof MainActivity);
    }

    @Test
    public void skipEndsTheCountdownAtOnce() {
        SpUtil.put("is_first_install", true);
        LaunchActivity launch = launch(LaunchActivity.class);
        advance(1000);
        View skip = launch.findViewById(R.id.tv_start);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        settle();
        assertTrue(follow(launch) instanceof MainActivity);
        // follow consumed the first start intent, so any intent left after the full countdown
        // would be a second MainActivity.
        advance(6000);
        assertNull("the countdown must not open a second main screen", shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void leavingDuringTheStartAdOpensNothingLater() {
        SpUtil.put("is_first_install", true);
        Intent intent = new Intent().setClassName("io.dcloud.H51167406", LaunchActivity.class.getName());
        // Built through the controller instead of launch() so the test can pause, stop and destroy
        // the activity mid-countdown.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        advance(1000);
        assertEquals(View.VISIBLE, launch.get().findViewById(R.id.tv_start).getVisibility());
        launch.pause().stop().destroy();
        advance(6000);
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
    }

    @Test
    public void severalStartAdsOpenTheGuideWhichLeadsOn() {
        // With two start ads the launch opens the guide instead of the countdown.
        server.load(withStartAds(2));
        SpUtil.put("is_first_install", true);
        LaunchActivity launch = launch(LaunchActivity.class);
        advance(1000);
        Activity guide = follow(launch);
        assertTrue(guide instanceof WelcomeGuideActivity);
        assertTrue(launch.isFinishing());
        advance(5000);
        assertTrue(follow(guide) instanceof MainActivity);
    }

    /** The theme flag follows the server's setting; a stored user whose token is no longer valid is logged out. */
    @Test
    public void themeFlagAndStaleLoginAreSettledOnStart() {
        JsonObject db = new JsonParser().parse(withStartAds(0)).getAsJsonObject();
        db.getAsJsonObject("config").addProperty("deploy", "white");
        server.load(db.toString());
        SpUtil.put("is_first_install", true);
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "stale");
        LaunchActivity launch = launch(LaunchActivity.class);
        // Checked straight after launch, before any clock advance: the theme flag comes from the
        // server's config deploy value "white".
        assertTrue(SpUtil.getBoolean("WhiteAppTheme"));
        advance(1000);
        follow(launch);
        assertTrue(server.requests().contains("user/userTokenVerify"));
        // The stored token "stale" fails the server's token check, so the stored login is cleared.
        assertFalse(SpUtil.getBoolean("is_login"));
    }

    /** The main screen's pop-up ad shows the first index_dialog_ad; its image opens the ad's link. */
    @Test
    public void popUpAdOpensItsLink() {
        JsonObject db = new JsonParser().parse(data()).getAsJsonObject();
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 9);
        ad.addProperty("number", "index_dialog_ad");
        ad.addProperty("image", "{base}files/img/ad_dialog.png");
        ad.addProperty("link", "{base}page/about");
        ad.addProperty("text", "文化节");
        // Appended to the existing ads, so start.json's own ads stay in place.
        db.getAsJsonArray("ads").add(ad);
        server.load(db.toString());
        MainActivity main = launch(MainActivity.class);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_img).performClick();
        assertFalse(dialog.isShowing());
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), next.getComponent().getClassName());
        // The server replaces "{base}" with its own base address, so the link arrives as baseUrl +
        // "page/about".
        assertEquals(server.baseUrl() + "page/about", next.getStringExtra("url"));
        assertEquals("文化节", next.getStringExtra("title"));
    }
}
