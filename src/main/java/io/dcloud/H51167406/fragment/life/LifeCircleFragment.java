/*
 * Shows the circle feed: a paged, pull-to-refresh list of posts below a header that holds a banner
 * carousel, a publish button and two shortcut entries. onCreateView binds the views and builds the
 * adapters in initAdapter, then fetches the first feed page with getData and the banner images
 * with getBannerData; lazyLoadData does nothing. getData and the refresh and load-more listeners
 * share pageNoNum and listLife. setZan toggles one post's praise state on the server, then patches
 * the same post object in listLife and rebinds its row.
 */
package io.dcloud.H51167406.fragment.life;

import android.os.Bundle;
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

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.TextHintView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.LifeCircleDetailActivity;
import io.dcloud.H51167406.activity.LifeVideoPlayActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MyPhotoListActivity;
import io.dcloud.H51167406.activity.PeopleQueryActivity;
import io.dcloud.H51167406.activity.PushCircleActivity;
import io.dcloud.H51167406.activity.WebshopActivity;
import io.dcloud.H51167406.adapter.HomeLifeAdapter;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.bean.ImgsData;
import io.dcloud.H51167406.bean.LifeBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 生活圈fragment
 */

public class LifeCircleFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_government, whose rv_life, srl_life and ll_main views the binding
        // fills in.
        View view = inflater.inflate(R.layout.fragment_government, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        // Both requests start as soon as the view exists, so the feed loads on view creation
        // rather than through lazyLoadData.
        getData();
        getBannerData();
        return view;
    }

    private HomeLifeAdapter bannerAdapter;

    private void initAdapter() {
        lifeAdapter = new BaseQuickAdapter<LifeBean.Lifedata, BaseViewHolder>(R.layout.item_life_circle, listLife) {
            @Override
            protected void convert(BaseViewHolder helper, LifeBean.Lifedata item) {
                // Visibilities are set explicitly in both directions on each bind, because
                // recycled rows would otherwise keep the previous post's state.
                helper.setVisible(R.id.tv_title, TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
                // Type 1 shows the video frame and type 0 the image grid; any other type hides
                // both.
                helper.setVisible(R.id.fl_video, item.getType() == 1 ? View.VISIBLE : View.GONE);
                helper.setVisible(R.id.rv_img, item.getType() == 0 ? View.VISIBLE : View.GONE);
                helper.setImageResource(R.id.iv_zan, item.getVoteMarks().isPraiscCheck() ? R.mipmap.life_dz_s : R.mipmap.life_dz);
                ImageView view = helper.getView(R.id.iv_head);
                GlideUtil.intoDefault(mContext, item.getCirclesIcon(), view);
                helper.setText(R.id.tv_title, item.getContent());
                helper.setText(R.id.tv_name, item.getCirclesUsername());
                helper.setText(R.id.tv_time, item.getBeforeDate());
                helper.setText(R.id.tv_tag, item.getFansCount() + "粉丝·" + item.getCirclesBio());
                helper.setText(R.id.tv_comment_num, "" + item.getComments().size());
                helper.setText(R.id.tv_dz_num, "" + item.getPraiscCount());
                helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so it reflects where the row
                        // is now, header included, and matches the index that notifyItemChanged
                        // expects in setZan.
                        setZan(helper.getAdapterPosition(), item);
                    }
                });
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening a post requires login; otherwise LoginActivity opens instead.
                        if (SpUtil.getBoolean("is_login")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getId() + "");
                            startActivitys(mContext, LifeCircleDetailActivity.class, bundle);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }

                    }
                });
                // The thumbnail is loaded only when a video URL exists; the frame's click still
                // passes whatever URL the item holds.
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    GlideUtil.intoDefault(mContext, item.getVideoImg(), (ImageView) helper.getView(R.id.video));
                }
                helper.setOnClickListener(R.id.fl_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getVideoUrl());
                        startActivitys(mContext, LifeVideoPlayActivity.class, bundle);
                    }
                });
                // A fresh grid adapter over the item's imgUrls is built on every bind, so
                // imgAdapter ends up pointing at the last bound row's adapter.
                RecyclerView rv_img = helper.getView(R.id.rv_img);
                imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_life_img, item.getImgUrls()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, ImgsBean bean) {
                        ImageView view = helper.getView(R.id.iv_huodong);
                        FLog.d("src==" + bean);
                        GlideUtil.intoDefault(mContext, bean.getImage().trim(), view);
                        helper.setOnClickListener(R.id.iv_huodong, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // Passes the whole image list plus the tapped index, and the cast
                                // requires getImgUrls to return an ArrayList at runtime.
                                // currentPosition comes from the inner grid, which has no header,
                                // so it equals the image index.
                                bundle.putParcelableArrayList("img", (ArrayList) item.getImgUrls());
                                bundle.putInt("currentPosition", helper.getAdapterPosition());
                                startActivitys(mContext, MyPhotoListActivity.class, bundle);
                            }
                        });
                    }
                };
                rv_img.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv_img.setAdapter(imgAdapter);
            }
        };
        rvLife.setLayoutManager(new LinearLayoutManager(mContext));
        rvLife.setAdapter(lifeAdapter);
        srlLife.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlLife.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at page 1, and the success callback replaces listLife
                // for that page.
                pageNoNum = 1;
                getData();
            }
        });
        lifeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advancing before the request means getData asks for the next page; the callbacks
                // undo the step if that page fails.
                pageNoNum++;
                getData();
            }
        });

        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // feed and shifts each post's adapter position by one. vp_life is looked up here because
        // the binding does not supply it.
        View headView = getLayoutInflater().inflate(R.layout.layout_life_head2, null);
        vp_life = headView.findViewById(R.id.vp_life);
        lifeAdapter.addHeaderView(headView);
        headView.findViewById(R.id.tv_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing requires login, the same check used for opening a post.
                if (SpUtil.getBoolean("is_login")) {
                    startActivitys(mContext, PushCircleActivity.class, null);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        headView.findViewById(R.id.ll_task1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, PeopleQueryActivity.class, null);
            }
        });
        headView.findViewById(R.id.ll_task2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, WebshopActivity.class, null);
            }
        });
        // The banner adapter shares listBanner, which getBannerData fills and then pushes in with
        // update.
        bannerAdapter = new HomeLifeAdapter(vp_life, mContext, listBanner);
        bannerAdapter.setOnItemClickListerner(new HomeLifeAdapter.ItemClickListener() {
            @Override
            public void onClick(ImgsBean data) {

            }
        });
        vp_life.setHintView(new TextHintView(mContext));
        vp_life.setAdapter(bannerAdapter);

    }

    private BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter;

    RecyclerView rvLife;
    SwipeRefreshLayout srlLife;
    /**
     * Assigned from the header view in initAdapter, not by the view binding.
     */
    RollPagerView vp_life;
    LinearLayout llMain;
    private BaseQuickAdapter<LifeBean.Lifedata, BaseViewHolder> lifeAdapter;
    private List<LifeBean.Lifedata> listLife = new ArrayList<>();
    /**
     * One-based page index shared by refresh, load-more and getData.
     */
    private int pageNoNum = 1;
    private List<ImgsBean> listBanner = new ArrayList<>();

    @Override
    protected void lazyLoadData() {
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNoNum", pageNoNum);
        // The page size is 10; with a total of 23, for example, the third page brings listLife to
        // 23, equal to the total, so loadMoreEnd stops further requests.
        params.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.circlesList, params);
        finalOkGo.request(okBase, new Callback<LifeBean>() {
            @Override
            public void onSuccess(LifeBean lifeBean) {
                if (lifeBean.getCode() == 1) {
                    // The list is cleared only after a successful page 1, so a failed refresh
                    // keeps the posts already shown.
                    if (pageNoNum == 1) {
                        listLife.clear();
                    }
                    listLife.addAll(lifeBean.getList());
                    lifeAdapter.setNewData(listLife);
                    if (listLife.size() == lifeBean.getPage().getTotal()) {
                        lifeAdapter.loadMoreEnd();
                    } else {
                        lifeAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, lifeBean.getMsg());
                    // An error on a later page steps pageNoNum back so the next load-more retries
                    // it; a failed page 1 leaves it at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        lifeAdapter.loadMoreFail();
                    }
                }
                srlLife.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    lifeAdapter.loadMoreFail();
                }
                srlLife.setRefreshing(false);
            }
        }, false);

    }

    /**
     * 点赞
     */
    private void setZan(final int position, final LifeBean.Lifedata item) {
        // Sends "N" when the post is currently praised and "Y" otherwise, so each tap asks the
        // server for the opposite state.
        String oper = item.getVoteMarks().isPraiscCheck() ? "N" : "Y";
        HashMap<String, Object> params = new HashMap<>();
        params.put("circlesId", item.getId());
        params.put("ip", Utils.getIPAddress(mContext));
        params.put("oper", oper);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseCirclesSave, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    // Local state changes only after the server returns code 1. The flipped flag
                    // then decides whether praiseData loses its last entry (praise removed) or
                    // gains a placeholder name (praise added).
                    item.getVoteMarks().setPraiscCheck(!item.getVoteMarks().isPraiscCheck());
                    if (!item.getVoteMarks().isPraiscCheck()) {
                        item.getVoteMarks().getPraiseData().remove(item.getVoteMarks().getPraiseData().size() - 1);
                    } else {
                        item.getVoteMarks().getPraiseData().add("用户");
                    }
                    // Rebinding the row redraws the praise icon from the flipped flag.
                    lifeAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        }, false);
    }

    private void getBannerData() {
        // The list is cleared before the request so it holds only this response's images; the
        // adapter is updated only when the code is 1.
        listBanner.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", "homeAd");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.info, params);
        finalOkGo.request(okBase, new Callback<ImgsData>() {
            @Override
            public void onSuccess(ImgsData imgsData) {
                if (imgsData.getCode() == 1) {
                    listBanner.addAll(imgsData.getList());
                    bannerAdapter.update(listBanner);
                }
            }
        }, false);
    }


}
