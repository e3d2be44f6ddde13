/*
 * Shows a paged, pull-to-refresh list of media items for one content type and opens a screen
 * chosen by that type when an item is tapped. onCreate reads the title and typeId from the intent
 * and binds the views. initAdapter then wires the adapter and the refresh and load-more listeners,
 * and getData fetches page one. pageNoNum is shared by all three: refresh resets it to 1 and
 * load-more adds 1. getData sends it, and a failed later page steps it back so the same page is
 * asked for again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.MoreMediaBean;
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
 * 更多
 */
public class MoreMediaActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.srl_media)
    SwipeRefreshLayout srlMedia;
    BaseQuickAdapter<MoreMediaBean.ListBean, BaseViewHolder> dataAdapter;
    /**
     * Holds the rows of every page loaded so far; the adapter is built over this same list and is
     * handed it again after each response.
     */
    ArrayList<MoreMediaBean.ListBean> list = new ArrayList<>();
    /**
     * Page to request next, starting at 1; only a page-1 response clears list.
     */
    private int pageNoNum = 1;
    private String typeId, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_media);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        name = getIntent().getStringExtra("name");
        // typeId serves both as the query filter in getData and as the switch key that picks the
        // screen a tap opens.
        typeId = getIntent().getStringExtra("typeId");
        tvTitle.setText(name);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        getData();
    }

    private void initAdapter() {

        dataAdapter = new BaseQuickAdapter<MoreMediaBean.ListBean, BaseViewHolder>(R.layout.item_tv, list) {
            @Override
            protected void convert(BaseViewHolder holder, MoreMediaBean.ListBean item) {
                holder.setText(R.id.tv_title, item.getVodTitle());
                ImageView iv = holder.getView(R.id.iv_media);
                // Only a non-empty picture URL is loaded into the row's image view.
                if (!TextUtils.isEmpty(item.getVodPic())) {
                    GlideUtil.intoDefault(mContext, item.getVodPic(), iv);
                }
                holder.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only type ids 3, 4, 5 and 8 open a screen, and any other typeId makes
                        // the tap do nothing. The 3/4 and 5 branches open only when the item has
                        // at least one caseInfoList entry; otherwise they show a toast.
                        switch (typeId) {
                            case "3"://视频
                            case "4"://影视
                                if (item.getCaseInfoList() != null && item.getCaseInfoList().size() > 0) {
                                    // The subject id goes out as a string under key SubjectId. The
                                    // 3/4 branch also adds the title for TvPlayActivity, and the
                                    // music branch sends the id alone.
                                    bundle.putString("SubjectId", "" + item.getSubjectId());
                                    bundle.putString("title", item.getVodTitle());
                                    startActivitys(mContext, TvPlayActivity.class, bundle);
                                } else {
                                    FToast.show(mContext, "暂无视频");
                                }
                                break;
                            case "8"://电子书
                                bundle.putString("PdfUrl", item.getPdfurl());
                                startActivitys(mContext, PDFBookActivity.class, bundle);
                                break;
                            case "5"://音乐
                                if (item.getCaseInfoList() != null && item.getCaseInfoList().size() > 0) {
                                    bundle.putString("SubjectId", "" + item.getSubjectId());
                                    startActivitys(mContext, MusicListActivity.class, bundle);
                                } else {
                                    FToast.show(mContext, "暂无音乐");
                                }
                                break;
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
                // Restarting at page 1 makes getData's success path replace the list instead of
                // appending to it.
                pageNoNum = 1;
                getData();
            }
        });

        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the fetch, and the failure paths in getData roll it
                // back.
                pageNoNum++;
                getData();
            }
        });

    }

    private void getData() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("pageNoNum", pageNoNum);
        // The page size is fixed at 10, so page n covers rows (n-1)*10+1 to n*10; page 3, for
        // example, is rows 21 to 30.
        params.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowMore, params);
        finalOkGo.request(okBase, new Callback<MoreMediaBean>() {
            @Override
            public void onSuccess(MoreMediaBean bean) {
                // The list is emptied before the code is checked, so a page-1 response with a
                // non-1 code leaves it empty. The notifyDataSetChanged in the else branch then
                // shows that empty state.
                if (pageNoNum == 1)
                    list.clear();
                if (bean.getCode() == 1) {

                    list.addAll(bean.getList());
                    dataAdapter.setNewData(list);
                    // Load-more stops once the row count equals the server total. With a total of
                    // 23, pages add 10, 10 and 3 rows, and loadMoreEnd runs after the third;
                    // otherwise loadMoreComplete lets the adapter request another page.
                    if (list.size() == bean.getPage().getTotal())
                        dataAdapter.loadMoreEnd();
                    else
                        dataAdapter.loadMoreComplete();

                } else {
                    FToast.show(mContext, bean.getMsg());
                    dataAdapter.notifyDataSetChanged();
                    // Only later pages are rolled back. If page 3 fails, pageNoNum returns to 2,
                    // so the next load-more asks for page 3 again, while page 1 stays at 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        dataAdapter.loadMoreFail();
                    }
                }
                // Clears the refresh indicator on both code branches.
                srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                // The base failure handling in Callback runs first, then the page rollback and
                // clearing of the refresh indicator.
                super.onFailed(info);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    dataAdapter.loadMoreFail();
                }
                srlMedia.setRefreshing(false);
            }
        }, true);

    }


}
