/*
 * Tests short videos against the store in short.json, from SmallVideoActivity's list to the
 * players SmallVideoActivity2 and ShortVideoPlayActivity. shortVideos launches the list with the
 * service grid's extras, player finds the IjkVideoView in a screen, and the log-in, tap, send and
 * shows helpers come from LiveTest. The store already holds one comment, so a new comment lands at
 * index 1 of "comments". The tests cover paging and commenting in the vertical player, ordering by
 * views, the log-in a comment needs, the home-feed player, and a video removed from the store
 * after the feed loaded.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;

/** Short videos, from the list the service grid's "短视频" entry opens, to the vertical player. */
public class ShortVideoTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/short.json");
    }

    /** SmallVideoActivity with the extras the service grid's "DSP" entry puts. */
    static Activity shortVideos() {
        Intent intent = new Intent();
        intent.putExtra("name", "短视频");
        intent.putExtra("infoId", "5877");
        intent.putExtra("type", "moreService");
        return launch(SmallVideoActivity.class, intent);
    }

    static IjkVideoView player(Activity a) {
        // Looks the player up by its class in the window's view tree.
        return (IjkVideoView) LiveTest.find(a.getWindow().getDecorView(), IjkVideoView.class);
    }

    @Test
    public void videosPageAndACommentGoesToThePlayingOne() {
        LiveTest.logIn();
        Activity list = shortVideos();
        LiveTest.shows(list, "短视频", "航拍古城", "浏览120次", "杏花村的清晨", "浏览300次");
        // Only the column's own videos are listed.
        assertTrue(!texts(list).contains("别的栏目"));

        LiveTest.tap(list, "航拍古城");
        Activity play = follow(list);
        assertTrue(play instanceof SmallVideoActivity2);
        // Lets 300 ms of clock time pass so the player starts the tapped video.
        advance(300);
        assertEquals(server.baseUrl() + "files/media/short_10.mp4", player(play).getUrl());
        assertTrue(player(play).isPlaying());

        RecyclerView pages = play.findViewById(R.id.recyclerview);
        // Scrolling to the second page switches the player to that page's video.
        pages.smoothScrollToPosition(1);
        advance(1000);
        assertEquals(server.baseUrl() + "files/media/short_11.mp4", player(play).getUrl());

        LiveTest.tap(play, "评论");
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_comment_list).getVisibility());
        play.findViewById(R.id.tv_submit).performClick();
        settle();
        LiveTest.send(play, "55", "清晨的杏花村");
        JsonObject stored = server.store().getAsJsonArray("comments").get(1).getAsJsonObject();
        // The comment belongs to the video playing after the scroll, 11, not to the tapped video,
        // 10.
        assertEquals("11", stored.get("infoId").getAsString());
        assertEquals("清晨的杏花村", stored.get("text").getAsString());
        LiveTest.shows(play, "张三", "清晨的杏花村");
    }

    @Test
    public void ordersByClicksAndACommentNeedsALogin() {
        Activity list = shortVideos();
        // By default 航拍古城 comes first.
        assertTrue(texts(list).indexOf("航拍古城") < texts(list).indexOf("杏花村的清晨"));
        list.findViewById(R.id.tv_play_num).performClick();
        settle();
        // Sorting by views puts 杏花村的清晨 (300 views) ahead of 航拍古城 (120 views).
        assertTrue(texts(list).indexOf("杏花村的清晨") < texts(list).indexOf("航拍古城"));

        LiveTest.tap(list, "杏花村的清晨");
        Activity play = follow(list);
        advance(300);
        assertEquals(server.baseUrl() + "files/media/short_11.mp4", player(play).getUrl());
        play.findViewById(R.id.tv_submit).performClick();
        // Without a log-in, the comment button starts LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortVideoFromTheHomeFeedPlaysWithItsComments() {
        LiveTest.logIn();
        Activity main = launch(MainActivity.class);
        LiveTest.tapIn(main.getWindow().getDecorView(), "航拍古城", R.id.ll_open);
        Activity play = follow(main);
        assertTrue(play instanceof ShortVideoPlayActivity);
        IjkVideoView video = play.findViewById(R.id.video);
        assertEquals(server.baseUrl() + "files/media/short_10.mp4", video.getUrl());
        assertTrue(video.isPlaying());
        LiveTest.shows(play, "1评论");

        LiveTest.tap(play, "1评论");
        LiveTest.shows(play, "李四", "古城真美");
        play.findViewById(R.id.tv_submit).performClick();
        settle();
        LiveTest.send(play, "55", "想去看看");
        assertEquals("想去看看", server.store().getAsJsonArray("comments").get(1).getAsJsonObject().get("text").getAsString());
        // The count goes from 1 to 2, and the new text shows.
        LiveTest.shows(play, "2评论", "想去看看");
    }

    @Test
    public void aShortVideoTakenDownAfterTheFeedLoadedCanStillBeShared() {
        LiveTest.logIn();
        Activity main = launch(MainActivity.class);
        JsonArray articles = server.store().getAsJsonArray("articles");
        // Walks backwards so that removing an entry does not shift the indexes still to be
        // checked.
        for (int i = articles.size() - 1; i >= 0; i--) {
            if ("航拍古城".equals(articles.get(i).getAsJsonObject().get("title").getAsString())) {
                articles.remove(i);
            }
        }
        LiveTest.tapIn(main.getWindow().getDecorView(), "航拍古城", R.id.ll_open);
        Activity play = follow(main);
        // The player reports that the video is missing but stays open.
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
        play.findViewById(R.id.ll_share).performClick();
        settle();
        // Sharing still runs without closing the screen.
        assertFalse(play.isFinishing());
    }
}
