package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;

import io.dcloud.H51167406.R;

/**
 * Events. No screen of the app opens HuoDongActivity, so it starts here as the
 * launcher would start it, with no extras.
 */
public class EventsTest extends ServicesTestBase {

    @Test
    public void signingUpIsStoredOnceAndRefusedTwice() {
        logIn();
        Activity list = launch(HuoDongActivity.class);
        assertTrue(texts(list).containsAll(Arrays.asList("活动报名", "古城文化志愿讲解", "正在报名", "报名人数：3/20",
                "地点：鼓楼广场", "红色经典诵读会")));

        tap(list, "古城文化志愿讲解");
        Activity detail = follow(list);
        assertTrue(detail instanceof HuoDongDetailActivity);
        assertTrue(texts(detail).containsAll(Arrays.asList("活动详情", "古城文化志愿讲解", "正在报名",
                "2025-06-15 09:00到2025-06-15 12:00", "汾阳市文明办", "3人", "20人")));

        click(detail, R.id.tv_ok);
        assertEquals("报名成功！", toast());
        assertEquals("1", stored("activityApplies", "activityId", "1").get("userId").getAsString());
        assertEquals(4, stored("activities", "id", "1").get("applyNum").getAsInt());

        click(detail, R.id.tv_ok);
        assertEquals("您已报名", toast());
        assertEquals(1, server.store().getAsJsonArray("activityApplies").size());
    }

    /** An ended event shows its stamp in the list, and its detail turns sign-up off. */
    @Test
    public void anEndedEventCannotBeSignedUpFor() {
        logIn();
        Activity list = launch(HuoDongActivity.class);
        View row = withText(list.getWindow().getDecorView(), "红色经典诵读会");
        while (row.getId() != R.id.ll_open) {
            row = (View) row.getParent();
        }
        assertEquals(View.GONE, row.findViewById(R.id.tv_type).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_state).getVisibility());

        tap(list, "红色经典诵读会");
        Activity detail = follow(list);
        assertTrue(texts(detail).contains("已结束"));
        assertFalse(detail.findViewById(R.id.tv_ok).isEnabled());
    }

    /** The detail screen does not check the login itself: the server refuses a visitor. */
    @Test
    public void aVisitorIsToldToLogIn() {
        Activity list = launch(HuoDongActivity.class);
        tap(list, "古城文化志愿讲解");
        Activity detail = follow(list);
        click(detail, R.id.tv_ok);
        assertEquals("请先登录", toast());
        assertNull(stored("activityApplies", "activityId", "1"));
    }
}
