/*
 * Shows a paged list of messages for one sender type, with pull-to-refresh and load-more, and
 * opens the sender's screen when a row is tapped. The "title" and "senderType" extras of the
 * launching Intent set the header text and the query. pageNoNum is the shared page cursor:
 * onResume and the refresh listener reset it to 1, the load-more listener increments it, and
 * getData sends it to the message list endpoint. getData clears listNews only when the cursor is 1
 * and steps the cursor back when a later page fails. Tapping a row requests that message's
 * details, then opens the sender's detail screen if logged in or the login screen otherwise.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.MessageBean;
import io.dcloud.H51167406.bean.MessageDetailBean;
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

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_msg_detail)
    RecyclerView rvMsgDetail;
    @BindView(R.id.srl_msg)
    SwipeRefreshLayout srlMsg;
    /**
     * Backing list shared with the adapter; getData appends each page to it and empties it when
     * page 1 is requested.
     */
    private List<MessageBean.MessageData> listNews = new ArrayList<>();
    private BaseQuickAdapter<MessageBean.MessageData, BaseViewHolder> adapter;

    /**
     * One-based page cursor sent as pageNoNum; reset by onResume and pull-to-refresh, advanced by
     * load-more, rolled back on a failed later page.
     */
    private int pageNoNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText(getIntent().getStringExtra("title"));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load; it runs again on
        // every return to the screen, refetching from page 1 so unread flags are current.
        pageNoNum = 1;
        getData();
    }

    private void initAdapter() {

        adapter = new BaseQuickAdapter<MessageBean.MessageData, BaseViewHolder>(R
                .layout.item_message_detail, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean.MessageData item) {
                ImageView ivUser = (ImageView) helper.getView(R.id.iv_user);
                // The message id is passed to GlideUtil as an extra per-item argument next to the
                // avatar URL.
                GlideUtil.intoDefault(mContext, item.getSenderUserAvatar(), ivUser, "" + item.getMessageId());
                helper.setText(R.id.tv_content, item.getTitle());
                helper.setText(R.id.tv_text, item.getText());
                // The tv_read label is shown only for unread messages and removed from layout
                // otherwise.
                if(item.getIsUnread()){
                    helper.setVisible(R.id.tv_read,View.VISIBLE);
                }else {
                    helper.setVisible(R.id.tv_read,View.GONE);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail request is sent before navigating; it uses loading flag true,
                        // unlike the list request, and its response is not read here.
                        getDetailData(""+item.getMessageId());
                       // The "is_login" flag is read at tap time, so a user who logs in later
                       // reaches the sender's screen on the next tap.
                       if(SpUtil.getBoolean("is_login")){
                           Bundle bundle=new Bundle();
                           bundle.putString("id",""+item.getSenderDetailsId());
                           startActivitys(mContext,LifeCircleDetailActivity.class,bundle);
                       }else {
                           startActivitys(mContext,LoginActivity.class,null);
                       }

                    }
                });

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvMsgDetail.setLayoutManager(manager);
        rvMsgDetail.setAdapter(adapter);

        // The spinner starts on so the first load from onResume shows progress; getData's
        // callbacks turn it off.
        srlMsg.setRefreshing(true);
        srlMsg.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlMsg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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

        // The adapter shows this view when listNews has no items, for example when page 1 returns
        // nothing.
        View view = getLayoutInflater().inflate(R.layout.layout_msg_empty, null);
        adapter.setEmptyView(view);

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("senderType", getIntent().getStringExtra("senderType"));
        // Example: after two load-more calls the request carries pageNoNum 3 and pageSizeNum 10,
        // asking for items 21 to 30.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.myMessageList, map);
        finalOkGo.request(okBase, new Callback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean data) {

                // Clearing happens before the code check, so a rejected page-1 response still
                // empties the list, and notifyDataSetChanged below redraws it empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Paging ends when the accumulated count equals the server total; with total
                    // 23 the count goes 10, 20, 23, and at 23 loadMoreEnd stops further requests.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, data.getMsg());
                    adapter.notifyDataSetChanged();
                    // A rejected later page steps the cursor back so the next load-more asks for
                    // the same page again; page 1 has nothing to roll back.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                srlMsg.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                srlMsg.setRefreshing(false);
                // A network failure follows the rejected-response path for the cursor and
                // load-more state, but leaves already loaded items in place.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }

            }

        }, false);
    }

    private void getDetailData(String messageId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.myMessageDetails, map);
        finalOkGo.request(okBase, new Callback<MessageDetailBean>() {
            @Override
            public void onSuccess(MessageDetailBean data) {

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                srlMsg.setRefreshing(false);

            }

        }, true);
    }
}
