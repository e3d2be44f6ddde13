/*
 * Shows a two-column grid of short videos from a fixed node id, each cell half as tall as the
 * RecyclerView, with its thumbnail over a blurred copy of the same image. Tapping a cell's ll_open
 * view starts ShortVideoPlayActivity with the item's id as "infoId". Paging follows the same
 * pattern throughout: lazy load and pull-to-refresh request page 1, load-more raises pageNoNum
 * before requesting, and failed later pages lower it again.
 */
package io.dcloud.H51167406.fragment.news;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.ShortVideoPlayActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.GridDividerItemDecoration;
import io.dcloud.sxys.view.util.BlurUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShortVideoFragment extends BaseFragment {

    RecyclerView rvShortVideo;
    SwipeRefreshLayout srlShortVideo;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_video, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        // Rows are bound from listNews; convert runs for each cell as it is bound or rebound.
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_short_video,listNews){
            @Override
            protected void convert(final BaseViewHolder holder, final NewBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_play_num,"浏览" + item.getViews() + "次");
                ImageView view = (ImageView) holder.getView(R.id.iv_video);
                // An empty image URL skips the thumbnail load.
                if (!TextUtils.isEmpty(item.getSmallImage())){
                    GlideUtil.intoDefault(mContext,item.getSmallImage(), view);
                }

                final RelativeLayout rl_video = (RelativeLayout) holder.getView(R.id.rl_video);
                // The cell height is taken from the RecyclerView's current height at bind time:
                // with a RecyclerView 1200 px tall each cell is 600 px, so two rows fill the
                // visible area.
                int height = rvShortVideo.getHeight();
                ViewGroup.LayoutParams layoutParams = rl_video.getLayoutParams();
                layoutParams.height = height / 2;
                rl_video.setLayoutParams(layoutParams);
                view.setMaxHeight(height / 2);
                // Tags the cell with its item so the asynchronous bitmap load below can tell
                // whether the holder has since been bound to another item.
                rl_video.setTag(R.id.rl_video, item);
                Glide.with(mContext).asBitmap().load(item.getSmallImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A recycled holder now showing a different item discards this bitmap, so
                        // a late load cannot paint the wrong cell's background.
                        if (rl_video.getTag(R.id.rl_video) != item) {
                            return;
                        }
                        // The blurred bitmap becomes the cell background behind the thumbnail.
                        Bitmap bitmap = BlurUtil.doBlur(resource, 10, 5);
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        rl_video.setBackground(bitmapDrawable);
                    }
                });
                holder.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is passed as a string under "infoId".
                        bundle.putString("infoId", item.getId()+"");
                        startActivitys(mContext,ShortVideoPlayActivity.class,bundle);
                    }
                });
            }
        };
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Adds the divider only when none is present, so running initAdapter again on the same
        // RecyclerView does not stack a second one.
        if (rvShortVideo.getItemDecorationCount() == 0){
            rvShortVideo.addItemDecoration(new GridDividerItemDecoration(5,getResources().getColor(R.color.line_color)));
        }
        rvShortVideo.setLayoutManager(manager);
        rvShortVideo.setAdapter(adapter);
        // The spinner shows from setup until the first reply arrives.
        srlShortVideo.setRefreshing(true);
        srlShortVideo.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlShortVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData(){
        HashMap<String,Object> map = new HashMap<>();
        // The node id is fixed here rather than taken from fragment arguments.
        map.put("nodeId","730");
        map.put("pageNoNum",pageNoNum);
        map.put("pageSizeNum",10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST,map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // Page 1 clears the list before the reply code is checked.
                if (pageNoNum == 1){
                    listNews.clear();
                }
                if(newData.getCode() == 1){
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // Example: with a total of 15 and pages of 10, page 2 brings the list to 15
                    // and loadMoreEnd stops further requests.
                    if (listNews.size() == newData.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    FToast.show(mContext,newData.getMsg());
                    adapter.notifyDataSetChanged();
                    // The counter goes back so the next load-more retries the page that failed.
                    if (pageNoNum > 1){
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlShortVideo.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                // A failed first page leaves pageNoNum at 1; only later pages roll back.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                srlShortVideo.setRefreshing(false);
            }
        },false);
    }
}
