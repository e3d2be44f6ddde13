/*
 * Shows the signed-in user's favorited news items in a paged list with pull-to-refresh and
 * load-more, and lets each row be opened or removed from favorites. onCreate binds the views, then
 * initAdapter wires the adapter and listeners before getData fetches the first page. The shared
 * pageNoNum counter drives every request. Refresh resets it to 1, load-more increments it, and a
 * failed later page steps it back so the same page is asked for again. Removing a favorite posts
 * to the server and, once that succeeds, reloads from page 1.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewData;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    RecyclerView rvCollect;
    SwipeRefreshLayout srlCollect;
    TextView tvTitle;
    LinearLayout llBack;
    /**
     * Backing list handed to the adapter; getData mutates it in place, clearing it for page 1 and
     * appending the items of later pages.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * 1-based page number sent with each request; changed only by refresh, load-more, the rollback
     * on failure, and a successful favorite removal.
     */
    private int pageNoNum = 1;
    private List<ImgsBean> listImg = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Fills rvCollect, srlCollect, tvTitle and llBack; every use of those fields below depends
        // on this running first, right after setContentView.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("我的收藏");
        // initAdapter has to run before getData because the request callbacks call methods on
        // adapter and srlCollect's listeners.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_colloge_news, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_source, item.getSource());
                helper.setText(R.id.tv_date, item.getPublishDate());
                // isLookInfo is set to true by the ll_open click below, so rows the user has
                // opened get a grey title and all others a black one.
                if (item.isLookInfo()) {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.grey));
                } else {
                    helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_font));
                }
                ImageView iv_img = helper.getView(R.id.iv_img);
                GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img, item.getId() + "");
                helper.setOnClickListener(R.id.ll_cancel_colloge, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is not removed here; the list only changes after the server
                        // confirms and favoriteSave reloads page 1.
                        favoriteSave(item.getId() + "");
                    }
                });
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserUtil.startNew(mContext, item);
                        // Marking the item viewed and rebinding just that row makes convert
                        // repaint its title grey; the position is read at click time because rows
                        // can shift after binding.
                        item.setLookInfo(true);
                        int position = helper.getAdapterPosition();
                        notifyItemChanged(position);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCollect.setLayoutManager(manager);
        rvCollect.setAdapter(adapter);
        //刷新设置样式
        srlCollect.setRefreshing(true);
        srlCollect.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        //监听刷新
        srlCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess clear listNews before adding, so refresh
                // replaces rather than appends.
                pageNoNum = 1;
                getData();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; if it fails, the callbacks decrement
                // it. Example: after page 2, load-more asks for 3, a failure returns the counter
                // to 2, and the next attempt asks for 3 again.
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * Requests page pageNoNum with 10 items per page, sending the stored user token and user id,
     * and merges the result into listNews.
     */
    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userToken", SpUtil.getString("userToken"));
        param.put("userId", SpUtil.getString("user_id"));
        param.put("pageNoNum", pageNoNum);
        param.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.FAVORITE_LIST, param);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // The clear happens before the code check, so a page-1 response with a non-1 code
                // leaves the list empty, and notifyDataSetChanged below shows it that way.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (newData.getCode() == 1) {
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // Load-more ends once the accumulated count equals the server total. Example:
                    // total 23 arrives as 10, 10, 3; after the third page size is 23, so
                    // loadMoreEnd is called, while after 10 or 20 loadMoreComplete allows another
                    // load.
                    if (listNews.size() == newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, newData.getMsg());
                    adapter.notifyDataSetChanged();
                    // Only pages after the first are rolled back; a failed page 1 keeps the
                    // counter at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // The refresh spinner is stopped on every success path, whatever the response
                // code.
                srlCollect.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                srlCollect.setRefreshing(false);
                // Mirrors the non-1 code branch, so load-more can retry the same page number.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
            }
        }, false);
    }

    /**
     * Posts oper "N" for the given item id together with the token, user id and device IP. Only
     * code 1 produces a toast and a reload; any other response leaves the list untouched.
     */
    private void favoriteSave(String infoId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userToken", SpUtil.getString("userToken"));
        param.put("userId", SpUtil.getString("user_id"));
        param.put("infoId", infoId);
        param.put("ip", Utils.getIPAddress(mContext));
        param.put("oper", "N");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.FAVORITE, param);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    FToast.show(mContext, "取消收藏");
                    // reload from the first page so the list is rebuilt without duplicates
                    pageNoNum = 1;
                    getData();
                }
            }
        }, false);
    }
}
