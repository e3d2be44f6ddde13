/*
 * Drives the city-life screens against the test server's store loaded from life.json, with SpUtil
 * preferences set to mark a user as logged in. Each test first sets the login keys through logIn,
 * then launches a screen and clicks through it. It then checks both the texts shown and what the
 * server's store or request log holds afterwards. The tests cover listing, opening and publishing
 * a post, a user whose approve value is 3 being sent to real-name confirmation instead, and a post
 * with a bad phone number never reaching the save request.
 */
package io.dcloud.H51167406.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.CityLIfeDetailActivity;
import io.dcloud.H51167406.activity.CitylifeActivity;
import io.dcloud.H51167406.activity.PushCityLIfeActivity;
import io.dcloud.H51167406.activity.RealNameConfirmActivity;
import io.dcloud.sxys.view.util.SpUtil;

/**
 * City life lists and opens its posts, and publishes one. Its only caller, ServiceFragment's
 * 同城生活 (TCSH) entry, is not placed on any screen, so the tests open CitylifeActivity as that
 * caller does: with no extras.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class CityLifeTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/life.json");
    }

    /**
     * Writes the preference keys the screens read to tell who is logged in; the token is built
     * from the id, so logIn("1", "0") stores tok1, and approve is the real-name state the publish
     * button checks (0 lets the first test publish, 3 sends the second to confirmation).
     */
    static void logIn(String userId, String approve) {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", userId);
        SpUtil.put("userToken", "tok" + userId);
        SpUtil.put("approve", approve);
    }

    /** The shown page of the city-life pager. */
    static View page(Activity city) {
        ViewPager pager = city.findViewById(R.id.vp_city_life);
        // page(city) is looked up again after every step instead of being kept, so each check
        // reads whichever page is current at that moment.
        return pager.getChildAt(pager.getCurrentItem());
    }

    @Test
    public void listsOpensAndPublishesAPost() {
        logIn("1", "0");
        Activity city = launch(CitylifeActivity.class);
        // The shown page must list the sale post and must not list the outage notice; the first
        // assert's message carries every text on the screen, which helps when a run fails.
        assertTrue(texts(city).toString(), texts(page(city)).contains("出售电动车"));
        assertFalse(texts(page(city)).contains("停水通知"));

        // Climbing to the RecyclerView row sends the click to the row rather than to the title
        // TextView inside it.
        row(withText(page(city), "出售电动车")).performClick();
        Activity detail = follow(city);
        assertTrue(detail instanceof CityLIfeDetailActivity);
        assertTrue(texts(detail).contains("九成新，价格面议。"));
        assertTrue(texts(detail).contains("13700137000"));

        // tv_push sits inside the list page, so it is found from page(city) rather than from the
        // activity; settle lets the click's work finish before the started activity is read.
        page(city).findViewById(R.id.tv_push).performClick();
        settle();
        Activity push = follow(city);
        assertTrue(push instanceof PushCityLIfeActivity);
        ((EditText) push.findViewById(R.id.et_title)).setText("招聘厨师");
        ((EditText) push.findViewById(R.id.et_phone)).setText("13500135000");
        ((EditText) push.findViewById(R.id.et_content)).setText("饭店招聘厨师一名。");
        push.findViewById(R.id.ll_right).performClick();
        settle();
        // Index 2 is taken as the post just saved, appended after the two entries before it. Its
        // classify of 1 was never typed on the form, so it reaches the publish screen from the
        // list it was opened from.
        JsonObject stored = server.store().getAsJsonArray("cityLife").get(2).getAsJsonObject();
        assertEquals("招聘厨师", stored.get("title").getAsString());
        assertEquals("1", stored.get("classify").getAsString());
        assertEquals("13500135000", stored.get("phone").getAsString());
        // A successful save must also close the publish screen.
        assertTrue(push.isFinishing());
    }

    @Test
    public void aUserWithoutRealNameIsSentToConfirmItNotToPublish() {
        // With approve set to 3, the publish button must open RealNameConfirmActivity and show the
        // 未认证 toast instead of opening the publish screen.
        logIn("2", "3");
        Activity city = launch(CitylifeActivity.class);
        page(city).findViewById(R.id.tv_push).performClick();
        settle();
        Activity next = follow(city);
        assertTrue(String.valueOf(next), next instanceof RealNameConfirmActivity);
        assertEquals("未认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostWithoutAValidPhoneIsNotSent() {
        logIn("1", "0");
        // The publish screen is launched directly with a classify extra of 2, skipping the list;
        // the five-digit 12345 must be refused as a mobile number.
        Activity push = launch(PushCityLIfeActivity.class, new android.content.Intent().putExtra("classify", "2"));
        ((EditText) push.findViewById(R.id.et_title)).setText("寻物");
        ((EditText) push.findViewById(R.id.et_phone)).setText("12345");
        ((EditText) push.findViewById(R.id.et_content)).setText("丢失钥匙一串。");
        push.findViewById(R.id.ll_right).performClick();
        settle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // requests() holds the paths that reached the test server; the save path must be absent,
        // so the check stopped the post before any request went out.
        assertFalse(server.requests().contains("circles/cityLifeSave"));
    }

    /**
     * Reuses LifeCircleTest's row lookup, which is reachable because both classes sit in the same
     * package.
     */
    static View row(View v) {
        return LifeCircleTest.row(v);
    }
}
