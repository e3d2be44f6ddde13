package io.dcloud.H51167406.government;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.GovernmentActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.OfficialPeopleDetailsActivity;
import io.dcloud.H51167406.adapter.TabFragmentAdapter;

/**
 * The government screen: its tabs, with the store's notices, policies, officials (and an
 * official's details and news) and office phone numbers.
 */
public class GovernmentTest extends AppTestBase {

    @Override
    protected String data() {
        return governmentData();
    }

    /** The store of the government tests; "{recent}" becomes a time an hour ago. */
    static String governmentData() {
        String recent = LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        return read("src/test/resources/data/government.json").replace("{recent}", recent);
    }

    @Test
    public void governmentShowsNoticesPoliciesOfficialsAndPhones() {
        // The home page's service grid opens it (PagingAdapter, column number "dzzw").
        MainActivity main = launch(MainActivity.class);
        tap(withText(main.getWindow().getDecorView(), "电子政务"));
        GovernmentActivity gov = (GovernmentActivity) follow(main);
        List<String> shown = texts(gov);
        for (String s : new String[]{"政务", "通知公告", "政策解读", "领导信息", "投诉建议", "办事电话", "端午节放假通知"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        tap(withText(gov.getWindow().getDecorView(), "政策解读"));
        assertTrue(texts(page(gov, 1)).contains("惠农补贴政策解读"));

        tap(withText(gov.getWindow().getDecorView(), "领导信息"));
        tap(withText(page(gov, 2), "张建国"));
        Activity details = follow(gov);
        assertTrue(details instanceof OfficialPeopleDetailsActivity);
        List<String> info = texts(details);
        for (String s : new String[]{"市长", "主持市政府全面工作", "负责市政府全面工作。", "1970年生。"}) {
            assertTrue(s + " in " + info, info.contains(s));
        }
        assertFalse(info.contains("张建国市长调研重点项目"));
        // The news tab lists the articles that name the official.
        tap(withText(details.getWindow().getDecorView(), "相关新闻"));
        assertTrue(texts(details).contains("张建国市长调研重点项目"));

        tap(withText(gov.getWindow().getDecorView(), "办事电话"));
        tap(withText(page(gov, 4), "市民服务热线"));
        Intent dial = shadowOf(gov).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }

    /** The view of the government screen's page i. */
    static View page(GovernmentActivity gov, int i) {
        ViewPager pager = gov.findViewById(R.id.vp_government);
        View v = ((TabFragmentAdapter) pager.getAdapter()).getItem(i).getView();
        assertNotNull("page " + i, v);
        return v;
    }

    /** A tap on v lands on the nearest clickable view that holds it. */
    static void tap(View v) {
        assertNotNull("nothing to tap", v);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
    }
}
