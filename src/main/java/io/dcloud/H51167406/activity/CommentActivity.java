/*
 * Lists the user's comments ten at a time, with pull-to-refresh and load-more paging. onCreate
 * binds the views, builds the adapter and then fetches page 1. pageNoNum is the shared page
 * cursor: refresh resets it to 1 and load-more increments it. getData sends it to the server,
 * replaces or appends the results, and steps it back when a later page fails. Each row is filled
 * from a CommentListBean.ListBean, with the avatar taken from stored preferences.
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
import io.dcloud.H51167406.bean.CommentListBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的评论
 */
public class CommentActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvComment;
    SwipeRefreshLayout srlComment;
    /**
     * The backing list, shared by the adapter and getData. Page 1 results replace it and later
     * pages append to it.
     */
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
    /**
     * The 1-based page number sent as pageNoNum. A later page keeps its new value only if its
     * request succeeds.
     */
    private int pageNoNum=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的评论");
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_list,commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
                // Every row shows the same avatar, read from the headImg preference rather than
                // from the item.
                GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"),(ImageView) helper.getView(R.id.iv_headSrc));
                helper.setText(R.id.tv_name,item.getRealName());
                try {
                    // Relative times containing 小时 are shown whole. Anything else shows characters
                    // 5 to 9 of the date string. A null or too-short date throws; the exception is
                    // printed and tv_date is not set.
                    if (item.getCreationDate().contains("小时")){
                        helper.setText(R.id.tv_date,item.getCreationDate());
                    }else {
                        helper.setText(R.id.tv_date,item.getCreationDate().substring(5,10));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                GlideUtil.intoDefault(mContext,item.getInfoImage(),(ImageView) helper.getView(R.id.iv_new_img));

                helper.setText(R.id.tv_text,item.getText());
                helper.setText(R.id.tv_content,item.getTitle());

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvComment.setLayoutManager(manager);
        rvComment.setAdapter(adapter_comment);
        // The spinner starts on because onCreate fetches the first page right after this. Each
        // success and failure path in getData turns it off.
        srlComment.setRefreshing(true);
        srlComment.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlComment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1, so getData clears the old rows before adding
                // the new ones.
                pageNoNum = 1;
                getData();
            }
        });

        //上拉加载
        adapter_comment.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. getData's failure paths undo this so the next
                // load-more asks for the same page again.
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * 获取评论列表数据
     */
    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("ip", Utils.getIPAddress(mContext));
        param.put("pageNoNum", pageNoNum);
        param.put("pageSizeNum", 10);
        OkBase mFut = OkBaseUtil.getOkBase("get", Constant.URL.Api.commentList, param);
        finalOkGo.request(mFut, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean bean) {
                // The list is cleared before the result code is checked, so a rejected page-1
                // response also empties it. The notifyDataSetChanged below then redraws the empty
                // list.
                if (pageNoNum == 1) {
                    commentBean.clear();
                }
                if (bean.getCode() == 1) {
                    commentBean.addAll(bean.getList());
                    adapter_comment.setNewData(commentBean);
                    // Paging ends once the loaded count equals the server total. For example, with
                    // a total of 23, pages of 10, 10 and 3 reach 23 on page 3, so loadMoreEnd is
                    // called instead of loadMoreComplete.
                    if (commentBean.size() == bean.getPage().getTotal()) {
                        //数据全部加载完毕
                        adapter_comment.loadMoreEnd();
                    } else {
                        //成功获取更多数据
                        adapter_comment.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, bean.getMsg());
                    adapter_comment.notifyDataSetChanged();
                    // Page 1 is left as is. A later page is rolled back and marked failed so the
                    // next load-more retries it.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter_comment.loadMoreFail();
                    }
                }
                srlComment.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter_comment.loadMoreFail();
                }
                srlComment.setRefreshing(false);
            }
        }, false);
    }
}
