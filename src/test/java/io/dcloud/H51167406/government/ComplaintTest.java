/*
 * Tests the complaint features reached from the government screen's complaints tab, using
 * GovernmentTest's data. A complaint is filed: the department is chosen on ChooseDpActivity and
 * its result is handed back by hand, a temporary PNG is returned through the image picker's extra,
 * and the submission is read back from the store's transactions. The test then checks the list and
 * the detail screen. The ranking tests read rows as runs of texts and check the rates, and that
 * paging lists 12 departments once each. The last tests check field validation and the login and
 * real-name gates.
 */
package io.dcloud.H51167406.government;

import static io.dcloud.H51167406.government.GovernmentTest.page;
import static io.dcloud.H51167406.government.GovernmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.AskQuestionsActivity;
import io.dcloud.H51167406.activity.ChooseDpActivity;
import io.dcloud.H51167406.activity.GovernmentActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.RankingActivity;
import io.dcloud.H51167406.activity.RealNameConfirmActivity;
import io.dcloud.H51167406.activity.SuggestionActivity;
import io.dcloud.H51167406.activity.SuggestionDetailActivity;
import io.dcloud.sxys.view.util.SpUtil;

/**
 * Complaints and rankings, from the government screen's complaints tab: a complaint to a
 * chosen department is stored and listed with its details, the ranking orders the departments by
 * the server's counts, and the form and the login and real-name gates refuse what they must.
 */
public class ComplaintTest extends AppTestBase {

    @Override
    protected String data() {
        // Shares GovernmentTest's store, so the departments, complaints and ratings used below
        // come from there.
        return GovernmentTest.governmentData();
    }

    /** The user of the store, logged in and, as the login saved it, approved. */
    private static void logIn() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
        SpUtil.put("approve", "0");
    }

    /** The government screen, opened from the home page's service grid, on its complaints tab. */
    private static GovernmentActivity complaintsTab() {
        MainActivity main = launch(MainActivity.class);
        // tap is GovernmentTest's helper; the government screen is reached the way a user reaches
        // it, through the home page's service grid.
        tap(withText(main.getWindow().getDecorView(), "电子政务"));
        GovernmentActivity gov = (GovernmentActivity) follow(main);
        // page(gov, 3) reads the tab page at index 3, which is where 我要投诉 and 排行榜 are looked up.
        tap(withText(gov.getWindow().getDecorView(), "投诉建议"));
        return gov;
    }

    @Test
    public void complaintToChosenDepartmentIsStoredAndListedWithDetails() {
        logIn();
        GovernmentActivity gov = complaintsTab();
        tap(withText(page(gov, 3), "我要投诉"));
        AskQuestionsActivity ask = (AskQuestionsActivity) follow(gov);

        tap(ask.findViewById(R.id.ll_depart));
        // The chooser is started for a result. Its request intent is taken before follow() so that
        // the chooser's result code and intent can be fed back to the form by receiveResult below.
        Intent request = shadowOf(ask).peekNextStartedActivityForResult().intent;
        ChooseDpActivity choose = (ChooseDpActivity) follow(ask);
        tap(withText(choose.getWindow().getDecorView(), "市交通局"));
        tap(withText(choose.getWindow().getDecorView(), "确定"));
        shadowOf(ask).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(texts(ask).contains("市交通局"));

        fill(ask, "站牌字迹不清", "李明", "13800138000", "东门站站牌字迹看不清。");
        // A photo picked in the image picker is uploaded at once.
        tap(ask.findViewById(R.id.ll_add));
        // Tapping add starts the image picker; its intent is used to deliver a chosen file path
        // back to the form.
        Intent pick = shadowOf(ask).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(photo()));
        // The path goes under ImagePicker.EXTRA_SELECT_IMAGES. The form uploads the photo at once,
        // so rv_img is visible before the submit tap.
        shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, chosen));
        settle();
        assertEquals(View.VISIBLE, ask.findViewById(R.id.rv_img).getVisibility());
        tap(withText(ask.getWindow().getDecorView(), "提交"));
        assertEquals("提交成功，请等待审核！", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isFinishing());
        // The new complaint is the last entry of transactions.
        JsonArray all = server.store().getAsJsonArray("transactions");
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("站牌字迹不清", saved.get("title").getAsString());
        assertEquals("市交通局", saved.get("department").getAsString());
        assertEquals("1", saved.get("auditType").getAsString());
        assertEquals("1", saved.get("userId").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());

        // Opened again, the list shows it first, awaiting review, and a tap shows its details.
        GovernmentActivity again = complaintsTab();
        List<String> list = texts(page(again, 3));
        // Two texts after the 我要投诉 label comes the first complaint's title, so this checks the new
        // complaint is listed first.
        assertEquals("站牌字迹不清", list.get(list.indexOf("我要投诉") + 2));
        assertTrue(list.contains("待审核"));
        tap(withText(page(again, 3), "站牌字迹不清"));
        Activity detail = follow(again);
        assertTrue(detail instanceof SuggestionDetailActivity);
        List<String> shown = texts(detail);
        for (String s : new String[]{"投诉详情", "站牌字迹不清", "李明", "东门站站牌字迹看不清。", "市交通局", "未回复"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        RecyclerView images = detail.findViewById(R.id.rv_img);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(1, images.getAdapter().getItemCount());
    }

    @Test
    public void rankingListsDepartmentsByTheirCounts() {
        // No login is needed to view the ranking.
        GovernmentActivity gov = complaintsTab();
        tap(withText(page(gov, 3), "排行榜"));
        RankingActivity ranking = (RankingActivity) follow(gov);
        View rows = ranking.findViewById(R.id.rv_suggestione);
        // Reply rate: 市住建局 answered its one complaint, 市交通局 one of two.
        List<String> shown = texts(rows);
        // Each row reads as rank, name and rate, so the second row starts at index 3. Reply rate
        // is answered over total: 1 of 1 gives 100.0%, and 1 of 2 gives 50.0%.
        assertEquals("1", shown.get(0));
        assertEquals("市住建局", shown.get(1));
        assertEquals("100.0%", shown.get(2));
        assertEquals("市交通局", shown.get(4));
        assertEquals("50.0%", shown.get(5));
        // Satisfaction: ratings 5 of 5 and 3 of 5.
        tap(withText(ranking.getWindow().getDecorView(), "满意度"));
        shown = texts(rows);
        // Switching to 满意度 redraws the same rows with rating over 5: 5 gives 100.0% and 3 gives
        // 60.0%.
        assertEquals("100.0%", shown.get(2));
        assertEquals("60.0%", shown.get(5));
    }

    @Test
    public void rankingTabGoesBackToTheFirstPage() {
        // Twelve departments named 部门01 to 部门12 replace the store's orgs, so the list needs more
        // than one page.
        JsonArray orgs = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i);
            o.addProperty("name", String.format("部门%02d", i));
            orgs.add(o);
        }
        server.store().add("orgs", orgs);
        RankingActivity ranking = launch(RankingActivity.class);
        // Tapping 综合 returns the list to the first page; each name must then appear exactly once,
        // with the end footer shown.
        tap(withText(ranking.getWindow().getDecorView(), "综合"));
        List<String> shown = texts(ranking.findViewById(R.id.rv_suggestione));
        for (int i = 1; i <= 12; i++) {
            String name = String.format("部门%02d", i);
            assertEquals(name, 1, shown.stream().filter(name::equals).count());
        }
        assertTrue(shown.contains("没有更多了"));
    }

    @Test
    public void complaintWithAnEmptyFieldIsRefused() {
        logIn();
        // The transaction count is taken first so that the end of the test can prove nothing was
        // stored.
        int before = server.store().getAsJsonArray("transactions").size();
        AskQuestionsActivity ask = launch(AskQuestionsActivity.class);
        // The title is empty, but the department is checked first, so its toast comes first.
        fill(ask, "", "李明", "13800138000", "内容");
        tap(withText(ask.getWindow().getDecorView(), "提交"));
        assertEquals("请选择投诉部门", ShadowToast.getTextOfLatestToast());

        tap(ask.findViewById(R.id.ll_depart));
        Intent request = shadowOf(ask).peekNextStartedActivityForResult().intent;
        ChooseDpActivity choose = (ChooseDpActivity) follow(ask);
        tap(withText(choose.getWindow().getDecorView(), "市住建局"));
        tap(withText(choose.getWindow().getDecorView(), "确定"));
        shadowOf(ask).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        tap(withText(ask.getWindow().getDecorView(), "提交"));
        // With a department chosen, the next check is the empty title.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        assertEquals(before, server.store().getAsJsonArray("transactions").size());
    }

    @Test
    public void askingNeedsLoginAndAnApprovedRealName() {
        // The same gate on 马上办, the complaints screen that ServiceFragment opens with no extras.
        SuggestionActivity gov = launch(SuggestionActivity.class);
        // SuggestionActivity, opened with no extras, lists the seeded complaints with their
        // states.
        assertTrue(texts(gov).containsAll(Arrays.asList("马上办", "路灯损坏", "已办结", "公交班次少", "待处理")));
        tap(withText(gov.getWindow().getDecorView(), "我要投诉"));
        // Without login, 我要投诉 leads to LoginActivity.
        assertTrue(follow(gov) instanceof LoginActivity);

        // Logged in but never checked: the server's answer sends the user to the real-name check.
        logIn();
        // Both the saved approve value and the server's cardStatus are set to "3". The server's
        // answer then sends the user to the real-name screen with the toast 未认证.
        SpUtil.put("approve", "3");
        server.store().getAsJsonArray("autonyms").get(0).getAsJsonObject().addProperty("cardStatus", "3");
        tap(withText(gov.getWindow().getDecorView(), "我要投诉"));
        assertTrue(follow(gov) instanceof RealNameConfirmActivity);
        assertEquals("未认证", ShadowToast.getTextOfLatestToast());
    }

    /** A small picture file, as the image picker hands back its path. */
    private static String photo() {
        // Writes an 8x8 RGB PNG to a temp file that is deleted when the JVM exits; an IOException
        // is rethrown unchecked so the test fails at once.
        try {
            File f = File.createTempFile("photo", ".png");
            f.deleteOnExit();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
            return f.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the four text fields directly; the department and images are handled separately by the
     * tests.
     */
    private static void fill(AskQuestionsActivity ask, String title, String name, String phone, String content) {
        ((EditText) ask.findViewById(R.id.et_title)).setText(title);
        ((EditText) ask.findViewById(R.id.et_name)).setText(name);
        ((EditText) ask.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) ask.findViewById(R.id.et_content)).setText(content);
    }
}
