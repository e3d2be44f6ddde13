/*
 * Plays the video whose URL arrives in the "url" intent extra, using an IjkVideoView with a
 * standard controller and hardware decoding. The view follows the activity lifecycle: paused in
 * onPause, resumed in onResume, released in onDestroy. The back key goes to the player first.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;

public class LifeVideoPlayActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.video)
    IjkVideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_video_play);
        ButterKnife.bind(this);
        GoneStatus();
        String url = getIntent().getStringExtra("url");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        playVideo(url);
    }

    private void playVideo(String url) {
        // Releasing first clears any earlier player state before the new URL and controller are
        // set.
        video.release();
        video.setUrl(url);
        StandardVideoController controller = new StandardVideoController(mContext);
        // The controller's full-screen button is made invisible, which removes it from the user's
        // reach.
        controller.mFullScreenButton.setVisibility(View.INVISIBLE);
        video.setVideoController(controller);

        //启用MediaCodec硬解码
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()
                .build();
        video.setPlayerConfig(playerConfig);
        // Playback starts only after the URL, controller and MediaCodec config are in place.
        video.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        video.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        video.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        video.release();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the player view does not handle the back press itself.
        if (!video.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
