/*
 * Shows a paged, pull-to-refresh list of channels of one type and opens a player screen for the
 * row the user taps. The type and screen title come from the launching intent's "typeId" and
 * "name" extras. onCreate binds the views and wires the back button, then initAdapter attaches the
 * adapter to the shared list before getData fetches the first page. pageNoNum is the shared page
 * cursor: refresh resets it to 1, load-more adds one, and getData's callbacks clear the list on
 * page 1 and step the cursor back when a later page fails. Rows of typeId "1" open
 * TimeShiftActivity with the channel id, and every other type opens RadioPlayActivity.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ChannelMoreBean;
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
 * 更多电视、广播列表
 */

public class ChannelMoreActivity extends BaseActivity {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_back)
        LinearLayout llBack;
        @BindView(R.id.rv_media)
        RecyclerView rvMedia;
        @BindView(R.id.srl_media)
        SwipeRefreshLayout srlMedia;
        //typeId 为 1 时是电视，其他为广播
        private String typeId;
        /**
         * Built over the same list instance that getData fills, so setNewData(list) and
         * notifyDataSetChanged both show every page loaded so far.
         */
        BaseQuickAdapter<ChannelMoreBean.ListBean, BaseViewHolder> dataAdapter;
        ArrayList<ChannelMoreBean.ListBean> list = new ArrayList<>();
        /**
         * One-based page sent to the server. It changes in three ways only: reset to 1 on refresh,
         * plus one on load-more, and minus one when a later page fails.
         */
        private int pageNoNum = 1;
        private String name;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_channel_more);
            // Must follow setContentView, because the bindings search the content view; every
            // bound field is null before this call.
            ButterKnife.bind(this);
            setImmersiveStatusBar(true, getResources().getColor(R.color.white));
            name = getIntent().getStringExtra("name");
            typeId = getIntent().getStringExtra("typeId");
            tvTitle.setText(name);
            llBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // initAdapter has to run before getData so that dataAdapter exists when the response
            // callback calls setNewData on it.
            initAdapter();
            getData();

        }

        private void initAdapter() {

            dataAdapter = new BaseQuickAdapter<ChannelMoreBean.ListBean, BaseViewHolder>(R.layout.item_tv, list) {

                @Override
                protected void convert(BaseViewHolder helper, ChannelMoreBean.ListBean item) {
                    helper.setText(R.id.tv_title, item.getChannelName());
                    ImageView ivMedia = helper.getView(R.id.iv_media);
                    // A null or empty icon skips the Glide load, so the ImageView keeps whatever
                    // the layout or a recycled row left in it.
                    if (!TextUtils.isEmpty(item.getChannelIcon())) {
                        GlideUtil.intoDefault(mContext, item.getChannelIcon(), ivMedia);
                    }
                    helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getChannelLiveUrl());
                            bundle.putString("title", item.getChannelName());
                            bundle.putString("imgUrl", item.getChannelIcon());
                            // getAdapterPosition reads the row's position at tap time, not at bind
                            // time.
                            bundle.putInt("position", helper.getAdapterPosition());
                            // The literal comes first, so a null typeId falls through to the radio
                            // branch instead of throwing.
                            if ("1".equals(typeId)){
                                bundle.putInt("id",item.getChannelId());
                                startActivitys(mContext,TimeShiftActivity.class,bundle);
                            }else {
                                startActivitys(mContext, RadioPlayActivity.class, bundle);
                            }
                        }
                    });
                }
            };

            rvMedia.setLayoutManager(new LinearLayoutManager(mContext));
            rvMedia.setAdapter(dataAdapter);
            srlMedia.setColorSchemeColors(getResources().getColor(R.color.theme_color));

            srlMedia.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh restarts at page 1, and onSuccess then clears the list
                    // before it appends.
                    pageNoNum = 1;
                    getData();
                }
            });
            dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The cursor moves before the request goes out and is rolled back in the
                    // callbacks if that page fails.
                    pageNoNum++;
                    getData();
                }
            });
        }

        private void getData() {
            HashMap<String, Object> params = new HashMap<>();
            params.put("typeId", typeId);
            params.put("pageNoNum", pageNoNum);
            // Pages hold 10 items. With a total of 25 the server returns pages of 10, 10 and 5;
            // after page 3 the list holds 25, which equals the total, so loadMoreEnd fires.
            params.put("pageSizeNum",10);
            OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.channelMore, params);
            finalOkGo.request(okBase, new Callback<ChannelMoreBean>() {
                @Override
                public void onSuccess(ChannelMoreBean result) {
                    // The list is cleared before the code is checked, so a page-1 reply with a
                    // code other than 1 leaves the list empty, and notifyDataSetChanged in the
                    // else branch then draws it that way.
                    if (pageNoNum == 1) {
                        list.clear();
                    }
                    if (result.getCode() == 1) {
                        list.addAll(result.getList());
                        dataAdapter.setNewData(list);
                        // The end is found by exact equality between the accumulated size and the
                        // server's total. Any other size keeps load-more enabled.
                        if (list.size() == result.getPage().getTotal()) {
                            dataAdapter.loadMoreEnd();
                        } else {
                            dataAdapter.loadMoreComplete();
                        }
                    } else {
                        FToast.show(mContext, result.getMsg());
                        dataAdapter.notifyDataSetChanged();
                        // Only later pages roll back, because page 1 comes from onCreate or
                        // refresh rather than from load-more.
                        if (pageNoNum > 1) {
                            pageNoNum--;
                            dataAdapter.loadMoreFail();
                        }
                    }
                    // The refresh spinner is stopped on both the success and the error-code paths.
                    srlMedia.setRefreshing(false);
                }

                @Override
                public void onFailed(ErrorInfo error) {
                    super.onFailed(error);
                    // On a network failure the spinner stops and the cursor is rolled back, but
                    // the list keeps the pages it already has.
                    srlMedia.setRefreshing(false);
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        dataAdapter.loadMoreFail();
                    }

                }
            }, true);
        }
}
