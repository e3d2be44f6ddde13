/*
 * Shows a paged, three-column grid of items and lets the user open one in Html5Activity.
 * `pageNoNum` is the state the handlers share: the swipe-refresh listener resets it to 1, the
 * load-more listener increments it, and both then call `getData`. `getData` requests that page and
 * merges the result into `list`, which also backs the adapter. Page 1 replaces the list and later
 * pages append to it. On failure the load-more page number is rolled back, so the next attempt
 * asks for the same page again.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.PaperBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PaperListActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RelativeLayout rlTitle;
    RecyclerView rvMedia;
    SwipeRefreshLayout srlMedia;
    /**
     * Backing list handed to the adapter at construction; `getData` mutates it and then passes it
     * back through `setNewData`.
     */
    ArrayList<PaperBean.ListBean> list = new ArrayList<>();
    BaseQuickAdapter<PaperBean.ListBean, BaseViewHolder> dataAdapter;
    private String name;
    /**
     * One-based page index sent as `pageNoNum`; it is changed before each request and restored on
     * a failed load-more.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_list);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // The extra is used only as the screen title.
        name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();
        getData();
    }

    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<PaperBean.ListBean, BaseViewHolder>(R.layout.item_paper, list) {
            @Override
            protected void convert(BaseViewHolder helper, PaperBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                ImageView iv_media = helper.getView(R.id.iv_media);
                String url = item.getCover();
                // A missing cover skips the image load.
                if (!TextUtils.isEmpty(url)) {
                    GlideUtil.intoDefault(mContext, url, iv_media);
                }

                helper.setOnClickListener(R.id.ll_paper, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click reads `item` when tapped, so the bundle always describes the
                        // item bound to that cell.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getVideo());
                        bundle.putString("title", item.getName());
                        bundle.putString("imgUrl", item.getCover());
                        // The numeric id is turned into a string by concatenating it with an empty
                        // string.
                        bundle.putString("id", item.getId() + "");
                        bundle.putString("type", "2");
                        startActivitys(mContext, Html5Activity.class, bundle);
                    }
                });
            }
        };
        // Three columns, so a page of 10 fills three full rows and one single cell.
        rvMedia.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMedia.setAdapter(dataAdapter);

        srlMedia.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlMedia.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes `onSuccess` clear the list, so a refresh replaces the data
                // instead of appending to it.
                pageNoNum = 1;
                getData();
            }
        });
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request. If page 2 fails, `getData`'s
                // callbacks lower it back to 1, so the next load-more asks for page 2 again.
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Page number and fixed page size of 10 sent as query parameters.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.paperMore, map);
        finalOkGo.request(okBase, new Callback<PaperBean>() {
            @Override
            public void onSuccess(PaperBean module) {
                // The clear happens before the response code is checked, so a first page whose
                // code is not 1 leaves the grid empty after `notifyDataSetChanged`.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (module.getCode() == 1) {
                    list.addAll(module.getList());
                    dataAdapter.setNewData(list);
                    // Load-more stops when the item count reaches the server total or a page comes
                    // back empty. For example, with a total of 23 and a page size of 10, it stops
                    // after page 3 brings the count to 23.
                    if (list.size() >= module.getPage().getTotal() || module.getList().isEmpty()) {
                        dataAdapter.loadMoreEnd();
                    } else {
                        dataAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, module.getMsg());
                    dataAdapter.notifyDataSetChanged();
                    // Only a load-more is rolled back; a failed refresh keeps page 1 and just
                    // stops the spinner.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        dataAdapter.loadMoreFail();
                    }
                }
                // The refresh indicator is stopped on every success path, whatever the code.
                srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Same rollback as a bad response code, so a network error on page 3 leaves
                // `pageNoNum` at 2.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    dataAdapter.loadMoreFail();
                }
                srlMedia.setRefreshing(false);
            }
        }, true);
    }
}
