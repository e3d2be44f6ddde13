/*
 * Shows a sideways-scrolling, pull-to-refresh list of image entries from the subscriptionFilmList
 * endpoint, each with a follow toggle and a tap area that opens ImagesFenYangActivity.
 * onCreateView binds the views and builds the adapter over the shared list field. The fetch runs
 * from the lazyLoadData override and again on every swipe refresh, which resets pageNoNum to 1 so
 * that the list is cleared before new items are added. Tapping follow while logged in posts the
 * opposite subscription status. On a success code it flips the item's status in place and redraws
 * the adapter; when logged out it opens LoginActivity instead.
 */
package io.dcloud.H51167406.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.ImagesFenYangActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.YXImagesBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 影像汾阳
 */

public class ImagesFenYangFragment extends BaseFragment {
    /**
     * Assigned by the binding in onCreateView and set back to null by the binding's unbind.
     */
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srlNews;
    /**
     * Created once in initAdapter over list, so changes to list appear only after setNewData or a
     * notify call.
     */
    private BaseQuickAdapter<YXImagesBean.YXImagesData, BaseViewHolder> adapter;
    /**
     * The adapter's only data store: a page-1 response replaces its contents, and any other page
     * appends to them.
     */
    private List<YXImagesBean.YXImagesData> list = new ArrayList<>();
    /**
     * Sent as the pageNoNum query value; set to 1 on refresh, which makes onSuccess clear list
     * before adding.
     */
    private int pageNoNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images_fenyang, container, false);
        // Must run before initAdapter, which configures rvNews and srlNews.
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<YXImagesBean.YXImagesData, BaseViewHolder>(R.layout.item_yxfy_images, list) {
            @Override
            protected void convert(BaseViewHolder helper, final YXImagesBean.YXImagesData item) {
                // Each row shows the child entry's small image and name, the parent node's image
                // and name, the push date, and a follow button styled from the parent node's
                // subscription status.
                ImageView iv_yxfy = (ImageView) helper.getView(R.id.iv_yxfy);
                GlideUtil.intoDefault(mContext, item.getNodeChildrenSmallImage(), iv_yxfy, item.getNodeChildrenId() + "");
                helper.setText(R.id.tv_title, item.getNodeChildrenName());
                helper.setText(R.id.tv_name, item.getNodeName());
                ImageView iv_user = helper.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getNodeSmallImage(), iv_user, item.getNodeId() + "");
                helper.setText(R.id.tv_date, item.getInfoPushDate());
                TextView tv = helper.getView(R.id.tv_follow);
                // Only the exact value Y counts as followed; N or any other value gets the follow
                // style.
                if (item.getNodeSubscriptionidStatus().equals("Y")) {
                    tv.setBackgroundResource(R.drawable.shape_follow_n);
                    tv.setText("已关注");
                    tv.setTextColor(getResources().getColor(R.color.follow_y));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_follow_s);
                    tv.setText("关注");
                    tv.setTextColor(getResources().getColor(R.color.theme_color));
                }
                helper.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login state is the is_login flag in SpUtil; without it no request is
                        // sent and LoginActivity opens instead.
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The child entry's id goes in as a string under NodeId, and its name
                        // under title.
                        bundle.putString("NodeId", item.getNodeChildrenId() + "");
                        bundle.putString("title", item.getNodeChildrenName());
                        startActivitys(mContext, ImagesFenYangActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the items scroll sideways inside the refresh container.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(adapter);
        srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next response replace the list rather than append
                // to it.
                pageNoNum = 1;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // The first load happens here, not in onCreateView, using the current pageNoNum, which
        // starts at 1.
        getData();
    }

    /**
     * Requests one page of ten items with a GET and merges it into list. Example: on refresh
     * pageNoNum is 1 and list is cleared; if 10 items arrive and the page total is 10, list.size()
     * equals the total and loadMoreEnd is called; with a total of 25, loadMoreComplete is called
     * instead.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionFilmList, map);
        finalOkGo.request(okBase, new Callback<YXImagesBean>() {
            @Override
            public void onSuccess(YXImagesBean data) {
                // Clearing comes before the code check, so a page-1 reply with a code other than 1
                // still empties the list, and notifyDataSetChanged below shows it empty.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (data.getCode() == 1) {
                    list.addAll(data.getList());
                    adapter.setNewData(list);
                    if (list.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    adapter.notifyDataSetChanged();
                }
                // Stops the spinner in both branches; onFailed does the same after the base
                // handling.
                srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                srlNews.setRefreshing(false);
            }
        }, false);
    }

    /**
     * 关注
     */
    private void upDateColumn(final YXImagesBean.YXImagesData bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", bean.getNodeId());
        // Sends the opposite of the current status: Y becomes N, and any other value becomes Y.
        if (bean.getNodeSubscriptionidStatus().equals("Y")) {
            map.put("status", "N");
        } else {
            map.put("status", "Y");
        }
        map.put("type", bean.getNodeType());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                FToast.show(mContext, data.getMsg());
                // The message is shown either way, but the local status flips only on code 1,
                // using the same Y test as the request, so the displayed state matches what was
                // sent.
                if (1 == data.getCode()) {
                    if (bean.getNodeSubscriptionidStatus().equals("Y")) {
                        bean.setNodeSubscriptionidStatus("N");
                    } else {
                        bean.setNodeSubscriptionidStatus("Y");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, true);
    }
}
