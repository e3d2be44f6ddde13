/*
 * Drives the TV, catch-up, film and series screens from the media tab against media.json and
 * checks which stream URL each player ends up with. mediaTab, tap and url are static helpers that
 * the other media tests call too. mediaTab opens the main screen on its media tab. tap clicks a
 * text through its nearest clickable ancestor and lets the UI settle. url reads the player's URL.
 * URLs are asserted as the test server's base URL plus a file path.
 */
package io.dcloud.H51167406.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;

import org.junit.Test;

import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.ChannelMoreActivity;
import io.dcloud.H51167406.activity.LivePlayActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MoreMovieActivity;
import io.dcloud.H51167406.activity.MoviePlayDetailActivity;
import io.dcloud.H51167406.activity.TimeShiftActivity;

/**
 * TV, catch-up, films and series, from the media tab of the main screen.
 */
public class TvAndFilmsTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/media.json");
    }

    /** The main screen with its media tab open. */
    static MainActivity mediaTab() {
        MainActivity main = launch(MainActivity.class);
        // ll_tab_2 is the media tab; settle lets its loading and layout finish before callers read
        // any views.
        main.findViewById(R.id.ll_tab_2).performClick();
        settle();
        return main;
    }

    /** The first shown view with text under root, clicked through the row that holds it. */
    static void tap(View root, String text) {
        // withText gives null when no view shows the text, and the assert turns that into a
        // message naming the text.
        View v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        // Texts often sit inside a row whose click listener is on an ancestor. The walk climbs
        // until a view has a listener or its parent is no longer a View (the view root), in which
        // case that top view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Settling after the click lets any request it started and the layout that follows finish,
        // so callers can read the result at once.
        settle();
    }

    static String url(Activity a) {
        // Every player screen in these tests keeps its IjkVideoView under R.id.video.
        return ((IjkVideoView) a.findViewById(R.id.video)).getUrl();
    }

    @Test
    public void mediaTabListsChannelsAndAChannelPlaysItsStream() {
        MainActivity main = mediaTab();
        List<String> shown = texts(main);
        // Section heads and channel names are checked together; the message shows the full text
        // list when one is missing.
        for (String t : new String[]{"电视频道", "广播频道", "本地频道", "县台新闻", "县台公共", "省级频道", "省卫视", "交通广播", "音乐广播"}) {
            assertTrue(t + " in " + shown, shown.contains(t));
        }

        tap(main.getWindow().getDecorView(), "县台公共");
        Activity live = follow(main);
        assertTrue(live instanceof LivePlayActivity);
        // The live screen plays the tapped channel's stream, c2.
        assertEquals(server.baseUrl() + "files/media/c2.m3u8", url(live));
        // The programme line joins the title and the times with two spaces.
        assertTrue(texts(live).contains("百姓生活  18:00-18:40"));

        // The channel grid under the player switches channels.
        tap(live.findViewById(R.id.rv_channel), "县台新闻");
        // Switching channels in the grid changes the URL in the same activity and opens no new
        // screen.
        assertEquals(server.baseUrl() + "files/media/c1.m3u8", url(live));
        assertTrue(texts(live).contains("午间新闻  12:00-12:30"));
    }

    @Test
    public void catchUpListsADaysProgrammesAndPlaysOne() {
        Intent intent = new Intent();
        intent.putExtra("name", "电视");
        // In this TV list, tapping a channel opens catch-up rather than live play.
        intent.putExtra("typeId", "1");
        ChannelMoreActivity more = launch(ChannelMoreActivity.class, intent);
        assertTrue(texts(more).containsAll(java.util.Arrays.asList("县台新闻", "县台公共", "省卫视")));

        tap(more.getWindow().getDecorView(), "县台新闻");
        Activity shift = follow(more);
        assertTrue(shift instanceof TimeShiftActivity);
        assertEquals(server.baseUrl() + "files/media/c1.m3u8", url(shift));
        List<String> today = texts(shift.findViewById(R.id.rv_live));
        // Today's list holds this channel's programmes, with both the 回看 and the 暂无 labels, and
        // none from another channel.
        assertTrue(today.toString(), today.containsAll(java.util.Arrays.asList("早间新闻", "晚间剧场", "回看", "暂无")));
        assertFalse(today.contains("别台节目"));

        // Yesterday: every programme can be played back, from the channel's catch-up stream.
        RecyclerView week = shift.findViewById(R.id.tv_week);
        // Seven days, the last of which (position 6) is 今天, so position 5 is yesterday.
        assertEquals(7, week.getAdapter().getItemCount());
        week.scrollToPosition(6);
        settle();
        assertTrue(texts(week).contains("今天"));
        // The day row must be scrolled to and settled before findViewByPosition can return it.
        week.getLayoutManager().findViewByPosition(5).performClick();
        settle();
        View row = withText(shift.findViewById(R.id.rv_live), "晚间剧场");
        // The play label is a sibling of the title, so it is found through the title's parent row.
        View play = ((View) row.getParent()).findViewById(R.id.tv_play);
        assertEquals("回看", ((android.widget.TextView) play).getText().toString());
        play.performClick();
        settle();
        String day = java.time.LocalDate.now().minusDays(1).toString();
        // The catch-up URL is the channel's _vod stream with the day as yyyy-MM-dd
        // (LocalDate.toString) and a start value for the picked programme.
        assertEquals(server.baseUrl() + "files/media/c1_vod.m3u8?date=" + day + "&start=2358", url(shift));
        assertTrue(texts(shift).contains("晚间剧场"));

        // 直播 goes back to the live stream.
        shift.findViewById(R.id.tv_live).performClick();
        // No settle is needed here: going back sets the live URL at once.
        assertEquals(server.baseUrl() + "files/media/c1.m3u8", url(shift));
    }

    @Test
    public void aSeriesOpensItsEpisodesAndPlaysThePickedOne() {
        MainActivity main = mediaTab();
        RecyclerView sections = main.findViewById(R.id.rv_media);
        // Position 4 of rv_media holds the series section.
        sections.scrollToPosition(4);
        settle();
        tap(sections, "吕梁英雄传");
        Activity detail = follow(main);
        assertTrue(detail instanceof MoviePlayDetailActivity);
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("吕梁英雄传", "县电视台", "剧集", "1", "2", "抗战故事。")));
        // The detail screen starts on episode 1.
        assertEquals(server.baseUrl() + "files/media/v10_1.mp4", url(detail));

        tap(detail.findViewById(R.id.rv_juji), "2");
        assertEquals(server.baseUrl() + "files/media/v10_2.mp4", url(detail));
    }

    @Test
    public void theFilmsMoreListOpensAFilmAndPlaysIt() {
        MainActivity main = mediaTab();
        RecyclerView sections = main.findViewById(R.id.rv_media);
        // Position 5 is the film section; its more link opens MoreMovieActivity, which lists films
        // only.
        sections.scrollToPosition(5);
        settle();
        View filmSection = sections.getLayoutManager().findViewByPosition(5);
        assertTrue(texts(filmSection).containsAll(java.util.Arrays.asList("电影", "杏花村")));
        filmSection.findViewById(R.id.tv_more).performClick();
        Activity more = follow(main);
        assertTrue(more instanceof MoreMovieActivity);
        List<String> films = texts(more);
        assertTrue(films.contains("杏花村"));
        assertFalse("a series is no film", films.contains("吕梁英雄传"));

        tap(more.getWindow().getDecorView(), "杏花村");
        Activity detail = follow(more);
        // A film's detail shows a series list holding its feature entry.
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("系列列表", "杏花村（正片）", "正片")));
        assertEquals(server.baseUrl() + "files/media/v11.mp4", url(detail));
    }
}
