/*
 * Builds the media tab: a left column of five category labels and a right-hand list whose rows
 * each hold their own nested RecyclerView of TV channels, radio stations, newspapers, TV series or
 * films. onCreateView wires the views, then getData fetches the media home payload. setData
 * reshapes that payload into six fixed slots, and getMoreData fills the film slot with a second
 * request and redraws only that row. Tapping a label scrolls the right-hand list to the matching
 * slot and moves the check mark through setcheck, while row taps open a player, detail or web
 * activity with a Bundle of arguments. One static MediaPlayer is shared by every instance; it is
 * recreated on each onCreateView and stopped through stopPlay whenever the fragment pauses, is
 * hidden or its floating window is closed.
 */
package io.dcloud.H51167406.fragment.media;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.Html5Activity;
import io.dcloud.H51167406.activity.LivePlayActivity;
import io.dcloud.H51167406.activity.MoreMovieActivity;
import io.dcloud.H51167406.activity.MoviePlayDetailActivity;
import io.dcloud.H51167406.activity.RadioPlayActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.ColumnBean;
import io.dcloud.H51167406.bean.MediaBean;
import io.dcloud.H51167406.bean.RoundCornerImageView;
import io.dcloud.H51167406.bean.VodDataListBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.FastScrollLayoutManager;
import io.dcloud.sxys.view.floatview.FloatWindow;
import io.dcloud.sxys.view.util.AudioFocusManager;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SizeUtils;
import io.dcloud.sxys.view.util.SpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses mContext, finalOkGo and startActivitys, which it takes from BaseFragment rather than
 * declaring here.
 */
public class MediaFragments extends BaseFragment {


    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.srl_media)
    SwipeRefreshLayout srlMedia;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;

    /**
     * Left-hand labels. Their order must match the slot layout built by setData, because the click
     * handler turns a label index straight into a row position.
     */
    private List<ColumnBean.ColumnData> listCountry = new ArrayList<>();
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> countryAdapter;

    /**
     * Raw list from the last successful response, replaced wholesale in getData; the adapter shows
     * the reshaped six-slot copy from setData instead.
     */
    List<MediaBean.ListBean> list = new ArrayList<>();
    BaseQuickAdapter<MediaBean.ListBean, BaseViewHolder> adapter;
    /**
     * Each nested adapter field is reassigned every time a matching row is bound, so it only
     * refers to the most recently bound row of that type.
     */
    BaseQuickAdapter<MediaBean.ListBean.channelBean, BaseViewHolder> liveAdapter;
    BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder> RadioAdapter;
    BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder> vodAdapter;
    BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder> vodAdapter2;
    BaseQuickAdapter<MediaBean.ListBean.PaperDataBean, BaseViewHolder> paperAdapter;
    /**
     * Static, so one player is shared across all instances of the fragment. onCreateView releases
     * any earlier player before replacing it, and stopPlay can reach it without an instance.
     */
    static MediaPlayer mPlayer;


    //弹出窗口
    FloatWindow dialog;

    private int position;
    /**
     * Only playRadio uses it, asking for audio focus before playback.
     */
    private AudioFocusManager audioFocusManager = new AudioFocusManager();


    /**
     * Left empty: all loading starts from onCreateView instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_medias, container, false);
        // Binding has to come before any @BindView field is touched, which is why it precedes the
        // helper calls below.
        ButterKnife.bind(this, inflate);
        tvTitle.setText("媒体");
        llBack.setVisibility(View.GONE);
        initClick();
        // initAdapter must run before getData, because the response callback calls
        // adapter.setNewData and adapter is only assigned in initAdapter.
        initAdapter();
        getData();
        initDialog();
        // Frees the native resources of the player left by an earlier view before the static
        // reference is overwritten.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        return inflate;
    }

    private void initClick() {
        // Back-to-top button: it scrolls the media list to its first row and hides itself. The
        // scroll listener set up in initAdapter shows it again once the list leaves the top.
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将RecyclerView定位到指定位置
                rvMedia.smoothScrollToPosition(0);
                ivTop.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Sets up both lists. The left adapter highlights the checked label with a white background,
     * black text and a visible marker. The right adapter binds each slot by its type id, building
     * a fresh nested adapter over that row's own list and hiding the row header when the list is
     * empty.
     */
    private void initAdapter() {
        // Only the first label starts checked, matching the right-hand list's initial position at
        // row 0.
        listCountry.add(new ColumnBean.ColumnData("电视频道", true));
        listCountry.add(new ColumnBean.ColumnData("广播频道", false));
        listCountry.add(new ColumnBean.ColumnData("报纸媒体", false));
        listCountry.add(new ColumnBean.ColumnData("电视剧", false));
        listCountry.add(new ColumnBean.ColumnData("电影", false));
        countryAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(final BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setVisible(R.id.view_check, item.isCheck() ? View.VISIBLE : View.INVISIBLE);
                helper.setBackgroundRes(R.id.rl_open, item.isCheck() ? R.color.white : R.color.cun_bg);
                helper.setTextColor(R.id.tv_title, item.isCheck() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.black_font));
                //点击事件
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //将RecyclerView定位到指定位置
                        if (helper.getAdapterPosition() > 0) {
                            rvMedia.smoothScrollToPosition(helper.getAdapterPosition() + 1);
                        } else {
                            rvMedia.smoothScrollToPosition(helper.getAdapterPosition());
                        }
                        // setcheck takes the unshifted label index, not the row it scrolled to.
                        setcheck(helper.getAdapterPosition());
                    }
                });
            }
        };
        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        rvType.setAdapter(countryAdapter);

        adapter = new BaseQuickAdapter<MediaBean.ListBean, BaseViewHolder>(R.layout.item_tv_list, list) {
            @Override
            protected void convert(final BaseViewHolder holder, final MediaBean.ListBean item) {
                RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_tv_list);
                holder.setText(R.id.tv_type, item.getName());
                // The header is reset to visible on every bind because holders are recycled. A
                // holder that hid it for an empty list would otherwise keep it hidden when reused
                // for a full one.
                holder.setVisible(R.id.ll_top, View.VISIBLE);
                // The type ids come from setData and getMoreData: "1" is a TV channel group, "2"
                // radio, "4" TV series, "5" films and "6" newspapers.
                switch (item.getTypeId()) {
                    case "1":
                        holder.setVisible(R.id.tv_more, View.GONE);
                        liveAdapter = new BaseQuickAdapter<MediaBean.ListBean.channelBean, BaseViewHolder>(R.layout.item_music, item.getChannelList()) {
                            @Override
                            protected void convert(final BaseViewHolder helper, final MediaBean.ListBean.channelBean item1) {
                                helper.setText(R.id.tv_title, item1.getChannelName());
                                ImageView ivMusic = (ImageView) helper.getView(R.id.iv_music);
                                if (!TextUtils.isEmpty(item1.getChannelIcon())) {
                                    GlideUtil.intoDefault(mContext, item1.getChannelIcon(), ivMusic);
                                }
                                helper.setOnClickListener(R.id.ll_tv_music, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                        // Splits the channel list at the tapped position so the
                                        // player receives it rotated to start from that channel.
                                        // Example: channels [A, B, C, D] with C tapped at position
                                        // 2 give subList [C, D] and subList2 [A, B], which setList
                                        // joins into [C, D, A, B].
                                        List<MediaBean.ListBean.channelBean> subList = item.getChannelList().subList(helper.getAdapterPosition(), item.getChannelList().size());
                                        List<MediaBean.ListBean.channelBean> subList2 = item.getChannelList().subList(0, helper.getAdapterPosition());

                                        //跳页面
                                        Bundle bundle = new Bundle();
                                        // "poi" carries the tapped position in the original order,
                                        // while the list passed with it already starts at that
                                        // channel.
                                        bundle.putInt("poi", helper.getAdapterPosition());
                                        bundle.putString("title", item.getName());
                                        // The cast holds because setList builds an ArrayList. The
                                        // entries are written as Parcelables, so channelBean has
                                        // to implement Parcelable.
                                        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) setList(subList, subList2, helper.getAdapterPosition()));
                                        startActivitys(mContext, LivePlayActivity.class, bundle);
                                    }
                                });
                            }
                        };
                        // TV channels and newspapers use a three-column grid; radio and on-demand
                        // rows use a single-column list.
                        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rv.setAdapter(liveAdapter);
                        if (item.getChannelList().size() == 0) {
                            holder.setVisible(R.id.ll_top, View.GONE);
                        }
                        break;
                    case "2"://广播频道
                        holder.setVisible(R.id.tv_more, View.GONE);
                        //保存广播列表
                        SpUtil.put("radioList", new Gson().toJson(item.getLiveData()));
                        RadioAdapter = new BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder>(R.layout.item_tv, item.getLiveData()) {
                            @Override
                            protected void convert(final BaseViewHolder helper, final MediaBean.ListBean.LiveDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getChannelName());
                                RoundCornerImageView ivMedia = (RoundCornerImageView) helper.getView(R.id.iv_media);
                                ivMedia.setBorder(SizeUtils.dp2px(5), SizeUtils.dp2px(1), getResources().getColor(R.color.line_color));
                                if (!TextUtils.isEmpty(item1.getChannelIcon())) {
                                    GlideUtil.intoDefault(mContext, item1.getChannelIcon(), ivMedia);
                                }
                                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item1.getChannelLiveUrl());
                                        bundle.putString("title", item1.getChannelName());
                                        bundle.putString("imgUrl", item1.getChannelIcon());
                                        bundle.putInt("position", helper.getAdapterPosition());
                                        BaseFragment.startActivitys(mContext, RadioPlayActivity.class, bundle);
                                    }
                                });
                            }
                        };
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        rv.setAdapter(RadioAdapter);
                        if (item.getLiveData().size() == 0) {
                            holder.setVisible(R.id.ll_top, View.GONE);
                        }
                        break;
                    case "4"://点播电视剧
                        // Series and film rows show a "more" link that opens the full catalogue.
                        // Series pass vodType "2" and films pass "1", the same values their
                        // detail-page taps send.
                        holder.setVisible(R.id.tv_more, View.VISIBLE);
                        holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "电视剧");
                                bundle.putString("vodType", "2");
                                startActivitys(mContext, MoreMovieActivity.class, bundle);
                            }
                        });
                        vodAdapter = new BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder>(R.layout.item_tv, item.getVodData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, final MediaBean.ListBean.VodDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getVodTitle());
                                RoundCornerImageView ivMedia = (RoundCornerImageView) helper.getView(R.id.iv_media);
                                ivMedia.setBorder(SizeUtils.dp2px(5), SizeUtils.dp2px(1), getResources().getColor(R.color.line_color));
                                if (!TextUtils.isEmpty(item1.getVodPic())) {
                                    GlideUtil.intoDefault(mContext, item1.getVodPic(), ivMedia);
                                }
                                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //电视剧
                                        Bundle bundle = new Bundle();
                                        // Concatenating with "" turns the subject id into text for
                                        // putString, whatever its declared type.
                                        bundle.putString("subjectId", "" + item1.getSubjectId());
                                        bundle.putString("vodType", "2");

                                        startActivitys(mContext, MoviePlayDetailActivity.class, bundle);
                                    }
                                });
                            }
                        };
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        rv.setAdapter(vodAdapter);
                        if (item.getVodData().size() == 0) {
                            holder.setVisible(R.id.ll_top, View.GONE);
                        }

                        break;
                    case "5"://点播电影
                        holder.setVisible(R.id.tv_more, View.VISIBLE);
                        holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "电影");
                                bundle.putString("vodType", "1");
                                startActivitys(mContext, MoreMovieActivity.class, bundle);
                            }
                        });
                        // Films read getVodData2, the field getMoreData fills, rather than
                        // getVodData, which holds the series.
                        vodAdapter2 = new BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder>(R.layout.item_tv, item.getVodData2()) {
                            @Override
                            protected void convert(BaseViewHolder helper, final MediaBean.ListBean.VodDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getVodTitle());
                                RoundCornerImageView ivMedia = (RoundCornerImageView) helper.getView(R.id.iv_media);
                                ivMedia.setBorder(SizeUtils.dp2px(5), SizeUtils.dp2px(1), getResources().getColor(R.color.line_color));
                                if (!TextUtils.isEmpty(item1.getVodPic())) {
                                    GlideUtil.intoDefault(mContext, item1.getVodPic(), ivMedia);
                                }
                                //电影
                                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("subjectId", "" + item1.getSubjectId());
                                        bundle.putString("vodType", "1");

                                        startActivitys(mContext, MoviePlayDetailActivity.class, bundle);
                                    }
                                });
                            }
                        };
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        rv.setAdapter(vodAdapter2);
                        if (item.getVodData2().size() == 0) {
                            holder.setVisible(R.id.ll_top, View.GONE);
                        }
                        break;
                    case "6":
                        holder.setVisible(R.id.tv_more, View.GONE);
                        // The header text is forced to the label here instead of item.getName(),
                        // though setData gives that slot the same name.
                        holder.setText(R.id.tv_type, "报纸媒体");
                        paperAdapter = new BaseQuickAdapter<MediaBean.ListBean.PaperDataBean, BaseViewHolder>(R.layout.item_music, item.getPaperData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, final MediaBean.ListBean.PaperDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getName());
                                ImageView ivMusic = (ImageView) helper.getView(R.id.iv_music);
                                if (!TextUtils.isEmpty(item1.getCover())) {
                                    GlideUtil.intoDefault(mContext, item1.getCover(), ivMusic);
                                }
                                helper.setOnClickListener(R.id.ll_music, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item1.getVideo());
                                        bundle.putString("title", item1.getName());
                                        bundle.putString("imgUrl", item1.getCover());
                                        //发送id
                                        bundle.putString("id", item1.getId());
                                        // Sends id and type "2" to Html5Activity alongside the
                                        // page URL, which comes from getVideo.
                                        bundle.putString("type", "2");
                                        startActivitys(mContext, Html5Activity.class, bundle);

                                    }
                                });
                            }
                        };
                        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rv.setAdapter(paperAdapter);
                        if (item.getPaperData().size() == 0) {
                            holder.setVisible(R.id.ll_top, View.GONE);
                        }
                        break;
                }

            }
        };
        //设置滑动阻尼
        final FastScrollLayoutManager linearLayoutManager = new FastScrollLayoutManager(mContext, 0.05f);
        // The layout manager is final so the scroll listener below can ask it for the first
        // visible row.
        rvMedia.setLayoutManager(linearLayoutManager);
        rvMedia.setAdapter(adapter);
        srlMedia.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Pull-to-refresh reruns getData. The callbacks of getData and getMoreData both clear the
        // spinner, whether the request succeeded or failed.
        srlMedia.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Shows the back-to-top button whenever the list is not at its very top.
        rvMedia.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                //得到当前显示的第一个Item的y方向的像素
                int firstVisibleViewY = firstVisibleItemPosition * firstVisibleView.getHeight() - firstVisibleView.getTop();
                // The offset is estimated as the first visible row's index times its own height,
                // minus its top edge, which is zero or negative once the list has scrolled.
                // Example: row 0 with top -120 gives 0*h + 120 = 120, so the button shows, while
                // row 0 with top 0 gives 0 and hides it. Rows differ in height, so the figure is
                // only a rough offset, but only the zero test matters.
                if (firstVisibleViewY == 0) {
                    //将ImageView隐藏
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the media home with no parameters. On code 1 the response list is reshaped by
     * setData and shown; any other code shows the server message as a toast.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.MEDIA_HOME, params);
        finalOkGo.request(okBase, new Callback<MediaBean>() {
            @Override
            public void onSuccess(MediaBean response) {
                if (response.getCode() == 1) {
                    list = response.getList();
                    // setData also fires getMoreData, so the film row arrives in a second pass
                    // after this list is shown.
                    adapter.setNewData(setData(list));
                } else {
                    FToast.show(mContext, response.getMsg());
                }
                srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                srlMedia.setRefreshing(false);
            }
        }, true);
    }

    //点播电影
    private void getMoreData(final List<MediaBean.ListBean> newList) {
        // Fetches the first page of four films and writes them into slot 5 of the list setData
        // built, then redraws only row 5. It relies on newList holding at least six entries, which
        // setData guarantees. The film row gets its name and type id only in this callback.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", 4);
        map.put("typeId", 4);
        map.put("vodType", 1);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowMore, map);
        finalOkGo.request(okBase, new Callback<VodDataListBean>() {
            @Override
            public void onSuccess(VodDataListBean response) {
                if (response.getCode() == 1) {
                    // Setting typeId "5" here makes the adapter bind this row through its film
                    // branch, which reads vodData2.
                    newList.get(5).setVodData2(response.getList());
                    newList.get(5).setName("电影");
                    newList.get(5).setTypeId("5");
                    adapter.notifyItemChanged(5);
                } else {
                    FToast.show(mContext, response.getMsg());
                }
                srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                srlMedia.setRefreshing(false);
            }
        }, true);
    }

    /**
     * Reshapes the server list into six fixed slots so row positions line up with the left-hand
     * labels: slots 0 and 1 hold TV channel groups, 2 radio, 3 newspapers, 4 TV series and 5
     * films. Radio, series and newspaper entries are matched by type id, so their order in the
     * response does not decide where they land. Entries with any other type id are skipped.
     */
    private List<MediaBean.ListBean> setData(List<MediaBean.ListBean> list) {
        final List<MediaBean.ListBean> newList = new ArrayList<>();
        // Six empty placeholders are created first so the switch below can fill slots by index in
        // any order.
        newList.add(new MediaBean.ListBean());
        newList.add(new MediaBean.ListBean());
        newList.add(new MediaBean.ListBean());
        newList.add(new MediaBean.ListBean());
        newList.add(new MediaBean.ListBean());
        newList.add(new MediaBean.ListBean());
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getTypeId()) {
                case "1":
                    // Each TV category group becomes its own row named after its channelCat, with
                    // group k placed in slot k, so two groups fill slots 0 and 1.
                    for (int k = 0; k < list.get(i).getLiveData().size(); k++) {
                        newList.get(k).setChannelList(list.get(i).getLiveData().get(k).getChannelList());
                        newList.get(k).setName(list.get(i).getLiveData().get(k).getChannelCat());
                        newList.get(k).setTypeId("1");
                    }
                    break;
                case "2"://广播频道
                    newList.get(2).setLiveData(list.get(i).getLiveData());
                    newList.get(2).setName("广播频道");
                    newList.get(2).setTypeId("2");
                    break;
                case "4"://点播电视剧
                    newList.get(4).setVodData(list.get(i).getVodData());
                    newList.get(4).setName("电视剧");
                    newList.get(4).setTypeId("4");
                    break;
                case "6"://报纸媒体
                    newList.get(3).setPaperData(list.get(i).getPaperData());
                    newList.get(3).setName("报纸媒体");
                    newList.get(3).setTypeId("6");
                    break;
            }
        }
        // The film request is started before the list is returned; its callback later fills slot 5
        // of this same list.
        getMoreData(newList);
        return newList;
    }

    /**
     * Single selection: marks only the given index as checked, clears all the others and redraws
     * every label.
     */
    private void setcheck(int position) {
        for (int j = 0; j < listCountry.size(); j++) {
            if (position == j) {
                listCountry.get(j).setCheck(true);
            } else {
                listCountry.get(j).setCheck(false);
            }
        }
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new ArrayList holding subList followed by subList2 when position is above 0. At
     * position 0 subList already holds every channel and subList2 is skipped.
     */
    private List<MediaBean.ListBean.channelBean> setList(List<MediaBean.ListBean.channelBean> subList, List<MediaBean.ListBean.channelBean> subList2, int position) {
        List<MediaBean.ListBean.channelBean> newList = new ArrayList<>();
        for (int i = 0; i < subList.size(); i++) {
            newList.add(subList.get(i));
        }
        if (position > 0) {
            for (int i = 0; i < subList2.size(); i++) {
                newList.add(subList2.get(i));
            }
        }
        return newList;
    }


    /**
     * Creates the floating window. Its close callback dismisses the window and stops the shared
     * player, and its back callback toggles the window's menu; the 0 and 500 are passed through
     * unchanged.
     */
    private void initDialog() {
        dialog = new FloatWindow(mContext, 0, 500, new FloatWindow.IOnItemClicked() {
            @Override
            public void onCloseItemClick() {
                dialog.dismiss();

                stopPlay();
            }

            @Override
            public void onExpand() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onBackItemClick() {
                dialog.openOrCloseMenu();
            }
        });
    }


    /**
     * Leaving the screen stops any playing stream on the shared player.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    /**
     * Fragments switched with show and hide do not get onPause, so this hook handles being hidden:
     * it stops playback and dismisses the floating window if one exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // 不在最前端界面显示
            stopPlay();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Only logs the visibility change; no loading or playback is tied to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FLog.d("setUserVisibleHint===" + isVisibleToUser);

    }


    /**
     * Asks for audio focus with a listener whose pause callback stops playback when focus is taken
     * away; playVoice is called when the request returns 1.
     */
    private void playRadio(MediaBean.ListBean.LiveDataBean item) {
        if (audioFocusManager != null && audioFocusManager.requestTheAudioFocus(new AudioFocusManager.AudioListener() {
            @Override
            public void start() {
                FLog.d("radio=====start");
            }

            @Override
            public void pause() {
                stopPlay();
                FLog.d("radio=====stopPlay");
            }
        }) == 1) {
            playVoice(item);
        }
        playVoice(item);
    }

    /**
     * Plays a radio stream on the shared static player. reset returns the player to its idle
     * state, which setDataSource needs after earlier playback, and prepareAsync loads the stream
     * without blocking until the prepared listener starts it. A bad URL, a wrong player state or
     * an I/O failure is printed and playback does not start.
     */
    public void playVoice(MediaBean.ListBean.LiveDataBean item) {
        try {
            mPlayer.reset();
            //设置播放源
            mPlayer.setDataSource(item.getChannelLiveUrl());
            //异步准备，加载多媒体资源
            mPlayer.prepareAsync();
            //给MediaPlayer设置加载监听器，当已经加载成功后开始播放
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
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
        // Static, so the floating window and lifecycle hooks can stop the shared player; it does
        // nothing when no player exists yet. A stopped player must be prepared again before it can
        // play, which the reset at the start of playVoice handles.
        if (mPlayer != null) {
            //停止
            mPlayer.stop();
        }
    }

}
