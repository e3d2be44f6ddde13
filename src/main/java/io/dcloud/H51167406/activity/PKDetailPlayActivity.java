/*
 * Plays one PK entry's video and shows its figures, taking a PKDetailBean passed as the "playBean"
 * serializable extra. onCreate fills the three counters and the title from the bean, starts
 * playback through playVideo, and wires the back and share buttons. The player is paused in
 * onPause and released in onDestroy. The bean is kept in a field so the share click can hand it to
 * ShareUtils.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.PKDetailData;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ShareUtils;

public class PKDetailPlayActivity extends BaseActivity {
    LinearLayout llBack;
    TextView tvTitle;

    IjkVideoView video;
    TextView tvCountNum, tvAllNum, tvAskNum, tvPush,tvShare;

    PKDetailData.PKDetailBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_k_detail_play);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        // The extra must be present, since every line below that touches the views reads from
        // bean.
        bean = (PKDetailData.PKDetailBean) getIntent().getSerializableExtra("playBean");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Concatenating "" makes each value a String, so setText shows it as text even if the
        // getter returns an int, which setText would otherwise read as a resource id.
        tvCountNum.setText(bean.getNumber() + "");
        tvAllNum.setText(bean.getOptionCount() + "");
        tvAskNum.setText(bean.getRank() + "");
        tvTitle.setText(bean.getOptionTitle());
        playVideo(bean.getVideoUrl(), bean.getVideoCover());

        /**
         * 推广投稿
         */
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        /**
         * 分享
         */
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showPKShare(mContext, finalOkGo, bean);

            }
        });

    }



    /**
     * 播放视频
     *
     * @param url
     */
    private void playVideo(String url, String videoCover) {
        // A null or empty cover becomes "", so the thumbnail loader always receives a non-null
        // string.
        String imageUrl = TextUtils.isEmpty(videoCover) ? "" : videoCover;
        // Release clears any earlier player state before the new URL, controller and config are
        // applied.
        video.release();
        video.setUrl(url);
        video.setScreenScale(3);//设置视频显示比例
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.intoDefault(mContext, imageUrl, controller.getThumb());//视频封面
        video.setVideoController(controller);//设置控制器
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()//硬解码
                .build();
        video.setPlayerConfig(playerConfig);
        video.start();
    }

    @Override
    public void onDestroy() {
        // onPause only pauses; this is the one place the player's resources are freed.
        video.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        video.pause();
    }
}
