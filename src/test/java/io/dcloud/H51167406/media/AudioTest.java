/*
 * Plays radio stations and a music list on the media screens against the store from media.json.
 * Before each test, hostPlayerService builds PlayerService itself, registers its binder for bind
 * requests, and tells the shadow media player that any source is one minute long, so
 * RadioPlayActivity binds to this very instance. The radio test reads the service's current
 * station, the player's data source and the play state while the screen's next and play buttons
 * and the notification's close button act on it. The music-list test opens MusicListActivity from
 * MoreMediaActivity, steps and pauses, picks tracks from its list, and closes the screen through
 * its lifecycle.
 */
package io.dcloud.H51167406.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MoreMediaActivity;
import io.dcloud.H51167406.activity.MusicListActivity;
import io.dcloud.H51167406.activity.RadioPlayActivity;
import io.dcloud.H51167406.application.NewApplication;
import io.dcloud.H51167406.service.PlayerService;

/**
 * Radio stations play through PlayerService, driven by the player screen and its notification;
 * a music list plays its tracks.
 */
public class AudioTest extends AppTestBase {

    /**
     * The one PlayerService instance that every bind in a test receives; the radio test checks
     * that it is the same object as the application's service field.
     */
    private PlayerService service;

    @Override
    protected String data() {
        return read("src/test/resources/data/media.json");
    }

    /**
     * The host's part: Android creates PlayerService when RadioPlayActivity binds it, and its media
     * player knows every stream it is given (one minute long).
     */
    @Before
    public void hostPlayerService() {
        // Gives every data source media info of 60000 ms duration and no preparation delay, so any
        // station url handed to the shadow player can be set and prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // create() runs the service's onCreate; its onBind binder is then registered for
        // PlayerService's component, so a bindService from the app connects to this instance
        // instead of making a new one.
        service = Robolectric.buildService(PlayerService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(new Intent()));
    }

    private static ShadowMediaPlayer player(PlayerService s) {
        // Reads the shadow of the service's current mMediaPlayer, so it must be called while that
        // field is set; the close button later clears it to null.
        return shadowOf(s.mMediaPlayer);
    }

    @Test
    public void aStationPlaysThroughThePlayerServiceAndTheButtonsActOnIt() {
        MainActivity main = TvAndFilmsTest.mediaTab();
        RecyclerView sections = main.findViewById(R.id.rv_media);
        // The radio section sits at position 2 of rv_media, so the list is scrolled and laid out
        // before its 音乐广播 item can be tapped.
        sections.scrollToPosition(2);
        settle();
        TvAndFilmsTest.tap(sections, "音乐广播");
        Activity radio = follow(main);
        assertTrue(radio instanceof RadioPlayActivity);

        // Identity check: the screen must drive the very service built in hostPlayerService, so
        // the assertions below read the same state the buttons change.
        assertTrue(NewApplication.getInstance().service == service);
        assertEquals("音乐广播", service.getCurrentMusic().getChannelName());
        // The expected stream is the test server's base address joined to the station's file path
        // r6.mp3.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "files/media/r6.mp3"), player(service).getDataSource());
        assertTrue(service.isPlay());
        assertTrue(service.mMediaPlayer.isPlaying());
        assertTrue(texts(radio).contains("音乐广播"));

        // Next wraps round to the first station, and the screen follows the service.
        radio.findViewById(R.id.next_music).performClick();
        settle();
        assertEquals("交通广播", service.getCurrentMusic().getChannelName());
        assertEquals(DataSource.toDataSource(server.baseUrl() + "files/media/r5.mp3"), player(service).getDataSource());
        assertTrue(texts(radio).contains("交通广播"));

        // iv_play toggles playback: clicked while playing, it must clear both the service's flag
        // and the player's state, and the button must switch to the play_black image.
        radio.findViewById(R.id.iv_play).performClick();
        settle();
        assertFalse(service.isPlay());
        assertFalse(service.mMediaPlayer.isPlaying());
        assertEquals(R.mipmap.play_black, shadowOf(((ImageView) radio.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());

        // The notification's close button stops the service's playback and takes the notification away.
        NotificationManager nm = (NotificationManager) radio.getSystemService(Context.NOTIFICATION_SERVICE);
        // The playback notification is looked up under id 1.
        Notification shown = shadowOf(nm).getNotification(1);
        assertNotNull(shown);
        Context app = RuntimeEnvironment.getApplication();
        // The notification's RemoteViews are inflated into real views, so its close button can be
        // clicked like any view and its title read as the current station.
        View views = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("交通广播", ((TextView) views.findViewById(R.id.title_music_name)).getText().toString());
        views.findViewById(R.id.close).performClick();
        settle();
        // Closing must clear the play flag, set mMediaPlayer to null, and remove notification 1.
        assertFalse(service.isPlay());
        assertNull(service.mMediaPlayer);
        assertNull(shadowOf(nm).getNotification(1));
    }

    @Test
    public void aMusicListPlaysItsTracks() {
        Intent intent = new Intent();
        intent.putExtra("name", "音乐");
        intent.putExtra("typeId", "5");
        // MoreMediaActivity is opened with title 音乐 and typeId 5; its texts must match exactly and
        // in order, from the back glyph to the end-of-list footer.
        MoreMediaActivity more = launch(MoreMediaActivity.class, intent);
        assertEquals("[‹, 音乐, 汾阳民歌, 没有更多了]", texts(more).toString());
        TvAndFilmsTest.tap(more.getWindow().getDecorView(), "汾阳民歌");
        // Started as follow() would, but kept, so that the screen can be closed at the end.
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(MusicListActivity.class.getName(), open.getComponent().getClassName());
        // setup() takes the screen through create, start and resume; the controller is kept so the
        // screen can be taken down at the end.
        ActivityController<MusicListActivity> screen = Robolectric.buildActivity(MusicListActivity.class, open).setup();
        settle();
        MusicListActivity music = screen.get();

        TextView title = music.findViewById(R.id.music_title_tv);
        // On opening, the first track 交城山 is the title, and the button shows the pause image,
        // meaning it is already playing.
        assertEquals("交城山", title.getText().toString());
        ImageView pause = music.findViewById(R.id.music_pause_imgv);
        assertEquals(R.mipmap.ic_play_btn_pause, shadowOf(pause.getDrawable()).getCreatedFromResId());

        music.findViewById(R.id.music_next_imgv).performClick();
        settle();
        assertEquals("想亲亲", title.getText().toString());

        pause.performClick();
        // No settle is needed here: the icon must change within the click itself.
        assertEquals(R.mipmap.ic_play_btn_play, shadowOf(pause.getDrawable()).getCreatedFromResId());

        // The list button shows the tracks; picking one plays it and closes the list.
        music.findViewById(R.id.ll_music_list_btn).performClick();
        settle();
        // The list panel is shown by the list button and must be GONE again once a track in
        // rl_music_list is picked.
        assertEquals(View.VISIBLE, music.findViewById(R.id.ll_music_list).getVisibility());
        TvAndFilmsTest.tap(music.findViewById(R.id.rl_music_list), "交城山");
        assertEquals("交城山", title.getText().toString());
        assertEquals(View.GONE, music.findViewById(R.id.ll_music_list).getVisibility());

        // In single loop too, the picked track is the one that plays.
        music.findViewById(R.id.music_play_btn_loop_img).performClick();
        music.findViewById(R.id.ll_music_list_btn).performClick();
        settle();
        TvAndFilmsTest.tap(music.findViewById(R.id.rl_music_list), "想亲亲");
        assertEquals("想亲亲", title.getText().toString());

        // Closed, the screen stops its player and its position poller.
        screen.pause().stop().destroy();
    }
}
