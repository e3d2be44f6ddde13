package io.dcloud.H51167406.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MoreFollowActivity;
import io.dcloud.H51167406.activity.SubscribeListActivity;
import io.dcloud.H51167406.activity.TownDetailActivity;
import io.dcloud.H51167406.fragment.home.FollowFragment;
import io.dcloud.sxys.view.util.SpUtil;

/** Follow and subscribe (columns, townships, media). A tall screen shows whole lists. */
@Config(qualifiers = "h1600dp")
public class FollowTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/follow.json");
    }

    public static void login() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
    }

    /** Hosts a fragment that no screen of the app hosts (the township tabs) in a plain activity, as a tab screen would. */
    public static AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return a;
    }

    /** The row of rv that shows text. */
    public static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View found = withText(rv.getChildAt(i), text);
            if (found != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    public static void click(View row, int id) {
        row.findViewById(id).performClick();
        settle();
    }

    /** The node ids the user follows, as the server holds them, with their types. */
    public static List<String> follows() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.store().getAsJsonArray("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("userId").getAsInt() == 1) {
                String type = s.has("type") ? s.get("type").getAsString() : "";
                out.add(s.get("nodeId").getAsString() + (type.isEmpty() ? "" : ":" + type));
            }
        }
        return out;
    }

    /** The home screen on its first column tab, the follow feed. */
    static MainActivity followTab() {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_news)).getTabAt(0).select();
        settle();
        return main;
    }

    @Test
    public void followColumnAndTownshipShowsInFeedAndSubscriptions() {
        login();
        MainActivity home = followTab();
        assertTrue(texts(home).contains("还没有关注的内容"));

        // Empty feed: "添加关注" opens the grid of columns, townships and media to follow.
        withText(home.getWindow().getDecorView(), "添加关注").performClick();
        MoreFollowActivity more = (MoreFollowActivity) follow(home);
        RecyclerView grid = more.findViewById(R.id.rv_news);
        click(row(grid, "市委宣传部"), R.id.tv_follow);
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(row(grid, "市委宣传部")).contains("已关注"));
        assertEquals(1, follows().size());

        // A township opens its page; following it there stores the township with its type.
        click(row(grid, "贾家庄镇"), R.id.ll_open);
        TownDetailActivity town = (TownDetailActivity) follow(more);
        assertTrue(texts(town).contains("贾家庄镇举办丰收节"));
        withText(town.getWindow().getDecorView(), "关注").performClick();
        settle();
        assertTrue(texts(town).contains("已关注"));
        assertEquals("[2521:S, 621:X]", follows().toString());

        // The follow feed shows both and their posts.
        MainActivity feed = followTab();
        List<String> shown = texts(feed);
        assertTrue(shown.toString(), shown.contains("市委宣传部") && shown.contains("贾家庄镇"));
        assertTrue(shown.contains("理论宣讲进基层") && shown.contains("贾家庄镇举办丰收节"));
        assertFalse(shown.contains("杏花村镇环境整治"));

        // My subscriptions (my tab), 机关: the column, which can be unfollowed there.
        feed.findViewById(R.id.ll_tab_5).performClick();
        settle();
        feed.findViewById(R.id.rl_dy).performClick();
        SubscribeListActivity mine = (SubscribeListActivity) follow(feed);
        RecyclerView tabs = mine.findViewById(R.id.rv_country);
        click(row(tabs, "机关"), R.id.rl_open);
        RecyclerView subs = mine.findViewById(R.id.rv_subscribe);
        assertTrue(texts(row(subs, "市委宣传部")).contains("取消订阅"));
        click(row(subs, "市委宣传部"), R.id.tv_dy);
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());
        assertEquals("[621:X]", follows().toString());
        assertFalse(texts(mine).contains("市委宣传部"));

        // Following again on the township page unfollows.
        withText(town.getWindow().getDecorView(), "已关注").performClick();
        settle();
        assertTrue(follows().isEmpty());
        assertTrue(texts(town).contains("关注"));
    }
}
