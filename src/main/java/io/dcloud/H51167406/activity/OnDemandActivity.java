/*
 * Fetches on-demand programmes from vodShowMore with typeId "3", ten per page, into one shared
 * list behind a BaseQuickAdapter. Load-more raises pageNoNum before each request, and the callback
 * lowers it again if the request fails, so the next attempt asks for the same page. A tap on a row
 * stores that programme's subjectId in playingId and redraws the list so the row is highlighted.
 * It then rebuilds the player with a new controller for the first entry's URL. The player is
 * paused in onPause and released in onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.MediaBean;
import io.dcloud.H51167406.bean.VodDataListBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 节目点播: the on-demand programmes (media/vodShowMore, typeId 3 "视频") in a paged list under the
 * player. Tapping a programme plays its first entry.
 */
public class OnDemandActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.video)
    IjkVideoView video;
    @BindView(R.id.rv_demand)
    RecyclerView rvDemand;
    /**
     * The rows read from list directly, so getData passes this same list back through setNewData.
     */
    private BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder> adapter;
    /**
     * Page 1 clears this list and later pages append to it, so it holds every page loaded so far.
     */
    private ArrayList<MediaBean.ListBean.VodDataBean> list = new ArrayList<>();
    /**
     * 1-based page number; load-more advances it.
     */
    private int pageNoNum = 1;
    /**
     * Subject id of the programme now in the player, 0 before the first tap.
     */
    private int playingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_demand);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("节目点播");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter has to exist before getData runs, because the callback writes to it.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // convert runs each time a row is bound and reads playingId at that moment, so the
        // notifyDataSetChanged call in play is enough to move the highlight.
        adapter = new BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder>(R.layout.item_on_demand, list) {
            @Override
            protected void convert(BaseViewHolder helper, final MediaBean.ListBean.VodDataBean item) {
                helper.setText(R.id.tv_title, item.getVodTitle());
                // For a subtitle "A" and a source "B" this shows "A  B", with two spaces between
                // them; with no source it shows "A" alone.
                helper.setText(R.id.tv_source, TextUtils.isEmpty(item.getVodSource())
                        ? item.getVodSubtitle() : item.getVodSubtitle() + "  " + item.getVodSource());
                // The programme in the player is drawn in the theme colour.
                helper.setTextColor(R.id.tv_title, item.getSubjectId() == playingId
                        ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.black_font));
                ImageView ivMedia = helper.getView(R.id.iv_media);
                // When the poster URL is empty, no image load is started for this row.
                if (!TextUtils.isEmpty(item.getVodPic())) {
                    GlideUtil.intoDefault(mContext, item.getVodPic(), ivMedia);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(item);
                    }
                });
            }
        };
        rvDemand.setLayoutManager(new LinearLayoutManager(mContext));
        rvDemand.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent. The failure branches lower it
                // again, so a retry asks for the same page.
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("typeId", "3");
        // For example, pageNoNum 3 with pageSizeNum 10 asks for items 21 to 30.
        params.put("pageNoNum", pageNoNum);
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowMore, params);
        finalOkGo.request(okBase, new Callback<VodDataListBean>() {
            @Override
            public void onSuccess(VodDataListBean bean) {
                if (bean.getCode() == 1) {
                    // A first-page response replaces the list and any later page is added to it.
                    if (pageNoNum == 1) {
                        list.clear();
                    }
                    if (bean.getList() != null) {
                        list.addAll(bean.getList());
                    }
                    adapter.setNewData(list);
                    // The end is reached when the loaded count reaches the server total (or a page
                    // comes back empty).
                    if (bean.getPage() == null || list.size() >= bean.getPage().getTotal()
                            || bean.getList() == null || bean.getList().isEmpty()) {
                        // Worked example: with a total of 25, page 3 brings the list to 25, which
                        // reaches the total, so loadMoreEnd is called and no page 4 is requested.
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                    // A failed first page has no load-more state to undo, so only later pages are
                    // rolled back.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Failures at the transport level roll back the same way as a non-1 code.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
            }
        }, true);
    }

    /**
     * Plays the programme's first entry, with the programme's poster as the cover. A programme
     * without entries only shows a toast.
     */
    private void play(MediaBean.ListBean.VodDataBean item) {
        if (item.getCaseInfoList() == null || item.getCaseInfoList().isEmpty()
                || TextUtils.isEmpty(item.getCaseInfoList().get(0).getCaseVideoUrl())) {
            FToast.show(mContext, "暂无视频");
            return;
        }
        // playingId is set before the redraw, so the tapped row turns to the theme colour and the
        // row that was playing returns to black.
        playingId = item.getSubjectId();
        adapter.notifyDataSetChanged();

        // Releasing the player first stops the previous programme before the new URL is set.
        video.release();
        video.setUrl(item.getCaseInfoList().get(0).getCaseVideoUrl());
        video.setTitle(item.getVodTitle());
        video.setScreenScale(3);
        // Each call to play builds a new controller, so the cover and title belong to the
        // programme that was just tapped.
        StandardVideoController controller = new StandardVideoController(mContext);
        // FIT_XY stretches the poster to fill the cover area.
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        if (!TextUtils.isEmpty(item.getVodPic())) {
            GlideUtil.intoDefault(mContext, item.getVodPic(), controller.getThumb());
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
        // Playback pauses whenever the screen leaves the foreground.
        video.pause();
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy so it does not outlive the activity.
        video.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back first leaves full screen.
        if (!video.onBackPressed()) {
            // The activity closes only when the player did not handle Back itself.
            finish();
        }
    }
}
