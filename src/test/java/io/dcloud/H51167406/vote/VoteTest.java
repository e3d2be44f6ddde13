/*
 * Walks the vote and PK screens in Robolectric against the seeded vote data, checking both what
 * the screens show and what the server store holds. After each tap it reads toasts, button labels
 * and list texts, then reads voteOptions, votes and voteRecords straight from server.store() to
 * see whether a vote was counted or refused. Signing in is done by writing preference keys before
 * launch, not through the login screen. The private row, open and click helpers find a row by its
 * text, climb to the ancestor holding a given view id, tap that view and then settle queued work.
 */
package io.dcloud.H51167406.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.PKDetailPlayActivity;
import io.dcloud.H51167406.activity.PKListActivity;
import io.dcloud.H51167406.activity.PKRuleActivity;
import io.dcloud.H51167406.activity.PkDetailActivity;
import io.dcloud.H51167406.activity.VoteActivity;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.sxys.view.util.SpUtil;

/**
 * Votes and PK contests: a vote from the home feed counts on the server and shows in the
 * ranking, the rules show, the server's refusals show; a PK contest from the home page lists its
 * entries and a vote for one counts. A tall screen shows every entry at once.
 */
@Config(qualifiers = "w360dp-h1000dp")
public class VoteTest extends AppTestBase {

    @Override
    protected String data() {
        // Each test starts from this file's votes, options and records, which the tests edit
        // through server.store().
        return read("src/test/resources/data/vote.json");
    }

    private static void logIn() {
        // These three keys are what the screens read as a signed-in user 1; a test that skips
        // logIn is treated as signed out, as the second test shows.
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
    }

    @Test
    public void aVoteCountsAndShowsInTheRankingAndTheRulesShow() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        open(main, "最美汾阳人评选开始", R.id.ll_open);
        VoteActivity vote = (VoteActivity) follow(main);
        List<String> shown = texts(vote);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("节目投票", "李师傅", "张医生", "王老师", "未投票")));

        open(vote, "王老师", R.id.btn_vote);
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // The store's own count for option 3 reads 13 after the vote, and the button label flips
        // to 已投票.
        assertEquals(13, option(3).get("optionCount").getAsInt());
        assertEquals("已投票", voteButton(vote, "王老师"));
        // A second vote for the same one today is refused, as the server says.
        open(vote, "王老师", R.id.btn_vote);
        // The refusal is the server's: the count stays 13 and voteRecords keeps exactly one
        // record, the first vote's.
        assertEquals("今天已经投过票了", ShadowToast.getTextOfLatestToast());
        assertEquals(13, option(3).get("optionCount").getAsInt());
        assertEquals(1, server.store().getAsJsonArray("voteRecords").size());

        // The ranking orders by the votes, the vote just cast included.
        click(vote.findViewById(R.id.ll_tab_3));
        List<String> ranking = texts(vote.findViewById(R.id.fl_content));
        // Eight texts starting at 李师傅: the rows appear ordered by their counts 15, 13, 12, with
        // the texts between them matched as shown.
        assertEquals(Arrays.asList("李师傅", "15", "3", "王老师", "13", "2", "张医生", "12"),
                ranking.subList(ranking.indexOf("李师傅"), ranking.indexOf("李师傅") + 8));

        click(vote.findViewById(R.id.ll_tab_2));
        WebView web = vote.findViewById(R.id.web);
        // The rules tab loads HTML into the WebView, and the shadow keeps the data last passed to
        // loadDataWithBaseURL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("为身边的好人投上一票。"));
    }

    @Test
    public void aVoteNeedsLoginAndTheServerRefusesAnEndedVoteAndAFullDay() {
        // Vote 2 has ended, and its button already shows 已结束 before any tap.
        VoteActivity ended = launch(VoteActivity.class, voteIntent("2"));
        assertEquals("已结束", voteButton(ended, "贾家庄镇"));
        open(ended, "贾家庄镇", R.id.btn_vote);
        // Signed out, the vote button starts LoginActivity instead of sending a vote.
        assertEquals(LoginActivity.class.getName(), shadowOf(ended).getNextStartedActivity().getComponent().getClassName());

        logIn();
        open(ended, "贾家庄镇", R.id.btn_vote);
        assertEquals("投票已结束", ShadowToast.getTextOfLatestToast());
        // Signed in, the server refuses the ended vote, and option 4 keeps its count of 10.
        assertEquals(10, option(4).get("optionCount").getAsInt());

        // Ten votes a day: with ten cast today, the eleventh is refused.
        JsonArray records = server.store().getAsJsonArray("voteRecords");
        // Adds ten records for user 1 on vote 1, ids 100 to 109 and option ids 90 to 99, each
        // dated with LocalDate.now() so they count as today's votes.
        for (int i = 0; i < 10; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", 100 + i);
            r.addProperty("userId", 1);
            r.addProperty("voteId", 1);
            r.addProperty("optionId", 90 + i);
            r.addProperty("date", LocalDate.now().toString());
            records.add(r);
        }
        // A fresh activity is launched after the records are added.
        VoteActivity full = launch(VoteActivity.class, voteIntent("1"));
        open(full, "李师傅", R.id.btn_vote);
        assertEquals("今天的票已经投完了", ShadowToast.getTextOfLatestToast());
        // The refused vote leaves option 1 at its seeded 15.
        assertEquals(15, option(1).get("optionCount").getAsInt());
    }

    @Test
    public void aPkContestListsItsEntriesAndAVoteForOneCounts() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tv_more_pk));
        PKListActivity list = (PKListActivity) follow(main);
        assertTrue(texts(list).containsAll(Arrays.asList("PK平台", "最美汾阳人评选", "乡镇短视频PK赛")));
        open(list, "最美汾阳人评选", R.id.ll_PK);
        PkDetailActivity pk = (PkDetailActivity) follow(list);
        List<String> shown = texts(pk);
        // The header's 35 is the contest total that the vote below raises to 36.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("最美汾阳人评选", "3", "35", "260", "结束时间：2099-12-31",
                "李师傅", "票数：15", "张医生", "票数：12", "王老师")));

        open(pk, "张医生", R.id.tv_push);
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // One vote raises both the option's count (shown as 票数：12 before, 13 after) and the
        // contest total in votes[0] (35 to 36).
        assertEquals(13, option(2).get("optionCount").getAsInt());
        assertEquals(36, server.store().getAsJsonArray("votes").get(0).getAsJsonObject().get("total").getAsInt());
        shown = texts(pk);
        // In each entry row the count text sits two texts after the name.
        assertEquals("票数：13", shown.get(shown.indexOf("张医生") + 2));
        // By popularity, 张医生 now comes before 王老师.
        click(pk.findViewById(R.id.tv_rq));
        shown = texts(pk);
        // Sorting by popularity puts the entry now at 13 votes above one with fewer.
        assertTrue(shown.indexOf("张医生") < shown.indexOf("王老师"));

        click(pk.findViewById(R.id.ll_right));
        PKRuleActivity rules = (PKRuleActivity) follow(pk);
        assertTrue(texts(rules).containsAll(Arrays.asList("活动规则", "2020-01-01 至 2099-12-31")));
        assertTrue(texts(rules).stream().anyMatch(s -> s.contains("为身边的好人投上一票。")));

        open(pk, "李师傅", R.id.ll_open);
        PKDetailPlayActivity play = (PKDetailPlayActivity) follow(pk);
        assertTrue(texts(play).containsAll(Arrays.asList("李师傅", "001", "15", "第一名")));
    }

    /** VoteActivity's intent as UserUtil.startNew builds it for a vote article whose tags name the vote. */
    private static Intent voteIntent(String voteId) {
        // For voteId "2" Gson reads {"p0":5,"tags":"2"} into a NewBean, which travels as a
        // Serializable under "newBean".
        Bundle bundle = new Bundle();
        bundle.putSerializable("newBean", new Gson().fromJson("{\"p0\":5,\"tags\":\"" + voteId + "\"}", NewBean.class));
        return new Intent().putExtras(bundle);
    }

    private static JsonObject option(int id) {
        // Scans voteOptions linearly for the matching optionId and returns the live store object,
        // so later reads see counts changed by the server.
        for (int i = 0; i < server.store().getAsJsonArray("voteOptions").size(); i++) {
            JsonObject o = server.store().getAsJsonArray("voteOptions").get(i).getAsJsonObject();
            if (o.get("optionId").getAsInt() == id) {
                return o;
            }
        }
        // An unknown id fails the test with the id in the message.
        throw new AssertionError("no option " + id);
    }

    /** The text of the vote button in the row that shows name. */
    private static String voteButton(Activity a, String name) {
        List<String> row = texts(row(a, name, R.id.btn_vote));
        // Takes the row's last text as the button label.
        return row.get(row.size() - 1);
    }

    private static View row(Activity a, String text, int id) {
        // Climbs from the view showing text through its parents until one contains id; the text
        // must sit inside such a row.
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the view id of the row that shows text. */
    private static void open(Activity a, String text, int id) {
        click(row(a, text, id).findViewById(id));
    }

    private static void click(View v) {
        // A missing view fails here with an assertion rather than a NullPointerException.
        assertNotNull(v);
        v.performClick();
        // Settling runs the work the click queued, so the toasts, store and texts read next show
        // its result.
        settle();
    }
}
