package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.MediaBean;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * TV live player (MediaFragments' TV channels). Extras: "title" (the section's name), "list" (the
 * section's channels, turned so the tapped one comes first) and "poi" (the tapped channel's index in
 * the section's own order). Plays the tapped channel's live stream and shows the section's channels
 * in their own order under the player; tapping one switches to it.
 */
public class LivePlayActivity extends BaseActivity {

    LinearLayout llBack;
    TextView tvTitle;
    IjkVideoView video;
    TextView tvLiveName;
    TextView tvShowName;
    RecyclerView rvChannel;
    private BaseQuickAdapter<MediaBean.ListBean.channelBean, BaseViewHolder> adapter;
    /**
     * The section's channels in their own order.
     */
    private List<MediaBean.ListBean.channelBean> channels = new ArrayList<>();
    /**
     * Index in channels of the channel in the player.
     */
    private int playing = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        video = (IjkVideoView) findViewById(R.id.video);
        tvLiveName = (TextView) findViewById(R.id.tv_live_name);
        tvShowName = (TextView) findViewById(R.id.tv_show_name);
        rvChannel = (RecyclerView) findViewById(R.id.rv_channel);

        tvTitle.setText(getIntent().getStringExtra("title"));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArrayList<MediaBean.ListBean.channelBean> list = getIntent().getParcelableArrayListExtra("list");
        int poi = getIntent().getIntExtra("poi", 0);
        if (list != null && list.size() > 0) {
            int n = list.size();
            if (poi < 0 || poi >= n) {
                poi = 0;
            }
            // list[0] is the channel at poi in the section's order, so the section's channel i is
            // list[(i - poi) mod n].
            for (int i = 0; i < n; i++) {
                channels.add(list.get((i - poi + n) % n));
            }
        }
        initAdapter();
        if (channels.isEmpty()) {
            FToast.show(mContext, "暂无频道");
        } else {
            play(poi);
        }
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MediaBean.ListBean.channelBean, BaseViewHolder>(R.layout.item_live_channel, channels) {
            @Override
            protected void convert(final BaseViewHolder helper, MediaBean.ListBean.channelBean item) {
                helper.setText(R.id.tv_title, item.getChannelName());
                // The channel in the player is drawn in the theme colour.
                helper.setTextColor(R.id.tv_title, helper.getAdapterPosition() == playing
                        ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.black_font));
                ImageView ivMedia = helper.getView(R.id.iv_media);
                if (!TextUtils.isEmpty(item.getChannelIcon())) {
                    GlideUtil.intoDefault(mContext, item.getChannelIcon(), ivMedia);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (helper.getAdapterPosition() != playing) {
                            play(helper.getAdapterPosition());
                        }
                    }
                });
            }
        };
        rvChannel.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvChannel.setAdapter(adapter);
    }

    /**
     * Plays channels[position]'s live stream with a fresh live controller, the channel's
     * screenshot (or icon) as the cover.
     */
    private void play(int position) {
        if (position < 0 || position >= channels.size()) {
            return;
        }
        MediaBean.ListBean.channelBean item = channels.get(position);
        playing = position;
        tvLiveName.setText(item.getChannelName());
        // "showName  start-end" for the show on air, when the channel gives one.
        String show = TextUtils.isEmpty(item.getShowName()) ? "" : item.getShowName();
        if (!TextUtils.isEmpty(item.getShowStarttime()) && !TextUtils.isEmpty(item.getShowEndtime())) {
            show = show + "  " + item.getShowStarttime() + "-" + item.getShowEndtime();
        }
        tvShowName.setText(show.trim());
        adapter.notifyDataSetChanged();

        if (TextUtils.isEmpty(item.getChannelLiveUrl())) {
            FToast.show(mContext, "暂无直播");
            // The previous channel's stream goes too, so the play button can't start it here.
            video.release();
            video.setUrl(null);
            return;
        }
        video.release();
        video.setUrl(item.getChannelLiveUrl());
        video.setTitle(item.getChannelName());
        video.setScreenScale(1);
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.setLive();
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        String cover = TextUtils.isEmpty(item.getScreenShotPic()) ? item.getChannelIcon() : item.getScreenShotPic();
        if (!TextUtils.isEmpty(cover)) {
            GlideUtil.intoDefault(mContext, cover, controller.getThumb());
        }
        video.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()
                .build();
        video.setPlayerConfig(playerConfig);
        video.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        video.pause();
    }

    @Override
    public void onDestroy() {
        video.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back first leaves full screen.
        if (!video.onBackPressed()) {
            finish();
        }
    }
}
