/*
 * Shows one subject's entries and plays them one at a time. onCreate binds the views, builds the
 * list adapter and then requests the subject. The response fills caseList, which is the adapter's
 * own backing list, and starts entry 0 through play. play is the one path into the player: it
 * records the index in playing, redraws the list so the row colours follow it, and rebuilds the
 * player for the entry's URL and cover, falling back to the subject poster held in vodPic. The
 * activity lifecycle pauses the player on pause and releases it on destroy.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import io.dcloud.H51167406.bean.CaseInfoListBean;
import io.dcloud.H51167406.bean.vodDetailBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plays one video / film subject (MoreMediaActivity, extras "SubjectId" and "title"): loads the
 * subject (media/vodDetail), plays its first entry and lists the entries; tapping one plays it.
 */
public class TvPlayActivity extends BaseActivity {

    LinearLayout llBack;
    TextView tvTitle;
    IjkVideoView video;
    TextView tvVideoTitle;
    TextView tvSource;
    RecyclerView rvCase;
    private BaseQuickAdapter<CaseInfoListBean, BaseViewHolder> adapter;
    /**
     * Passed to the adapter in initAdapter and refilled in place by getData, so the adapter and
     * play read the same entries.
     */
    private ArrayList<CaseInfoListBean> caseList = new ArrayList<>();
    /**
     * Subject poster, used as the player's cover.
     */
    private String vodPic;
    /**
     * Index in caseList of the entry in the player, -1 before one plays.
     */
    private int playing = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_play);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        video = (IjkVideoView) findViewById(R.id.video);
        tvVideoTitle = (TextView) findViewById(R.id.tv_video_title);
        tvSource = (TextView) findViewById(R.id.tv_source);
        rvCase = (RecyclerView) findViewById(R.id.rv_case);

        tvTitle.setText(getIntent().getStringExtra("title"));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before getData, because the response handler calls adapter.setNewData and play,
        // and both need the adapter.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<CaseInfoListBean, BaseViewHolder>(R.layout.item_tv_play_case, caseList) {
            @Override
            protected void convert(final BaseViewHolder helper, CaseInfoListBean item) {
                helper.setText(R.id.tv_title, item.getCaseTitle());
                helper.setText(R.id.tv_source, item.getCaseSubtitle());
                // The entry in the player is drawn in the theme colour.
                helper.setTextColor(R.id.tv_title, helper.getAdapterPosition() == playing
                        ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.black_font));
                // The position is read when the row is tapped, not when it was bound, so a
                // recycled holder plays the row it shows now.
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(helper.getAdapterPosition());
                    }
                });
            }
        };
        rvCase.setLayoutManager(new LinearLayoutManager(mContext));
        rvCase.setAdapter(adapter);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", getIntent().getStringExtra("SubjectId"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodDetail, map);
        finalOkGo.request(okBase, new Callback<vodDetailBean>() {
            @Override
            public void onSuccess(vodDetailBean bean) {
                // Only code 1 with data counts as a result; any other answer just shows the server
                // message and leaves the list and player as they were.
                if (bean.getCode() == 1 && bean.getData() != null) {
                    // The extra title wins; the subject's own title fills in when it is missing.
                    if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                        tvTitle.setText(bean.getData().getVodTitle());
                    }
                    tvSource.setText(bean.getData().getVodSource());
                    vodPic = bean.getData().getVodPic();
                    // Cleared before refilling, so a repeated load replaces the entries instead of
                    // appending to them.
                    caseList.clear();
                    if (bean.getData().getCaseList() != null) {
                        caseList.addAll(bean.getData().getCaseList());
                    }
                    adapter.setNewData(caseList);
                    // With no entries nothing is played, and the header falls back to the subject
                    // title.
                    if (caseList.size() > 0) {
                        play(0);
                    } else {
                        tvVideoTitle.setText(bean.getData().getVodTitle());
                        FToast.show(mContext, "暂无视频");
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }

    /**
     * Plays caseList[position] with a fresh controller and marks it in the list.
     */
    private void play(int position) {
        // Also guards the tap path: getAdapterPosition gives -1 for a holder that is no longer in
        // the list, which returns here without touching the player.
        if (position < 0 || position >= caseList.size()) {
            return;
        }
        CaseInfoListBean item = caseList.get(position);
        playing = position;
        tvVideoTitle.setText(item.getCaseTitle());
        // Redraws every row, so the entry played before loses the theme colour and this one gains
        // it.
        adapter.notifyDataSetChanged();

        // Stops and frees the previous entry's player before the new URL is set.
        video.release();
        video.setUrl(item.getCaseVideoUrl());
        video.setTitle(item.getCaseTitle());
        video.setScreenScale(3);
        // A new controller for each entry, so its thumbnail shows this entry's cover and not the
        // last one's.
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        // Example: an entry with an empty casePic shows the subject poster; if both are empty,
        // nothing is loaded into the thumbnail.
        String cover = TextUtils.isEmpty(item.getCasePic()) ? vodPic : item.getCasePic();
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
        // Pauses playback when the screen leaves the foreground.
        video.pause();
    }

    @Override
    public void onDestroy() {
        // Frees the player before the activity is torn down.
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
