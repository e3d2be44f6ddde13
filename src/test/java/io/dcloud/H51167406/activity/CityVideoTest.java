/*
 * Plays videos from the city-video screen and from a topic's video list, and checks a city video's
 * detail screen, including read-aloud. playFirst is shared by both tests. It walks the view tree
 * with LiveTest.find to the first player, then to that player's controller, and taps the
 * controller's first ImageView. It then checks the URL the player got from the server's data. Data
 * comes from city.json.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;

/** The city videos (精彩汾阳) and a topic's video list, each played, and a city video's details. */
public class CityVideoTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/city.json");
    }

    /** Taps the play button of the first player under root and returns that player. */
    static IjkVideoView playFirst(View root) {
        // Depth-first search, so with several players on screen this picks the first in view-tree
        // order.
        IjkVideoView video = (IjkVideoView) LiveTest.find(root, IjkVideoView.class);
        View controller = LiveTest.find(video, StandardVideoController.class);
        // The first ImageView inside the controller is taken to be its start button; the isPlaying
        // checks in the tests confirm the tap started playback.
        LiveTest.find(controller, ImageView.class).performClick();
        settle();
        return video;
    }

    @Test
    public void cityVideosPlayAndOpenTheirDetails() {
        LiveTest.logIn();
        Activity city = launch(WonderfulCityActivity.class);
        LiveTest.shows(city, "精彩汾阳", "夜游古城", "县融媒体中心", "汾河湿地", "汾阳电视台");
        IjkVideoView first = playFirst(city.getWindow().getDecorView());
        // The URL is the server's base plus the media path from the store.
        assertEquals(server.baseUrl() + "files/media/city_23.mp4", first.getUrl());
        assertTrue(first.isPlaying());

        LiveTest.tap(city, "评论");
        Activity detail = follow(city);
        assertTrue(detail instanceof VideoDetailActivity);
        LiveTest.shows(detail, "精彩汾阳", "夜游古城", "县融媒体中心", "2025-06-02 20:00", "李四", "太美了");
        IjkVideoView video = detail.findViewById(R.id.video);
        assertEquals(server.baseUrl() + "files/media/city_23.mp4", video.getUrl());
        assertTrue(video.isPlaying());

        // read aloud: the article's text, without its markup
        ShadowLog.clear();
        detail.findViewById(R.id.tv_voice).performClick();
        settle();
        LiveTest.shows(detail, "播放中...");
        // The logged text must end with the article's plain sentence, which shows the markup was
        // stripped before speaking.
        assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").toString(),
                ShadowLog.getLogsForTag("SpeechSynthesizer").get(0).msg.endsWith("夜色中的古城流光溢彩。"));
    }

    @Test
    public void topicVideosListFromTheHomeFeed() {
        Activity main = launch(MainActivity.class);
        // Clicks ll_open inside the feed block that shows the topic name, so a same-named view
        // elsewhere is not tapped.
        LiveTest.tapIn(main.getWindow().getDecorView(), "非遗专题", R.id.ll_open);
        Activity topic = follow(main);
        assertTrue(topic instanceof VideoListActivity);
        LiveTest.shows(topic, "非遗专题", "剪纸技艺");
        // Videos of other topics must not appear, so the list is filtered by topic.
        assertFalse(texts(topic).contains("别的专题"));
        IjkVideoView video = playFirst(topic.findViewById(R.id.rv_news));
        assertEquals(server.baseUrl() + "files/media/zt_31.mp4", video.getUrl());
        assertTrue(video.isPlaying());
    }
}
