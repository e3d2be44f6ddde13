package io.dcloud.H51167406.application;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import io.dcloud.H51167406.service.PlayerService;

/**
 * The app's Application. It keeps the application context for code that has none at hand
 * (OkBaseUtil, SpUtil, GlideLoader) and holds the radio player's shared state: the bound
 * PlayerService and its notification, which RadioPlayActivity sets and MainActivity clears on exit.
 */
public class NewApplication extends Application {

    /**
     * The application context, set in onCreate.
     */
    public static Context context;
    private static NewApplication instance;

    /**
     * Set by RadioPlayActivity when it shows the player notification; null until then.
     */
    public NotificationManager notificationManager;
    public Notification notification;
    /**
     * The bound player service; set by RadioPlayActivity's ServiceConnection.
     */
    public PlayerService service;

    public static NewApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
