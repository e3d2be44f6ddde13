/*
 * Plays a TV channel's live stream and lets the user pick a day and a past show to replay.
 * onCreate reads the channel id, title, stream url and thumbnail from the launching intent, builds
 * the two lists and fetches the channel's schedule. The response fills the day list and selects
 * its last entry, relabelled "今天", whose shows then fill the show list. Tapping a day swaps which
 * show list is displayed. Tapping a show marks it and replays its VOD url in the same player,
 * while the live button restarts the live stream. The days' full flag and the shows' flag drive
 * the highlighting in the two lists, and both playVideo overloads store their controller in one
 * shared field.
 */
package io.dcloud.H51167406.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.TimeShiftBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.DateUtil;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeShiftActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.video)
    IjkVideoView video;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_week)
    RecyclerView rvWeek;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live)
    TextView tvLive;
    /**
     * Channel title and live stream address from the intent, kept so the live button can return
     * from a replay to the live stream.
     */
    String title, url;
    private BaseQuickAdapter<TimeShiftBean.ListBean, BaseViewHolder> adapter_week;
    private BaseQuickAdapter<TimeShiftBean.ListBean.ShowListBean, BaseViewHolder> adapter_live_detail;
    /**
     * Week label of the day treated as today, set when the schedule loads; compared with
     * currentWeek to decide whether show end times are checked.
     */
    private String todayWeek;
    private Integer channelId;
    /**
     * Week label of the day whose shows are listed; set by getDate and by each day click.
     */
    private String currentWeek;
    /**
     * Shows of the selected day; it is replaced by the selected bean's show list before being
     * handed to the show adapter, and show clicks set flags through it.
     */
    private List<TimeShiftBean.ListBean.ShowListBean> dlist = new ArrayList<>();
    private String iv_live;
    /**
     * The last day in the schedule response, which is treated as today.
     */
    private TimeShiftBean.ListBean current_week_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_shift);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // With no "id" extra this is 0, and that 0 is sent as channelId in the schedule request.
        channelId = getIntent().getIntExtra("id", 0);
        // Both adapters must exist before getDate runs, because its callback calls setNewData on
        // each.
        initAdapter();
        getDate();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
        iv_live = getIntent().getStringExtra("imgUrl");
        // The live stream starts at once, without waiting for the schedule to arrive.
        playVideo(title, url, iv_live);
        initClick();
    }

    private void initClick() {
        tvLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(title, url, iv_live);
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Fetches the channel's schedule with a GET keyed by channelId; the lists change only when the
     * response code is 1, and any other code leaves them as they are.
     */
    private void getDate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        OkBase base = OkBaseUtil.getOkBase("get", Constant.URL.Api.tvShowDetail, params);
        finalOkGo.request(base, new Callback<TimeShiftBean>() {
            @Override
            public void onSuccess(TimeShiftBean bean) {
                if (bean.getCode() == 1) {
                    // weekList is replaced rather than filled, and the day click handler loops
                    // over this field, so it sees the new days.
                    weekList = bean.getList();
                    adapter_week.setNewData(weekList);
                    if (weekList != null && weekList.size() > 0) {
                        // The last day is marked selected, relabelled, and its shows fill the show
                        // list; todayWeek and currentWeek both take the same label string, so the
                        // show adapter applies its end-time check to this day.
                        current_week_bean = weekList.get(weekList.size() - 1);
                        current_week_bean.setFull(true);
                        current_week_bean.setWeek("今天");
                        todayWeek = current_week_bean.getWeek();
                        currentWeek = current_week_bean.getWeek();
                        dlist = current_week_bean.getShowList();
                        adapter_live_detail.setNewData(dlist);
                    }
                }
            }
        }, false);
    }

    /**
     * A selected day gets a white background; every other day gets line_color.
     */
    public void setColorOrBg(TextView tv, boolean isFull) {
        if (isFull) {
            tv.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundColor(getResources().getColor(R.color.line_color));
        }
    }

    /**
     * The initial empty list is what adapter_week is constructed with, before the schedule
     * arrives.
     */
    private List<TimeShiftBean.ListBean> weekList = new ArrayList<>();

    private void initAdapter() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        adapter_week = new BaseQuickAdapter<TimeShiftBean.ListBean, BaseViewHolder>(R.layout.item_week, weekList) {
            @Override
            protected void convert(BaseViewHolder helper, TimeShiftBean.ListBean item) {
                helper.setText(R.id.tv_week, item.getWeek());
                helper.setText(R.id.tv_date, item.getData());
                TextView tvWeek = helper.getView(R.id.tv_week);
                setColorOrBg(tvWeek, item.isFull());
                helper.setOnClickListener(R.id.ll_week, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the tapped day full and every other day not full by comparing week
                        // labels; a day whose label is null throws here and is marked full in the
                        // catch.
                        for (TimeShiftBean.ListBean b : weekList) {
                            try {
                                if (b.getWeek().equals(item.getWeek())) {
                                    b.setFull(true);
                                } else {
                                    b.setFull(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                b.setFull(true);
                            }
                        }
                        currentWeek = item.getWeek();
                        dlist = item.getShowList();
                        adapter_live_detail.setNewData(dlist);
                        // Redraws every day row so both the old and the new selection update their
                        // backgrounds.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvWeek.setLayoutManager(new LinearLayoutManager(mContext));
        rvWeek.setAdapter(adapter_week);

        // initClick later replaces this listener with one that calls finish, which has the same
        // effect.
        llBack.setOnClickListener(this);

        adapter_live_detail = new BaseQuickAdapter<TimeShiftBean.ListBean.ShowListBean, BaseViewHolder>(R.layout.item_shift_item, dlist) {
            @Override
            protected void convert(BaseViewHolder helper, TimeShiftBean.ListBean.ShowListBean item) {
                helper.setText(R.id.tv_time, item.getShowStarttime());
                helper.setText(R.id.tv_title, item.getShowName());
                // The flagged (selected) show's button gets the cdcd colour; every other show gets
                // the gradient drawable.
                helper.setBackgroundRes(R.id.tv_play, item.isFlag() ? R.color.cdcd : R.drawable.shape_gradient);
                // The two labels are compared by reference, and both come from the same bean in
                // getDate, so this holds while the today entry is selected. If CompareTime returns
                // true the row reads 回看; otherwise it reads 暂无 and returns before a listener is
                // attached.
                if (todayWeek == currentWeek) {
                    if (new DateUtil().CompareTime(item.getShowEndtime())) {
                        helper.setText(R.id.tv_play, "回看");
                    } else {
                        // not yet available: no click handling for this item
                        helper.setText(R.id.tv_play, "暂无");
                        return;
                    }
                } else {
                    helper.setText(R.id.tv_play, "回看");
                }
                TextView tv_play = helper.getView(R.id.tv_play);

                helper.setOnClickListener(R.id.tv_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clears the flag on every show of every day first, so at most one show
                        // across the whole schedule remains marked.
                        for (TimeShiftBean.ListBean l : weekList) {
                            List<TimeShiftBean.ListBean.ShowListBean> lis = l.getShowList();
                            for (TimeShiftBean.ListBean.ShowListBean ll2 : lis) {
                                ll2.setFlag(false);
                            }
                        }

                        // Then marks only the tapped show in the current day's list, matching it
                        // with equals.
                        for (TimeShiftBean.ListBean.ShowListBean b : dlist) {
                            if (item.equals(b)) {
                                b.setFlag(true);
                            } else {
                                b.setFlag(false);
                            }
                        }
                        // Plays only when the button reads 回看, then redraws the rows so the new
                        // selection background appears.
                        if (tv_play.getText().toString().equals("回看")) {
                            playVideo(item);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        rvLive.setAdapter(adapter_live_detail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Live playback: stops any current playback, sets the url and scale 1, and installs a fresh
     * controller in live mode. The thumbnail is loaded only for a non-empty image url, then
     * playback starts with MediaCodec enabled.
     */
    private void playVideo(String title, String url, String iv_live) {
        FLog.e(title + "播放地址：" + url);
        video.release();
        video.setUrl(url);
        video.setScreenScale(1);
        tvLiveName.setText(title);
        controller = new StandardVideoController(mContext);
        controller.setLive();
        video.setTitle(title);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        if (!TextUtils.isEmpty(iv_live)) {
            GlideUtil.intoDefault(mContext, iv_live, controller.getThumb());
        }
        video.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()
                .build();
        video.setPlayerConfig(playerConfig);
        video.start();
    }

    private String url_live;
    private String title_live;
    private StandardVideoController controller;

    /**
     * Replay of one show follows the live path but uses the show's VOD url and name, skips live
     * mode and loads the thumbnail without the empty check; a null item is ignored.
     */
    private void playVideo(TimeShiftBean.ListBean.ShowListBean item) {
        if (item == null) return;
        url_live = item.getChannelVodUrl();
        title_live = item.getShowName();
        video.release();
        video.setUrl(url_live);
        tvLiveName.setText(title_live);
        controller = new StandardVideoController(mContext);
        // The player title is still the channel title, while the show name goes to tvLiveName.
        video.setTitle(title);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.intoDefault(mContext, iv_live, controller.getThumb());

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
        // Playback pauses when the activity leaves the foreground and the player is released in
        // onDestroy.
        video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        video.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * True while the screen is in landscape; it decides what the back key does.
     */
    private boolean isfull = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the current resources, not from newConfig. Portrait shows the
        // status bar placeholder, and landscape hides it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
            isfull = false;
        } else {
            mViewStatusBarPlace.setVisibility(View.GONE);
            isfull = true;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key goes to the player; in portrait it closes the activity.
        if (isfull) {
            video.onBackPressed();
        } else {
            finish();
        }
    }
}
