/*
 * Checks the points centre with user 1 logged in: the balance, the sign-in streak, the rules and
 * the task list. A sign-in adds points once per day, whether a repeat is refused by the screen or
 * by the server. addSignRecord writes a sign-in for today straight into the store, as if it had
 * been made on another device. The last test checks that resuming the task screen twice before its
 * list arrives still shows each task once.
 */
package io.dcloud.H51167406.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import io.dcloud.H51167406.R;

/** The points centre, its rules and tasks, and the daily sign-in. */
public class PointsTest extends MyTestBase {

    /**
     * Today's date in yyyy-MM-dd form, which matches the sign records and the date the sign screen
     * shows; it is taken once, when the class loads.
     */
    private static final String TODAY = LocalDate.now().toString();

    private static void addSignRecord() {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", 99);
        rec.addProperty("userId", 1);
        rec.addProperty("key", "sign");
        // Five points, the same amount the first test sees a sign-in add (100 to 105).
        rec.addProperty("integral", 5);
        rec.addProperty("date", TODAY);
        server.store().getAsJsonArray("integralRecords").add(rec);
    }

    @Test
    public void signingInAddsPointsOnceADay() {
        login();
        Activity main = myTab().get();
        Activity centre = open(main, R.id.rl_task);
        List<String> shown = texts(centre);
        // The balance before signing in.
        assertEquals("100", text(centre, R.id.tv_jifen));
        assertTrue(shown.contains("您已连续签到0天"));
        assertTrue(shown.contains("如何获得积分？") && shown.contains("答：每日签到可得积分。"));
        List<String> tasks = texts(open(centre, R.id.ll_zhuanqu));
        assertTrue(tasks.contains("每日签到") && tasks.contains("+5积分") && tasks.contains("发布动态"));

        Activity sign = open(centre, R.id.ll_qiandao);
        assertEquals("签到", text(sign, R.id.tv_day));
        sign.findViewById(R.id.fl_sign).performClick();
        settle();
        // The sign-in created exactly one record dated today.
        assertEquals(1, count("integralRecords", "date", TODAY));
        assertEquals("已签到", text(sign, R.id.tv_day));
        assertTrue(texts(sign).contains(TODAY));
        // A second tap is refused on the screen, and no second record appears.
        sign.findViewById(R.id.fl_sign).performClick();
        settle();
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("integralRecords", "date", TODAY));

        Activity again = open(main, R.id.rl_task);
        // 100 plus the sign-in's 5; the streak now counts today.
        assertEquals("105", text(again, R.id.tv_jifen));
        assertTrue(texts(again).contains("您已连续签到1天"));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        login();
        Activity sign = open(open(myTab().get(), R.id.rl_task), R.id.ll_qiandao);
        // signed meanwhile on another device: the server refuses and its message shows
        addSignRecord();
        // The screen still shows 签到, so this tap does reach the server, which refuses it.
        sign.findViewById(R.id.fl_sign).performClick();
        settle();
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("integralRecords", "date", TODAY));
        assertEquals("签到", text(sign, R.id.tv_day));

        // opened again, the screen knows it and sends nothing
        Activity reopened = open(open(myTab().get(), R.id.rl_task), R.id.ll_qiandao);
        assertEquals("已签到", text(reopened, R.id.tv_day));
        // Only requests sent after this point are checked, since the earlier visit did send a sign
        // request.
        int before = server.requests().size();
        reopened.findViewById(R.id.fl_sign).performClick();
        settle();
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().subList(before, server.requests().size()).contains("integral/integralSave"));
    }

    @Test
    public void tasksResumedBeforeTheirListArrivesShowOnce() {
        login();
        Activity tasks = open(open(myTab().get(), R.id.rl_task), R.id.ll_zhuanqu);
        // Two resumes before settle may each ask for the list, yet the row count must equal the
        // store's earnTasks size and not twice it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tasks);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tasks);
        settle();
        int shown = find(tasks.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount();
        assertEquals(server.store().getAsJsonArray("earnTasks").size(), shown);
    }
}
