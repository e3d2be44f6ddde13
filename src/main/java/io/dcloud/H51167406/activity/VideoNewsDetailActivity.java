/*
 * Plays one video news item per calendar day. On start, getLastData fetches the newest item, plays
 * it and opens the calendar on its publish date through initCalendar. Picking a day builds a
 * zero-padded year-month-day string and getData fetches and plays that day's item. The arrow
 * buttons and paging only move the calendar and its label. currDate follows the date of the item
 * that loaded last, and the player is paused in onPause and released in onDestroy.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.weiget.CalendarView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.VideoDetailBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.TimeUtli;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class VideoNewsDetailActivity extends BaseActivity {

    TextView tv_time;
    CalendarView calendar;
    IjkVideoView video;
    ImageView ivPrev;
    ImageView next;
    TextView tvTitle;
    LinearLayout llBack;
    /**
     * Date of the item currently loaded; set from the newest item's publish time in initCalendar
     * and from the picked day after a successful getData.
     */
    Date currDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_news_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        calendar.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean dateBean) {
                //点击的时候出现的日期
                DecimalFormat formaterMonth = new DecimalFormat("00");//月份小于10前面补0
                DecimalFormat formaterDay = new DecimalFormat("00");//天小于10前面补0
                String month = formaterMonth.format(dateBean.getSolar()[1]);
                String day = formaterDay.format(dateBean.getSolar()[2]);
                getData(dateBean.getSolar()[0] + "-" + month + "-" + day);
                tv_time.setText(dateBean.getSolar()[0] + "-" + month + "-" + day);
            }
        });
        calendar.setOnPagerChangeListener(new OnPagerChangeListener() {

            @Override
            public void onPagerChanged(int[] date) {

                //滑动时候出现的时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
                Date d = TimeUtli.strToDateLong(date[0] + "-" + date[1] + "-" + date[2]);


                // Paging only relabels tv_time with the page's year, month and day unpadded, for
                // example month 3 as "3"; it requests no video.
                tv_time.setText(date[0] + "-" + date[1] + "-" + date[2]);
            }
        });
        // Loads the newest item first; its publish time then sets up the calendar.
        getLastData();

        //上月
        ivPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the calendar one month back; no video is requested until a day is picked.
                calendar.lastMonth();
            }
        });
        //下月
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                calendar.nextMonth();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * 获取视频播放详情
     */
    private void getData(String time) {
        HashMap<String, Object> params = new HashMap<>();
        // The zero-padded year-month-day string built in onSingleChoose.
        params.put("dateStr", time);
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.getVodDetailByDate, params);
        finalOkGo.request(request, new Callback<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean data) {

                if (data.getCode() == 1) {

                    playVideo(data.getData().getCaseVideoUrl(),
                            data.getData().getCasePic(), data.getData().getCaseTitle());
                    // currDate follows the picked day only when that day has an item; otherwise
                    // the current video keeps playing and a toast says the date has no on-demand
                    // news.
                    currDate = TimeUtli.strToDateLong(time);
                } else {
                    FToast.show(mContext, "当前日期没有可点播的新闻");
                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);

            }
        }, true);
    }


    /**
     * 播放视频
     *
     * @param url
     */
    private void playVideo(String url, String imageUrl, String title) {

        FLog.d("开始播放============");
        tvTitle.setText(title);
        // The previous stream is released before the new URL is set, so picking another day
        // replaces what is playing.
        video.release();
        video.setUrl(url);
        video.setScreenScale(3);
        // A new controller for each item, with the cover stretched to fill the thumbnail.
        StandardVideoController controller = new StandardVideoController(mContext);
        GlideUtil.intoDefault(mContext, imageUrl, controller.getThumb());
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        video.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                //开启硬件解码
                .enableMediaCodec()
                .build();
        video.setPlayerConfig(playerConfig);
        // Playback starts as soon as an item is loaded, using the config with MediaCodec decoding
        // set just before.
        video.start();


    }

    @Override
    public void onDestroy() {
        // Frees the player before the activity's own teardown.
        video.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than releases, so the same view and URL stay set when the screen comes
        // back.
        video.pause();
    }

    //首次获取最新日期
    private void getLastData() {
        HashMap<String, Object> params = new HashMap<>();
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.lastVodDetail, params);
        finalOkGo.request(request, new Callback<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean data) {

                if (data.getCode() == 1) {

                    playVideo(data.getData().getCaseVideoUrl(),
                            data.getData().getCasePic(), data.getData().getCaseTitle());
                    // initCalendar runs only here, after the newest item loads, so the calendar
                    // opens on that item's month with its day selected.
                    initCalendar(data.getData().getPublishTime());

                } else {
                    FToast.show(mContext, data.getMsg());
                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);

            }
        }, true);
    }

    private void initCalendar(String time) {
        // The publish time is parsed once; the range 1900.1 to 2999.12 bounds paging, the first
        // page takes the "yyyy.MM" form and the selected day the "yyyy.MM.dd" form of the same
        // date.
        currDate = TimeUtli.strToDateLong(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy.MM.dd");
        FLog.d("time==" + time);
        tv_time.setText(time);
        calendar.setStartEndDate("1900.1", "2999.12")
                .setInitDate(sdf.format(currDate))
                .setSingleDate(sdfs.format(currDate))
                .init();
    }


}
