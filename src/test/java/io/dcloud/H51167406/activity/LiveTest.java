/*
 * Tests live streams, replays, live chat and the media-gathering screen, reached from the home
 * screen's service grid or launched directly. The static helpers are shared with other tests. tap,
 * tapIn and send find views by their shown text and climb parents to the view that handles the
 * click. find walks the view tree depth-first. live reads a live's record straight from the
 * server's store, so tests can check or change it. Data comes from live.json.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.util.SpUtil;

/** Live streams, replays and chat, from the home screen's service grid. */
public class LiveTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/live.json");
    }

    /**
     * Saves only the login flag, user id and token, without a username.
     */
    static void logIn() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
    }

    /** Taps the shown view with text under root, or its nearest clickable parent. */
    static void tap(View root, String text) {
        // Fails with the screen's texts listed when nothing shows this text, which makes a wrong
        // label easy to spot.
        View v = withText(root, text);
        assertTrue("no view with text " + text + " in " + texts(root), v != null);
        // Rows often put the listener on a container, not on the text itself, so this climbs to
        // the first ancestor with one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Clicks the view with the given id in the row (or block) under root that shows text. */
    static void tapIn(View root, String text, int id) {
        View v = withText(root, text);
        assertTrue("no view with text " + text + " in " + texts(root), v != null);
        // Climbs from the text until an ancestor also contains the id, which confines the click to
        // that row or block.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        settle();
    }

    /** Asserts that the screen shows every one of the texts. */
    static void shows(Activity a, String... want) {
        for (String w : want) {
            assertTrue(w + " not in " + texts(a), texts(a).contains(w));
        }
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Types text into the comment dialog shown under tag and sends it. */
    static void send(Activity a, String tag, String text) {
        // The tag picks which dialog; the tap that opened it must already have run.
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        Dialog d = f.getDialog();
        ((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(text);
        // Sending goes through tap, so the request settles before this returns.
        tap(d.getWindow().getDecorView(), "发送");
    }

    /**
     * Pre-order depth-first: returns v itself if it matches, else the first match among its
     * children in order, or null if none.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the store's own record, so changes to it are what the server serves next; null if no
     * live has this id.
     */
    static JsonObject live(int id) {
        for (JsonElement e : server.store().getAsJsonArray("lives")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The live list from the home screen's service grid. */
    static Activity liveList() {
        Activity main = launch(MainActivity.class);
        // Taps the grid item by its label, then follows the screen it starts.
        tap(main, "直播平台");
        Activity list = follow(main);
        assertTrue(list instanceof LiveListActivity);
        return list;
    }

    @Test
    public void replayOpensWithItsChatTakesAMessageAndALike() {
        logIn();
        Activity list = liveList();
        shows(list, "直播平台", "已结束", "往届晚会", "2024-01-01 19:00", "3人次点赞",
                "直播回放", "乡村振兴论坛", "56人次点赞");

        tap(list, "乡村振兴论坛");
        Activity replay = follow(list);
        assertTrue(replay instanceof LiveLookBackActivity);
        shows(replay, "乡村振兴论坛", "直播时间：2025-05-20 09:00:00至2025-05-20 11:30:00",
                "56", "李四:  ", "论坛办得好");
        assertFalse(texts(replay).contains("文章的评论"));

        replay.findViewById(R.id.tv_submit).performClick();
        settle();
        send(replay, "55", "现场很精彩");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The store held two comments before, so the new one is at index 2; type "2" marks a live
        // comment, and infoId is the live's id.
        JsonObject stored = server.store().getAsJsonArray("comments").get(2).getAsJsonObject();
        assertEquals("2", stored.get("type").getAsString());
        assertEquals("2", stored.get("infoId").getAsString());
        assertEquals("现场很精彩", stored.get("text").getAsString());
        shows(replay, "张三:  ", "现场很精彩");

        replay.findViewById(R.id.ll_zan).performClick();
        settle();
        // The count rises from 56 to 57 both on screen and in the store.
        shows(replay, "57");
        assertEquals(57, live(2).get("praise").getAsInt());
    }

    @Test
    public void listTapsNeedALoginAndAnEndedLiveStays() {
        Activity list = launch(LiveListActivity.class);
        tap(list, "乡村振兴论坛");
        // Without a login, tapping a live opens the login screen instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        logIn();
        tap(list, "往届晚会");
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        // A null means the ended live started nothing, since the earlier login intent was already
        // taken.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void returningToTheListReloadsItWithoutDoubling() {
        JsonObject store = new com.google.gson.JsonParser().parse(data()).getAsJsonObject();
        for (int id = 4; id <= 12; id++) {
            // Copies the third live nine times with ids 4 to 12, giving twelve lives, more than
            // one page.
            JsonObject l = store.getAsJsonArray("lives").get(2).getAsJsonObject().deepCopy();
            l.addProperty("id", id);
            store.getAsJsonArray("lives").add(l);
        }
        server.load(store.toString());
        Activity list = launch(LiveListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_live);
        // First page: 10 lives plus one extra row.
        assertEquals(10 + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(10);
        settle();
        assertEquals(12 + 1, rv.getAdapter().getItemCount());

        // Changes the praise on the server only, so seeing 99 later proves the resume reloaded
        // from the server.
        live(12).addProperty("praise", 99);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        // Pause then resume makes the screen reload its list.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        settle();
        // Still 13 rows after the reload, so the fresh data replaced the old rows instead of being
        // appended.
        assertEquals(12 + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        settle();
        shows(list, "99人次点赞");
    }

    @Test
    public void mediaGatheringListsItsColumnsAndOpensALink() {
        Activity main = launch(MainActivity.class);
        tap(main, "媒体汇聚");
        Activity hj = follow(main);
        assertTrue(hj instanceof MediaHJActivity);
        shows(hj, "媒体汇聚", "县级融媒");
        // Clicks the first ll_open on the screen, which belongs to the first column shown; its
        // link opens in Html5Activity with the column's url and title.
        hj.findViewById(R.id.ll_open).performClick();
        android.content.Intent next = shadowOf(hj).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/rm", next.getStringExtra("url"));
        assertEquals("县融媒体中心", next.getStringExtra("title"));
    }
}
