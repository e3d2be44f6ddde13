package io.dcloud.H51167406.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.dcloud.H51167406.activity.RadioPlayActivity;
import io.dcloud.H51167406.application.NewApplication;
import io.dcloud.H51167406.bean.MediaBean;
import io.dcloud.H51167406.service.PlayerService;

/**
 * Takes the radio player's commands (action "com.lttclaw.playerReceiver", or sent to this class
 * directly) from the player screen and its notification. The "action" extra says what to do:
 * "pause" toggles play/pause, "pre" / "next" change station, "close" stops playback and removes
 * the notification, "top" brings the player screen to the front.
 */
public class PlayerReceiver extends BroadcastReceiver {

    /** Notification id that RadioPlayActivity posts the player notification under. */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        if (action == null) {
            return;
        }
        NewApplication app = NewApplication.getInstance();
        PlayerService service = app == null ? null : app.service;
        switch (action) {
            case "pause":
                if (service != null) {
                    service.playOrPause();
                }
                break;
            case "pre":
                if (service != null) {
                    service.preMusic();
                }
                break;
            case "next":
                if (service != null) {
                    service.nextMusic();
                }
                break;
            case "close":
                if (service != null) {
                    service.stopMusic();
                }
                if (app != null && app.notificationManager != null) {
                    app.notificationManager.cancel(NOTIFICATION_ID);
                }
                break;
            case "top":
                openPlayer(context, service);
                break;
            default:
                break;
        }
    }

    /**
     * Brings the player screen forward, or opens it again on the station that is playing (it
     * lowers "position" by one and then steps to the next, hence position = the current place).
     * Android 12+ blocks activity starts from a receiver behind a notification tap for apps that
     * target it; then this start is dropped by the system.
     */
    private void openPlayer(Context context, PlayerService service) {
        Intent open = new Intent(context, RadioPlayActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        MediaBean.ListBean.LiveDataBean song = service == null ? null : service.getCurrentMusic();
        if (song != null) {
            open.putExtra("title", song.getChannelName());
            open.putExtra("imgUrl", song.getChannelIcon());
            open.putExtra("position", service.getCurrentItem());
        }
        context.startActivity(open);
    }
}
