/*
 * Plays a video programme and lets the user pick among its items. onCreate binds the views and
 * builds an adapter whose layout depends on the vodType intent extra; getData then fetches the
 * programme by subjectId. On success the header texts are filled, the items are added to caseList,
 * and the first item is played and highlighted. The adapter and setCheck share caseList, and every
 * item reuses the one IjkVideoView: playVideo releases it, reconfigures it and starts the new URL.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.CaseInfoListBean;
import io.dcloud.H51167406.bean.RoundCornerImageView;
import io.dcloud.H51167406.bean.vodDetailBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MoviePlayDetailActivity extends BaseActivity {
    LinearLayout llBack;
    IjkVideoView video;
    TextView tvVideoTitle;
    TextView tvSource;
    TextView tvJuji;
    TextView tvJianjie;
    RecyclerView rvJuJi;
    /**
     * Stays null unless vodType is "1" or "2"; getData and setCheck call it afterwards, so callers
     * must pass one of those two values.
     */
    private BaseQuickAdapter<CaseInfoListBean, BaseViewHolder> adapter;
    private ArrayList<CaseInfoListBean> caseList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_play_detail);
        setImmersiveStatusBar(true,getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        // initAdapter runs before getData so that the adapter exists when the response arrives and
        // fills caseList.
        initAdapter();
        getData();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initAdapter() {
        // Type "1" shows each item as an image card with title and subtitle, two per row; type "2"
        // shows numbered buttons, eight per row.
        if (getIntent().getStringExtra("vodType").equals("1")){
            adapter = new BaseQuickAdapter<CaseInfoListBean, BaseViewHolder>(R.layout.item_juji2, caseList) {
                @Override
                protected void convert(final BaseViewHolder helper, final CaseInfoListBean item) {
                    RoundCornerImageView iv_media = helper.getView(R.id.iv_media);

                    iv_media.setBorder(SizeUtils.dp2px(5), SizeUtils.dp2px(1),
                            getResources().getColor(R.color.line_color));

                    GlideUtil.intoDefault(mContext, item.getCasePic(), iv_media, item.getCaseId()+"");

                    helper.setText(R.id.tv_title, item.getCaseTitle());
                    helper.setText(R.id.tv_source, item.getCaseSubtitle());

                    // Both texts switch to theme_color for the selected item and to white
                    // otherwise, so a rebind after setCheck moves the highlight.
                    helper.setTextColor(R.id.tv_title,item.isIscheck()?getResources().getColor(R.color.theme_color)
                            :getResources().getColor(R.color.white));

                    helper.setTextColor(R.id.tv_source,item.isIscheck()?getResources().getColor(R.color.theme_color)
                            :getResources().getColor(R.color.white));

                    helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read when the row is clicked; setCheck moves the
                            // highlight there, and playVideo switches to that item's URL.
                            setCheck(helper.getAdapterPosition());
                            playVideo(item.getCaseVideoUrl());

                        }
                    });
                }
            };
            rvJuJi.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvJuJi.setAdapter(adapter);
            tvJuji.setText("系列列表");
        }else if (getIntent().getStringExtra("vodType").equals("2")){
            adapter = new BaseQuickAdapter<CaseInfoListBean, BaseViewHolder>(R.layout.item_juji, caseList) {
                @Override
                protected void convert(final BaseViewHolder helper, final CaseInfoListBean item) {
                    // The label is the position plus one, added before the string concatenation:
                    // position 2 gives (2+1)+"" = "3", so the first button reads "1".
                    helper.setText(R.id.tv_num,helper.getAdapterPosition()+1+"");
                    helper.setBackgroundRes(R.id.tv_num,item.isIscheck()?R.drawable.shape_juji_red:R.drawable.shape_juji_grey);
                    helper.setTextColor(R.id.tv_num,item.isIscheck()?getResources().getColor(R.color.theme_color):getResources().getColor(R.color.grey));
                    helper.setOnClickListener(R.id.tv_num, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setCheck(helper.getAdapterPosition());
                            playVideo(item.getCaseVideoUrl());
                        }
                    });
                }
            };
            rvJuJi.setLayoutManager(new GridLayoutManager(mContext, 8));
            rvJuJi.setAdapter(adapter);
            tvJuji.setText("剧集");
        }

    }

    private void getData(){
        HashMap<String,Object> map = new HashMap<>();
        // subjectId comes from the launching intent and is the only entry in the request map,
        // which is sent with method "get" to the vodDetail endpoint.
        map.put("subjectId", getIntent().getStringExtra("subjectId"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodDetail, map);
        finalOkGo.request(okBase, new Callback<vodDetailBean>(){
            @Override
            public void onSuccess(vodDetailBean bean) {
                // A code of 1 means success; any other code shows the server's msg as a toast and
                // fills nothing.
                if(bean.getCode() == 1){
                    tvVideoTitle.setText(bean.getData().getVodTitle());
                    tvSource.setText(bean.getData().getVodSource());
                    // The intro is parsed as HTML only when it is non-empty, so an empty intro
                    // keeps the layout's own text.
                    if (!TextUtils.isEmpty(bean.getData().getVodIntro()))
                    tvJianjie.setText(Html.fromHtml(bean.getData().getVodIntro()));
                    if (bean.getData().getCaseList() != null)
                    caseList.addAll(bean.getData().getCaseList());
                    adapter.setNewData(caseList);
                    // With three items, for example, item 0 starts playing and setCheck(0)
                    // highlights it; an empty or missing list plays nothing.
                    if(bean.getData().getCaseList()!=null&&bean.getData().getCaseList().size()>0) {
                        playVideo(bean.getData().getCaseList().get(0).getCaseVideoUrl());
                        setCheck(0);
                    }
                } else {
                    FToast.show(MoviePlayDetailActivity.this.mContext,bean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }

        },true);
    }

    private void playVideo(String url) {

        // Releasing first tears down the previous playback, so the view can be reconfigured and
        // restarted with the new URL.
        video.release();
        video.setUrl(url);
        video.setScreenScale(3);

        // A fresh controller is attached on every call, with its thumbnail stretched to fill the
        // player.
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);

        video.setVideoController(controller);

        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()// 开启硬解码
                .build();
        video.setPlayerConfig(playerConfig);

        video.start();
    }

    @Override
    public void onDestroy() {
        // Releases the player before the activity is torn down, so playback does not outlive the
        // screen.
        video.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        video.pause();
    }


    /**
     * Marks exactly the item at position as selected and clears the rest: for four items and
     * position 2, items 0, 1 and 3 become false and item 2 true. A position outside the list, such
     * as -1 from getAdapterPosition on a detached holder, clears every flag. notifyDataSetChanged
     * then rebinds all rows so their colours follow the flags.
     */
    private void setCheck(int position) {
        for (int i = 0; i < caseList.size(); i++) {
            if (i == position)caseList.get(i).setIscheck(true);
            else caseList.get(i).setIscheck(false);
        }
        adapter.notifyDataSetChanged();
    }
}
