/*
 * Exercises the life-circle tab of the main screen and the screens it opens, against the store
 * from life.json, with user 1 logged in before each test by logIn. lifeTab opens the tab, row
 * climbs from a text to its list row, and find searches a view tree for the first view of a given
 * type. The tests use these helpers to click a post's video, its second image and its open area,
 * and then the like and comment buttons on the detail screen. Checks read the shown texts and the
 * store's circlePraises and comments arrays. A guest run clears the login keys, so opening a post
 * must lead to LoginActivity.
 */
package io.dcloud.H51167406.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.LifeCircleDetailActivity;
import io.dcloud.H51167406.activity.LifeVideoPlayActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MyPhotoListActivity;
import io.dcloud.sxys.view.util.SpUtil;

/** The life circle tab of MainActivity, a post's detail, likes and comments. */
@Config(qualifiers = "w400dp-h1600dp")
public class LifeCircleTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/life.json");
    }

    /**
     * Runs before each test, so every test starts as user 1; a test that needs a guest must
     * overwrite these same keys itself, as the guest test does.
     */
    @Before
    public void logIn() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
    }

    /** The app's main screen with its life tab (生活圈) picked. */
    static Activity lifeTab() {
        Activity main = launch(MainActivity.class);
        // ll_tab_3 is clicked to pick the life tab; settle lets the tab's list load before callers
        // read it.
        main.findViewById(R.id.ll_tab_3).performClick();
        settle();
        return main;
    }

    /** The list row (a RecyclerView's child) that holds the given view. */
    static View row(View v) {
        // Precondition: v lies inside a RecyclerView, because the loop has no other stop and
        // throws once it climbs out of the view tree.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void circleListsPostsAndALikeAndACommentAreStoredAndShown() {
        Activity main = lifeTab();
        assertTrue(texts(main).toString(), texts(main).contains("古城墙修好了"));
        assertTrue(texts(main).contains("核桃丰收啦"));
        assertTrue(texts(main).contains("王芳"));
        assertTrue(texts(main).contains("分享身边的美好"));
        // the post still waiting for review is the caller's own, so it is listed too
        assertTrue(texts(main).contains("待审核的动态"));

        // The player receives the full url, so only its ending is compared, which leaves the
        // server's base address out.
        row(withText(main.getWindow().getDecorView(), "杏花村小视频")).findViewById(R.id.fl_video).performClick();
        Activity player = follow(main);
        assertTrue(player instanceof LifeVideoPlayActivity);
        assertTrue(player.getIntent().getStringExtra("url").endsWith("files/media/v4.mp4"));

        View post = row(withText(main.getWindow().getDecorView(), "古城墙修好了"));
        // rv_img is the post's image grid; child 1 is its second picture, so the viewer must
        // report 2/2, its position counted from one out of two images.
        RecyclerView images = post.findViewById(R.id.rv_img);
        images.getChildAt(1).findViewById(R.id.iv_huodong).performClick();
        Activity photos = follow(main);
        assertTrue(photos instanceof MyPhotoListActivity);
        assertTrue(texts(photos).contains("2/2"));

        // ll_open opens the detail screen, whose comments must show a commenter as a name followed
        // by a colon.
        post.findViewById(R.id.ll_open).performClick();
        Activity detail = follow(main);
        assertTrue(detail instanceof LifeCircleDetailActivity);
        assertTrue(texts(detail).contains("古城墙修好了"));
        assertTrue(texts(detail).contains("小李:"));
        assertTrue(texts(detail).contains("真漂亮"));

        // After one like, circlePraises must hold exactly one entry, the detail must show the name
        // 小李 on its own, and a 取消 label must appear.
        detail.findViewById(R.id.ll_zan).performClick();
        settle();
        assertEquals(1, server.store().getAsJsonArray("circlePraises").size());
        assertTrue(texts(detail).contains("小李"));
        assertTrue(texts(detail).contains("取消"));

        detail.findViewById(R.id.ll_comment).performClick();
        settle();
        // The comment button opens an input dialog; latestDialog takes it, and find picks its
        // first EditText without relying on any layout id.
        Dialog input = latestDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class)).setText("我也去看看");
        withText(input.getWindow().getDecorView(), "发送").performClick();
        settle();
        // Index 1 is taken as the comment just sent, after one already in the store, and it must
        // be stored with type 1. The dialog must then close, and the text must appear on the
        // detail without reopening it.
        JsonObject stored = server.store().getAsJsonArray("comments").get(1).getAsJsonObject();
        assertEquals("我也去看看", stored.get("text").getAsString());
        assertEquals("1", stored.get("type").getAsString());
        assertFalse(input.isShowing());
        assertTrue(texts(detail).contains("我也去看看"));
    }

    @Test
    public void aGuestOpeningAPostIsSentToLogIn() {
        // Overwrites the keys that logIn set before this test, which turns this run into a
        // guest's.
        SpUtil.put("is_login", false);
        SpUtil.put("user_id", "");
        SpUtil.put("userToken", "");
        Activity tab = lifeTab();
        row(withText(tab.getWindow().getDecorView(), "核桃丰收啦")).findViewById(R.id.ll_open).performClick();
        Activity next = follow(tab);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    /**
     * Depth-first search in child order: it returns root itself if it has the type, else the first
     * match found under each child in turn, or null when the tree holds none.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
