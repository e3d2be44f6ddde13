/*
 * Plays a paged list of audio entries fetched over HTTP for one subject id, with a spinning disc,
 * a swinging needle, scrolling lyrics and a seek bar. onCreate binds the views, wires the clicks
 * and the list adapter, creates one IjkMediaPlayer and calls getData. When the first page loads
 * with data, getData starts playback at entry 0. Each track then starts in prevAndnextplaying,
 * which resets the player, shows the artwork, starts a polling thread whose positions reach the
 * handler, rebuilds the animations, marks the playing row and asks for audio focus. Track changes
 * come from setBtnMode for buttons and list taps, or from setPlayMode when a track completes. Both
 * methods read the shared position and playMode, and setBtnMode also needs buttonWitch to be set
 * first.
 */
package io.dcloud.H51167406.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.CaseInfoListBean;
import io.dcloud.H51167406.bean.CaseInfoListData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.H51167406.statusbar.StatusBarUtil;
import io.dcloud.sxys.view.lrcview.LrcView;
import io.dcloud.sxys.view.util.AudioFocusManager;
import io.dcloud.sxys.view.util.BlurUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.MergeImage;
import io.dcloud.sxys.view.util.TimeUtli;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements View.OnClickListener so the player buttons and the list toggles share the one onClick
 * dispatcher, which switches on the view id.
 */
public class MusicListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.music_bg_imgv)
    ImageView musicBgImgv;
    @BindView(R.id.music_needle_imag)
    ImageView musicNeedleImag;
    @BindView(R.id.music_disc_imagv)
    ImageView musicDiscImagv;
    @BindView(R.id.music_relativelayout)
    RelativeLayout musicRelativelayout;
    @BindView(R.id.lrcView)
    LrcView lrcView;
    @BindView(R.id.music_titleTv)
    TextView musicTitleTv;
    @BindView(R.id.music_artistTv)
    TextView musicArtistTv;
    @BindView(R.id.music_linlayout)
    LinearLayout musicLinlayout;
    @BindView(R.id.music_currentTv)
    TextView musicCurrentTv;
    @BindView(R.id.music_seekbar)
    SeekBar musicSeekbar;
    @BindView(R.id.music_totalTv)
    TextView musicTotalTv;
    @BindView(R.id.music_play_btn_loop_img)
    ImageView musicPlayBtnLoopImg;
    @BindView(R.id.music_prev_imgv)
    ImageView musicPrevImgv;
    @BindView(R.id.music_pause_imgv)
    ImageView musicPauseImgv;
    @BindView(R.id.music_next_imgv)
    ImageView musicNextImgv;
    @BindView(R.id.iv_music_play_btn_list)
    ImageView musicPlayBtnList;
    @BindView(R.id.ll_music_list_btn)
    LinearLayout llMusicListBtn;
    @BindView(R.id.rl_music_list)
    RecyclerView rlMusicList;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_music_list)
    LinearLayout llMusicList;
    @BindView(R.id.ll_music_play)
    LinearLayout llplay;
    @BindView(R.id.srl_music)
    SwipeRefreshLayout srlMusic;
    @BindView(R.id.rl_music)
    RelativeLayout rlMusic;
    /**
     * Comes from the launching intent's extras and is sent as the subjectId request parameter; it
     * stays null when the extras lack that key.
     */
    private String SubjectId;
    /**
     * Built in initAdapter over listContent; getData passes the same list back through setNewData
     * after each page.
     */
    BaseQuickAdapter<CaseInfoListBean, BaseViewHolder> dataAdapter;
    /**
     * The one list behind both the adapter and playback: page 1 clears it, later pages append to
     * it, and position indexes into it.
     */
    private ArrayList<CaseInfoListBean> listContent = new ArrayList<>();
    /**
     * One player for the whole activity life: each track reuses it after reset(), and onDestroy
     * releases it.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Index of the playing entry in listContent; a list tap in sequential mode briefly stores one
     * less than the tapped row before setBtnMode steps it forward.
     */
    private java.lang.Integer position = 0;
    /**
     * The newest poller; an older MusicThread leaves its loop once this field points to a newer
     * one.
     */
    MusicThread musicThread;
    /**
     * Cleared at each track start and set in onDestroy; the polling loop checks it before each
     * two-second wait.
     */
    private boolean isStop;
    /**
     * Only its value modulo 3 matters: 1 gives single loop, 2 random and 0 sequential.
     */
    private int loopClicks = 0;//loopClicks记录播放模式，3种
    private int playMode = 0;//0顺序播放，1单曲循环，2随机播放
    /**
     * Must be set just before setBtnMode is called; in sequential mode any value other than 1 or 2
     * makes setBtnMode do nothing. The value is kept after the call.
     */
    private int buttonWitch = 0;//1上一首，2下一首
    /**
     * Stays null until the first track starts or the first click arrives, and both paths build it
     * before pause() or resume() is used.
     */
    private ObjectAnimator objectAnimator = null; //唱片动画
    /**
     * Lowers the needle onto the disc, from -25 to 0 degrees, after a 500 ms delay.
     */
    private RotateAnimation rotateAnimation = null;
    /**
     * Lifts the needle off the disc, from 0 to -25 degrees, with no delay.
     */
    private RotateAnimation rotateAnimation2 = null;
    /**
     * One-based page number sent to the server; load-more raises it, refresh resets it, and a
     * failed page steps it back.
     */
    private int pageNoNum = 1;

    /**
     * Message.what carries the playback position in milliseconds from MusicThread, so the message
     * has no other payload. The seek bar, the lyrics and the elapsed label are therefore updated
     * only here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Progress and max share one unit, because onPrepared sets the seek bar max to the
            // duration in milliseconds.
            musicSeekbar.setProgress(msg.what);
            lrcView.updateTime(msg.what);
            String sRecTime = formatTime(msg.what);
            musicCurrentTv.setText(sRecTime);
        }
    };

    @SuppressLint("SimpleDateFormat")
    private String formatTime(int time) {      //计算时长
        Date date = new Date(time);
        return new SimpleDateFormat("mm:ss").format(date);
    }

    /**
     * Formats the total length shown once the track is prepared; formatTime handles the running
     * elapsed label.
     */
    private static String getMusicTime(int ms) {
        return TimeUtli.millis2String(ms, new SimpleDateFormat("mm:ss"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        // Must run before any bound field is used, because GoneStatus, initClick and initAdapter
        // all touch views.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(MusicListActivity.this, rlMusic);
        GoneStatus();
        initClick();
        initAdapter();
        // Created before getData, because a successful first page calls prevAndnextplaying on this
        // player right away.
        mediaPlayer = new IjkMediaPlayer();
        Bundle bundle = getIntent().getExtras();
        if (!(bundle.isEmpty()) && bundle != null) {
            this.SubjectId = bundle.getString("SubjectId");
            // The seek listener is attached only when extras are present, so without them the bar
            // moves with playback but dragging it does not seek.
            this.musicSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // setProgress from the handler also fires this callback with fromUser false;
                    // without the check every poll would seek the player to where it already is.
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                        lrcView.updateTime(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        // Runs whether or not extras were found, so the request may carry a null subjectId.
        getData();
    }

    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<CaseInfoListBean, BaseViewHolder>(R.layout.item_music_list, listContent) {
            @Override
            protected void convert(BaseViewHolder helper, CaseInfoListBean item) {
                helper.setText(R.id.tv_title, item.getCaseTitle());
                helper.setText(R.id.tv_sub, item.getCaseSubtitle());
                ImageView ivmedia = helper.getView(R.id.iv_media);
                if (!TextUtils.isEmpty(item.getCasePic())) {
                    GlideUtil.intoDefault(mContext, item.getCasePic(), ivmedia);
                }
                // The flag is set by setCheck, which marks only the playing row, so exactly that
                // title takes the theme colour.
                if (item.isIscheck()) {
                    helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.theme_color));
                } else {
                    helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.black_font));
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Store one less than the tapped row, because the "next" step in
                        // setBtnMode adds one back. In sequential mode the tapped row therefore
                        // plays: tapping row 0 stores -1, and the next step turns it into 0.
                        // Single loop replays position as it is, so it stores the tapped row.
                        position = helper.getAdapterPosition() - (playMode == 1 ? 0 : 1);
                        // Selects the next-track branch of setBtnMode, which turns the stored
                        // index back into the tapped row.
                        buttonWitch = 2;
                        setBtnMode();
                    }
                });
            }
        };
        rlMusicList.setLayoutManager(new LinearLayoutManager(mContext));
        rlMusicList.setAdapter(dataAdapter);
        srlMusic.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlMusic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads page 1; on success getData clears the list and
                // restarts playback at entry 0.
                pageNoNum = 1;
                getData();
            }
        });
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises the page by one before requesting it; getData lowers it again if the
                // request fails.
                pageNoNum = ++pageNoNum;
                getData();
            }
        });

    }

    private void initClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        musicPauseImgv.setOnClickListener(this);
        musicPrevImgv.setOnClickListener(this);
        musicNextImgv.setOnClickListener(this);
        musicPlayBtnLoopImg.setOnClickListener(this);
        llMusicListBtn.setOnClickListener(this);
        llDown.setOnClickListener(this);//倒下列表事件
        lrcView.setOnPlayClickListener(new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                // Seeks to the tapped lyric line's time in milliseconds; the seek bar and label
                // catch up on the next poll.
                mediaPlayer.seekTo((int) time);
                return true;
            }
        });
    }

    /**
     * Starts one track from scratch. On a setup exception it shows a toast, restores the play icon
     * and returns early, so the list panel stays as it is, no row is marked and no focus is
     * requested.
     */
    private void prevAndnextplaying(CaseInfoListBean bean) {
        isStop = false;
        // Puts the player back in the idle state so that setDataSource is accepted for the new
        // URL.
        mediaPlayer.reset();
        musicTitleTv.setText(bean.getCaseTitle());
        musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_pause);
        // With a picture URL, Glide loads the bitmap asynchronously; the callback shows a blurred
        // copy as the background and the picture merged into the disc. Without one, the app icon
        // fills both roles right away.
        if (bean.getCasePic() != null) {
            Glide.with(mContext).asBitmap().load(bean.getCasePic()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap newBitmap = BlurUtil.doBlur(resource, 10, 5);
                    musicBgImgv.setImageBitmap(newBitmap);
                    Bitmap playBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.play_page_disc);
                    Bitmap cover = MergeImage.mergeThumbnailBitmap(playBitmap, resource);
                    musicDiscImagv.setImageBitmap(cover);
                }
            });
        } else {
            Bitmap MainLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
            musicBgImgv.setImageBitmap(MainLogo);
            Bitmap playBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.play_page_disc);
            Bitmap cover = MergeImage.mergeThumbnailBitmap(playBitmap, MainLogo);
            musicDiscImagv.setImageBitmap(cover);
        }
        try {
            HashMap<String, String> options = new HashMap<>();
            options.put("sss", "sss");
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0L);
            String url = bean.getCaseVideoUrl();
            mediaPlayer.setDataSource(url);
            // Preparation runs in the background, so the duration is only known in onPrepared,
            // which then sets the total label and the seek bar max.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    FLog.d("长度===1111==" + iMediaPlayer.getDuration());
                    // 获取歌曲总时长
                    musicTotalTv.setText(getMusicTime((int) mediaPlayer.getDuration()));
                    // 给SeekBar.设置最大值
                    musicSeekbar.setMax((int) mediaPlayer.getDuration());
                }
            });
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // Advances only when the player reports it has stopped, and picks the
                    // following track by play mode in setPlayMode.
                    if (!mediaPlayer.isPlaying()) {
                        setPlayMode();
                    }
                }
            });
            // The lyrics come from a separate URL carried in the entry's text field.
            lrcView.loadLrcByUrl(bean.getCaseText());
            // Each track starts a fresh poller; reassigning musicThread makes the previous
            // poller's this == musicThread check fail, so it exits.
            musicThread = new MusicThread();
            new Thread(musicThread).start();
            // One full turn every 8 s at constant speed, repeated forever, until it is paused at
            // the next track switch or pause.
            objectAnimator = ObjectAnimator.ofFloat(musicDiscImagv, "rotation", 0.0f, 360.0F);//图片旋转
            objectAnimator.setDuration(8000);//设置动画时间
            objectAnimator.setInterpolator(new LinearInterpolator());//动画时间线性渐变
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//无限重复
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);//循环模式
            objectAnimator.start();

            // Pivots at 30% of the needle's width and 10% of its height, so the needle swings
            // about a point near its top.
            rotateAnimation = new RotateAnimation(-25, 0, Animation.RELATIVE_TO_SELF,
                    0.3f, Animation.RELATIVE_TO_SELF, 0.1f);
            rotateAnimation.setDuration(500);//设置动画持续时间
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(0);                  //设置重复次数
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(500);
            musicNeedleImag.setAnimation(rotateAnimation);
            // Cancelled right after being attached; the needle moves only through the later
            // startAnimation calls in playVoice, stopPlay, onClick and the track switchers.
            rotateAnimation.cancel();

            rotateAnimation2 = new RotateAnimation(0, -25, Animation.RELATIVE_TO_SELF,
                    0.3f, Animation.RELATIVE_TO_SELF, 0.1f);
            rotateAnimation2.setDuration(500);//设置动画持续时间
            rotateAnimation2.setInterpolator(new LinearInterpolator());
            rotateAnimation2.setRepeatCount(0);                  //设置重复次数
            rotateAnimation2.setFillAfter(true);
            // Replaces rotateAnimation as the view's attached animation and is then cancelled the
            // same way.
            musicNeedleImag.setAnimation(rotateAnimation2);
            rotateAnimation2.cancel();

        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
            musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_play);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
            musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_play);
            return;
        }
        // Closes the list panel after a successful start so the player view is showing.
        if (llMusicList.getVisibility() == View.VISIBLE) {
            llMusicList.setVisibility(View.GONE);
        }
        setCheck(position);
        // If focus is granted, playVoice starts the player again, resumes the disc and lowers the
        // needle.
        setMusicAudioManage();
    }

    /**
     * Builds the same disc and needle animations as prevAndnextplaying but does not start the disc
     * or attach the needle. onClick calls it when no track has started yet, so the later pause()
     * and resume() calls find an animator.
     */
    public void setObjectAnimator() {
        objectAnimator = ObjectAnimator.ofFloat(musicDiscImagv, "rotation", 0.0f, 360.0F);//图片旋转
        objectAnimator.setDuration(8000);//设置动画时间
        objectAnimator.setInterpolator(new LinearInterpolator());//动画时间线性渐变
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//无限重复
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);//循环模式


        rotateAnimation = new RotateAnimation(-25, 0, Animation.RELATIVE_TO_SELF,
                0.3f, Animation.RELATIVE_TO_SELF, 0.1f);
        rotateAnimation.setDuration(500);//设置动画持续时间
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(0);                  //设置重复次数
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(500);
        rotateAnimation.cancel();

        rotateAnimation2 = new RotateAnimation(0, -25, Animation.RELATIVE_TO_SELF,
                0.3f, Animation.RELATIVE_TO_SELF, 0.1f);
        rotateAnimation2.setDuration(500);//设置动画持续时间
        rotateAnimation2.setInterpolator(new LinearInterpolator());
        rotateAnimation2.setRepeatCount(0);                  //设置重复次数
        rotateAnimation2.setFillAfter(true);
        rotateAnimation2.cancel();
    }

    /**
     * Picks the track after a completion by playMode. Sequential wraps from the last index to 0,
     * single loop replays position, and random picks any index. Each branch resets the player,
     * pauses the disc and lifts the needle before restarting.
     */
    private void setPlayMode() {
        if (playMode == 0) {//顺序播放
            if (position == listContent.size() - 1) {
                position = 0;
                mediaPlayer.reset();
                objectAnimator.pause();
                musicNeedleImag.startAnimation(rotateAnimation2);
                prevAndnextplaying(listContent.get(position));
            } else {
                position = position + 1;
                mediaPlayer.reset();
                objectAnimator.pause();
                musicNeedleImag.startAnimation(rotateAnimation2);
                prevAndnextplaying(listContent.get(position));
            }
        } else if (playMode == 1) {//单曲循环
            mediaPlayer.reset();
            objectAnimator.pause();
            musicNeedleImag.startAnimation(rotateAnimation2);
            prevAndnextplaying(listContent.get(position));
        } else if (playMode == 2) {//随机播放
            double random = Math.random();
            // Math.random() lies in [0, 1), so the index falls in 0..size-1; with 50 entries,
            // 0.734 gives 36. The current track can be picked again.
            position = (int) (random * listContent.size());
            mediaPlayer.reset();
            objectAnimator.pause();
            musicNeedleImag.startAnimation(rotateAnimation2);
            prevAndnextplaying(listContent.get(position));
        }
    }

    private void setBtnMode() {
        // An empty list returns before any index is used, for example a tap on the next button
        // before the first page arrives.
        if (listContent.isEmpty()) {
            return;
        }
        if (playMode == 0) {//顺序播放
            // At the last index, previous steps back one (floored at 0) and next wraps to 0. With
            // 5 entries at index 4, previous gives 3 and next gives 0. With one entry, both give
            // 0.
            if (position == listContent.size() - 1) {
                if (buttonWitch == 1) {
                    position = Math.max(position - 1, 0);
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                } else if (buttonWitch == 2) {
                    position = 0;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                }
            } else if (position == 0) {
                if (buttonWitch == 1) {
                    position = listContent.size() - 1;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                } else if (buttonWitch == 2) {
                    position = position + 1;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                }
            } else {
                if (buttonWitch == 1) {
                    position = position - 1;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                } else if (buttonWitch == 2) {
                    position = position + 1;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                }
            }
        } else if (playMode == 1) {//单曲循环
            mediaPlayer.reset();
            objectAnimator.pause();
            musicNeedleImag.startAnimation(rotateAnimation2);
            prevAndnextplaying(listContent.get(position));
        } else if (playMode == 2) {//随机播放
            double random = Math.random();
            position = (int) (random * listContent.size());
            mediaPlayer.reset();
            objectAnimator.pause();
            musicNeedleImag.startAnimation(rotateAnimation2);
            prevAndnextplaying(listContent.get(position));
        }
    }

    /**
     * Runs on a plain background thread and only reads the player position. It hands each value to
     * the handler, so the views are changed only through handleMessage. It also stops once
     * position leaves the list bounds.
     */
    class MusicThread implements Runnable {
        @Override
        public void run() {
            // Polls the player every 2000 ms, so the seek bar, lyrics and time label can trail
            // playback by up to two seconds. The loop runs while isStop is false and this is
            // still the latest poller, since each track start launches another one.
            while (!isStop && this == musicThread && position < listContent.size()
                    && listContent.get(position) != null) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The player reports milliseconds as a long; the cast fits it into Message.what.
                int index = (int) mediaPlayer.getCurrentPosition();
                handler.sendEmptyMessage(index);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Covers a tap on pause before any track has started, so the animator calls below find an
        // object.
        if (objectAnimator == null) {
            setObjectAnimator();
        }
        switch (v.getId()) {
            case R.id.ll_down:
                llMusicList.setVisibility(View.GONE);
                break;
            case R.id.ll_music_list_btn: //显示列表
                llMusicList.setVisibility(View.VISIBLE);
                break;
            case R.id.music_pause_imgv://播放暂停
                // Toggles on the player's own state. Pausing pauses the disc and lifts the needle;
                // resuming resumes the disc and lowers the needle.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    objectAnimator.pause();
                    musicNeedleImag.startAnimation(rotateAnimation2);
                    musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_play);
                } else {
                    mediaPlayer.start();
                    objectAnimator.resume();
                    musicNeedleImag.startAnimation(rotateAnimation);
                    musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_pause);
                }
                break;
            case R.id.music_prev_imgv://上一首
                buttonWitch = 1;
                setBtnMode();
                break;
            case R.id.music_next_imgv://下一首
                buttonWitch = 2;
                setBtnMode();
                break;
            case R.id.music_play_btn_loop_img://切换播放模式
                // Counts taps: 1 gives single loop, 2 random, 3 sequential and 4 single loop
                // again. The new mode applies at the next track switch or completion.
                loopClicks = loopClicks + 1;
                if (loopClicks % 3 == 1) {
                    Toast.makeText(this, "单曲循环", Toast.LENGTH_SHORT).show();
                    playMode = 1;
                    musicPlayBtnLoopImg.setImageResource(R.mipmap.ic_play_btn_one);
                }
                if (loopClicks % 3 == 2) {
                    Toast.makeText(this, "随机播放", Toast.LENGTH_SHORT).show();
                    playMode = 2;
                    musicPlayBtnLoopImg.setImageResource(R.mipmap.ic_play_btn_shuffle);
                }
                if (loopClicks % 3 == 0) {
                    Toast.makeText(this, "顺序播放", Toast.LENGTH_SHORT).show();
                    playMode = 0;
                    musicPlayBtnLoopImg.setImageResource(R.mipmap.ic_play_btn_loop);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loopClicks = 0;
        // Makes the poller leave its loop at its next check, which can come up to two seconds
        // after the sleep.
        isStop = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Stops and releases the player so its native resources are freed; the activity does not
        // use it after this.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        handler.removeCallbacks(musicThread);
    }

    /**
     * Requests one page of 50 entries for SubjectId. On a result code of 1, page 1 replaces the
     * list and starts playback, while later pages are appended. Any other code or a failed request
     * shows nothing new and rolls back a load-more.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", SubjectId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 50);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowCaseList, map);
        finalOkGo.request(okBase, new Callback<CaseInfoListData>() {
            @Override
            public void onSuccess(CaseInfoListData result) {
                if (result.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listContent.clear();
                    }
                    listContent.addAll(result.getList());
                    dataAdapter.setNewData(listContent);
                    // Playback restarts on every successful page-1 load, including a
                    // pull-to-refresh during playback.
                    if (pageNoNum == 1 && listContent.size() > 0) {
                        // A successful first-page load with data starts playback at the first entry.
                        position = 0;
                        prevAndnextplaying(listContent.get(0));
                    }
                    // Load-more ends once the list holds the server's total; with a total of 120,
                    // that happens after page 3 brings the list to 120.
                    if (listContent.size() == result.getPage().getTotal()) {
                        dataAdapter.loadMoreEnd();
                    } else {
                        dataAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, result.getMsg());
                    // Steps the page back so the next load-more requests the same page; a failed
                    // page 1 only stops the refresh spinner.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        dataAdapter.loadMoreFail();
                    }
                }
                // The spinner is cleared on both success and a non-1 code, and onFailed clears it
                // too.
                srlMusic.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error_Info) {
                super.onFailed(error_Info);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    dataAdapter.loadMoreFail();
                }
                srlMusic.setRefreshing(false);
            }
        }, true);
    }

    /**
     * Sets the flag on the row at pos and clears it everywhere else; a pos outside the list clears
     * every row. The whole list is then redrawn.
     */
    private void setCheck(int pos) {
        for (int i = 0; i < listContent.size(); i++) {
            if (i == pos) {
                listContent.get(i).setIscheck(true);
            } else {
                listContent.get(i).setIscheck(false);
            }
        }
        dataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open list panel; only a press with the panel hidden
        // closes the screen.
        if (llMusicList.getVisibility() == View.VISIBLE) {
            llMusicList.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Requests audio focus again for each track with a new AudioFocusManager; a focus-loss pause
     * callback calls stopPlay.
     */
    private void setMusicAudioManage() {
        AudioFocusManager audioFocusManager = new AudioFocusManager();
        int focusResult = audioFocusManager.requestTheAudioFocus(new AudioFocusManager.AudioListener() {
            @Override
            public void start() {
                FLog.d("start");
            }

            @Override
            public void pause() {
                FLog.d("pause");
                stopPlay();
            }
        });
        // Plays only when the result is 1, which is the value of
        // AudioManager.AUDIOFOCUS_REQUEST_GRANTED; otherwise the player keeps the state it was
        // left in.
        if (focusResult == 1) {
            playVoice();
        }
    }

    /**
     * Same steps as the pause branch of onClick: pause the player and the disc, lift the needle
     * and show the play icon.
     */
    private void stopPlay() {
        mediaPlayer.pause();
        objectAnimator.pause();
        musicNeedleImag.startAnimation(rotateAnimation2);
        musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_play);
    }

    /**
     * Same steps as the resume branch of onClick: start the player, resume the disc, lower the
     * needle and show the pause icon.
     */
    private void playVoice() {
        mediaPlayer.start();
        objectAnimator.resume();
        musicNeedleImag.startAnimation(rotateAnimation);
        musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_pause);
    }

}
