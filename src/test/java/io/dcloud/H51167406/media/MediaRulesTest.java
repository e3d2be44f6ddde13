/*
 * Checks three rules of the media screens against a store that data() builds. The series list
 * pages by ten and stops at the server's total. An unknown film id shows the server's message and
 * leaves the episode list empty. A station picked in the radio more-list becomes the player
 * service's current station. data() appends eleven series to media.json so the series list needs
 * more than one page. The radio test binds a real PlayerService built by Robolectric, so the
 * screens and the assertions act on the same player.
 */
package io.dcloud.H51167406.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.ChannelMoreActivity;
import io.dcloud.H51167406.activity.MoreMovieActivity;
import io.dcloud.H51167406.activity.MoviePlayDetailActivity;
import io.dcloud.H51167406.service.PlayerService;

/**
 * The rules the media jobs rest on: paging stops at the server's total, a missing film shows the
 * server's message, and a station picked in the more-list plays that station.
 */
public class MediaRulesTest extends AppTestBase {

    /** The media store plus eleven more series, twelve in all. */
    @Override
    protected String data() {
        // Parses the shared store and appends to its vods array in place, so the returned JSON is
        // the original store plus the added records.
        JsonObject db = new JsonParser().parse(read("src/test/resources/data/media.json")).getAsJsonObject();
        JsonArray vods = db.getAsJsonArray("vods");
        // Adds eleven records with subjectId 101 to 111 and titles 连续剧1 to 连续剧11.
        for (int i = 1; i <= 11; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("subjectId", 100 + i);
            v.addProperty("typeId", "4");
            // The list under test is opened with vodType "2" below, so each added record carries
            // vodType 2.
            v.addProperty("vodType", 2);
            v.addProperty("vodTitle", "连续剧" + i);
            vods.add(v);
        }
        return db.toString();
    }

    @Test
    public void theSeriesListPagesByTenAndStopsAtTheTotal() {
        Intent intent = new Intent();
        intent.putExtra("title", "电视剧");
        intent.putExtra("vodType", "2");
        MoreMovieActivity more = launch(MoreMovieActivity.class, intent);
        RecyclerView list = more.findViewById(R.id.rv_news);
        // The adapter holds one footer row beyond the items, hence the minus one: the first page
        // shows ten of the twelve.
        assertEquals(10, list.getAdapter().getItemCount() - 1);

        // Scrolling to the footer asks for the next page. The second scroll finds nothing more to
        // load, and the request count below shows that no third request was sent.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // 12 items plus the footer: the second page added the last two and paging stopped at the
        // total.
        assertEquals(12, list.getAdapter().getItemCount() - 1);
        assertTrue(texts(list).contains("没有更多了"));
        assertEquals(2, server.requests().stream().filter("media/vodShowMore"::equals).count());
    }

    @Test
    public void aMissingFilmShowsTheServersMessage() {
        Intent intent = new Intent();
        // The id this test treats as missing, so the detail request fails with the server's
        // message.
        intent.putExtra("subjectId", "99");
        intent.putExtra("vodType", "1");
        Activity detail = launch(MoviePlayDetailActivity.class, intent);
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
        // After the failure there is nothing to list: the episode list stays empty.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv_juji)).getAdapter().getItemCount());
    }

    @Test
    public void aStationPickedInTheMoreListPlaysThatStation() {
        // Gives every media source a length of 60000 ms and no preparation delay, so the shadow
        // player can prepare and play any station URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        // Binding to PlayerService from anywhere in the app returns this service's binder, so the
        // screens and the assertions below see the same player.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(new Intent()));
        // The media tab keeps the station list that the player steps through.
        TvAndFilmsTest.mediaTab();

        Intent intent = new Intent();
        intent.putExtra("name", "广播");
        intent.putExtra("typeId", "2");
        ChannelMoreActivity more = launch(ChannelMoreActivity.class, intent);
        List<String> shown = texts(more);
        // On failure the message prints the whole text list, showing what the screen held.
        assertTrue(shown.toString(), shown.contains("音乐广播"));
        TvAndFilmsTest.tap(more.getWindow().getDecorView(), "音乐广播");
        Activity radio = follow(more);
        // The pick reaches the bound service: its current station is the tapped one.
        assertEquals("音乐广播", service.getCurrentMusic().getChannelName());
        assertTrue(texts(radio).contains("音乐广播"));
    }
}
