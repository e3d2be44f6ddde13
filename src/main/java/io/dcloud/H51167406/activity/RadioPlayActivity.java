/*
 * Shows a radio channel's title and logo from the launching intent and hands playback of the
 * channel list saved in preferences to a bound PlayerService. The on-screen play, previous and
 * next buttons, and the same buttons in a custom ongoing notification, do not call the service.
 * Instead they send broadcasts to PlayerReceiver with an "action" extra. When the service connects
 * it gets the list and a start index. String codes arriving in onEventMainThread then refresh the
 * play icon or the channel header from the service's current item. A separate static
 * IjkMediaPlayer path plays one MediaData URL after asking for audio focus, and is released once
 * the activity finishes.
 */
package io.dcloud.H51167406.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.application.NewApplication;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.MediaBean;
import io.dcloud.H51167406.bean.MediaData;
import io.dcloud.H51167406.httpModule.util.GsonUtil;
import io.dcloud.H51167406.receiver.PlayerReceiver;
import io.dcloud.H51167406.service.PlayerService;
import io.dcloud.sxys.view.util.AudioFocusManager;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Description:    电台播放
 */
public class RadioPlayActivity extends BaseActivity {
    /**
     * Stays null until onServiceConnected runs; updateUi and the "pause"/"isPlaying" branches read
     * it, so they depend on the bind having completed.
     */
    PlayerService playerservice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_radio_title)
    TextView tvRadioTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.last_music)
    ImageView laseMusic;
    @BindView(R.id.next_music)
    ImageView nextMusic;
    /**
     * Public static handle, set in onCreate to the most recently created instance.
     */
    public static RadioPlayActivity instance;
    private int position;
    /**
     * Start from the intent extras and are replaced by updateUi with the service's current
     * channel; showCustomView reads both when building the notification.
     */
    String imgUrl, title;
    private AudioFocusManager audioFocusManager = new AudioFocusManager();
    /**
     * Shared by all instances: created lazily in playVoice, stopped by the static stopPlay, and
     * released and nulled in onPause once the activity is finishing.
     */
    static IjkMediaPlayer mPlayer;
    /**
     * Static so that a new instance can still reach and unbind the connection that the previous
     * instance bound on the application context.
     */
    public static ServiceConnection serviceConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_play);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        setImmersiveStatusBar(llBg);
        instance = this;
        // A missing extra leaves the title or image URL null, and the notification built below
        // uses the same values.
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");
        GlideUtil.intoDefault(mContext, imgUrl, ivLogo);
        tvTitle.setText(title);
        tvRadioTitle.setText(title);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The icon is not toggled here; it changes only when a "pause" or "isPlaying" code later
        // reaches onEventMainThread.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PlayerReceiver.class);
                intent.setAction("com.lttclaw.playerReceiver");
                intent.putExtra("action", "pause");
                sendBroadcast(intent);
            }
        });
        laseMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PlayerReceiver.class);
                intent.setAction("com.lttclaw.playerReceiver");
                intent.putExtra("action", "pre");
                sendBroadcast(intent);
            }
        });
        nextMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PlayerReceiver.class);
                intent.setAction("com.lttclaw.playerReceiver");
                intent.putExtra("action", "next");
                sendBroadcast(intent);
            }
        });

        // The channel list is the JSON string stored under "radioList", parsed into LiveDataBean
        // items.
        List<MediaBean.ListBean.LiveDataBean> radioList = GsonUtil.stringToList(SpUtil.getString("radioList"), MediaBean.ListBean.LiveDataBean.class);
        // The old static connection is captured before being overwritten so it can be unbound
        // after the new bind is made.
        final ServiceConnection previousConnection = serviceConnection;
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                playerservice = ((PlayerService.LocalBinder) service).getService();

                // Published on the application object so the service is reachable outside this
                // activity's own field.
                NewApplication.getInstance().service = playerservice;
                playerservice.setSongs(radioList);
                // Position minus one is stored before nextMusic is called; for example, extra
                // position 2 stores 1, and the default 0 stores -1.
                playerservice.setCurrentItem(getIntent().getIntExtra("position", 0) - 1);
                playerservice.nextMusic();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // The notification is posted before binding, and its manager is kept on the application
        // object.
        NotificationManager manager = showCustomView();
        NewApplication.getInstance().notificationManager = manager;
        Intent intent = new Intent(this, PlayerService.class);
        // Binding goes through the application context rather than the activity; BIND_AUTO_CREATE
        // creates the service if it is not running.
        NewApplication.getInstance().bindService(intent, serviceConnection, this.BIND_AUTO_CREATE);
        // Unbinding only after the new bind means the service always has at least one auto-create
        // binding during the switch.
        if (previousConnection != null) {
            NewApplication.getInstance().unbindService(previousConnection);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests audio focus and plays only if focus is granted; losing focus later triggers
     * pause(), which stops the shared player. With no focus manager it plays without asking.
     */
    private void playRadio(MediaData data) {
        if (audioFocusManager != null) {
            int status = audioFocusManager.requestTheAudioFocus(new AudioFocusManager.AudioListener() {
                @Override
                public void start() {
                    FLog.d("radio=====start");
                }

                @Override
                public void pause() {
                    stopPlay();
                    FLog.d("radio=====stopPlay");
                }
            });
            if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                //播放
                playVoice(data);
            }
        } else {
            playVoice(data);
        }
    }

    /**
     * 播放
     */
    public void playVoice(MediaData data) {
        // Reuses the static player: reset returns it to idle, the URL comes from data.getVideo(),
        // and start happens only in the prepared callback. Setup exceptions are printed, and
        // playback then simply does not begin.
        FLog.d("playurl===" + data.getVideo());
        try {
            if (mPlayer == null) mPlayer = new IjkMediaPlayer();
            mPlayer.reset();
            mPlayer.setDataSource(data.getVideo());
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    mPlayer.start();
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放音乐
     */
    public static void stopPlay() {
        // Only stops; the instance is kept, and the reset in playVoice makes it usable again.
        if (mPlayer != null) mPlayer.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released only when finishing, so a pause caused by another screen on top keeps audio
        // going; nulling makes the next playVoice build a fresh player.
        if (isFinishing()) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    /**
     * true shows the pause icon and false the play icon, so the icon offers the opposite of the
     * current state.
     */
    private void changeStatus(ImageView iv, boolean isPlay) {
        if (isPlay) {
            iv.setImageResource(R.mipmap.pause_black);
        } else {
            iv.setImageResource(R.mipmap.play_black);
        }
    }

    private NotificationManager showCustomView() {
        NotificationManager manager;
        NotificationCompat.Builder builder1;
        manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // From Android O a channel is required, so one with id "radio" is registered; older
        // versions use the channel-less builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("radio", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            //注册通道，注册后除非卸载再安装否则不改变
            manager.createNotificationChannel(channel);
            builder1 = new NotificationCompat.Builder(mContext, "radio");
        } else {
            builder1 = new NotificationCompat.Builder(mContext);
        }

        // Custom notification layout; each of its buttons gets its own broadcast PendingIntent
        // below.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.music_notification);
        remoteViews.setTextViewText(R.id.title_music_name, title);
        builder1
                .setContent(remoteViews)
                .setSmallIcon(R.mipmap.icon)
                .setOngoing(true)
                .setTicker("music is playing")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX);
        Notification notification = builder1.build();
        NewApplication.getInstance().notification = notification;
        // Picasso loads the cover into songer_pic and reposts notification id 1 when done, the
        // same id passed to notify below.
        Picasso.with(mContext).load(imgUrl).into(remoteViews, R.id.songer_pic, 1, notification);
        Intent top = new Intent(this, PlayerReceiver.class);
        top.putExtra("action", "top");
        // PendingIntent matching ignores extras, so each button needs a distinct request code.
        // "close" reuses code 0, but its intent sets an action, which makes it differ from "pre".
        PendingIntent pendBI = PendingIntent.getBroadcast(this, 3, top, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_parent, pendBI);

        Intent lastintent = new Intent(this, PlayerReceiver.class);
        lastintent.putExtra("action", "pre");
        PendingIntent plast = PendingIntent.getBroadcast(this, 0, lastintent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.last_music, plast);

        Intent playintent = new Intent(this, PlayerReceiver.class);
        playintent.putExtra("action", "pause");
        PendingIntent pplay = PendingIntent.getBroadcast(this, 1, playintent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.paly_pause_music, pplay);

        Intent nextintent = new Intent(this, PlayerReceiver.class);
        nextintent.putExtra("action", "next");
        PendingIntent pnext = PendingIntent.getBroadcast(this, 2, nextintent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.next_music, pnext);
        Intent icloseintent = new Intent(this, PlayerReceiver.class);
        icloseintent.putExtra("action", "close");
        icloseintent.setAction("com.lttclaw.playerReceiver");
        PendingIntent pclose = PendingIntent.getBroadcast(this, 0, icloseintent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.close, pclose);
        manager.notify(1, notification);

        return manager;

    }

    /**
     * 更新Ui
     */
    public void updateUi() {
        // Needs the bound service. It copies the current channel's icon and name into the fields
        // and redraws the header.
        imgUrl = playerservice.getCurrentMusic().getChannelIcon();
        GlideUtil.intoDefault(mContext, imgUrl, ivLogo);
        title = playerservice.getCurrentMusic().getChannelName();
        tvTitle.setText(title);
        tvRadioTitle.setText(title);
    }

    @Override
    public void onEventMainThread(String code) {
        FLog.d("code====" + code);
        super.onEventMainThread(code);
        // "pause" and "isPlaying" refresh the icon from the service's play state, "next" and "pre"
        // refresh the title and logo, and other codes are ignored after base handling.
        switch (code) {
            case "pause":
                //播放/暂停
                changeStatus(ivPlay, playerservice.isPlay());
                break;
            case "next":
            case "pre":
                updateUi();
                break;
            case "isPlaying":
                changeStatus(ivPlay, playerservice.isPlay());
                break;
            default:
                break;
        }

    }
}
