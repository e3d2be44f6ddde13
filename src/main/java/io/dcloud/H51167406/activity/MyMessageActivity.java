/*
 * Shows the user's message notifications in a list. A header row opens the like and comment
 * message lists, and the empty view offers the same two entries. onCreate binds the views and
 * builds the adapter, and every onResume reloads the list through getData. Tapping a message sends
 * getDetailData for it, whose success calls getData again; for sender type "82" the tap also opens
 * LifeCircleDetailActivity. Refresh and load-more share pageNoNum with getData.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMessageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.srl_msg)
    SwipeRefreshLayout srlMsg;

    private BaseQuickAdapter<MessageBean.MessageData, BaseViewHolder> adapter;
    private List<MessageBean.MessageData> listNews = new ArrayList<>();
    /**
     * Sent by getData as the page number. Only the value 1 makes the response clear listNews
     * before adding to it.
     */
    private int pageNoNum = 1;//当前页数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("消息通知");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();
        // A view holds a single click listener, so this one replaces the listener set a few lines
        // above; both finish the activity.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Because the first fetch happens here rather than in onCreate, the list is also fetched again
     * every time the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MessageBean.MessageData, BaseViewHolder>(R.layout.item_message_detail, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean.MessageData item) {
                ImageView imageView = helper.getView(R.id.iv_user);
                GlideUtil.intoDefault(mContext, item.getSenderUserAvatar(), imageView, item.getMessageId() + "");
                helper.setText(R.id.tv_content, item.getTitle());
                helper.setText(R.id.tv_text, item.getText());
                if (item.getIsUnread()) {
                    helper.setVisible(R.id.tv_read, View.VISIBLE);
                } else {
                    helper.setVisible(R.id.tv_read, View.GONE);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail request is sent for every tapped message, whatever its sender
                        // type. Other types only cause that request and the reload that follows
                        // it.
                        getDetailData("" + item.getMessageId());

                        // The sender type is turned into a string before the switch. Only "82"
                        // leads anywhere, passing the sender details id as a string under "id".
                        switch (item.getSenderType() + "") {
                            case "82":
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getSenderDetailsId() + "");
                                startActivitys(mContext, LifeCircleDetailActivity.class, bundle);
                                break;
                        }
                    }
                });
            }

        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvMsg.setLayoutManager(manager);
        rvMsg.setAdapter(adapter);
        // 刷新时，指示器旋转后变化的颜色 在下拉的时候页面就出现刷新图标
        srlMsg.setRefreshing(true);
        srlMsg.setColorSchemeColors(getResources().getColor(R.color.theme_color));//设置进度条的颜色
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

        // The header and the empty view are separate inflated layouts, so each gets its own
        // listeners for rl_good and rl_comments.
        View view = getLayoutInflater().inflate(R.layout.layout_my_message_head, null);
        view.findViewById(R.id.rl_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // MessageDetailActivity receives the sender type and title as strings. "13" is
                // paired with 点赞 and "12" with 评论, the same pairs used in the empty view.
                bundle.putString("senderType", "13");
                bundle.putString("title", "点赞");
                startActivitys(mContext, MessageDetailActivity.class, bundle);
            }
        });
        view.findViewById(R.id.rl_comments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("senderType", "12");
                bundle.putString("title", "评论");
                startActivitys(mContext, MessageDetailActivity.class, bundle);
            }
        });
        adapter.addHeaderView(view);

        View emptyView = getLayoutInflater().inflate(R.layout.layout_msg_empty, null);
        // The empty layout's view_head child is made visible.
        emptyView.findViewById(R.id.view_head).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.rl_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("senderType", "13");
                bundle.putString("title", "点赞");
                startActivitys(mContext, MessageDetailActivity.class, bundle);
            }
        });
        emptyView.findViewById(R.id.rl_comments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("senderType", "12");
                bundle.putString("title", "评论");
                startActivitys(mContext, MessageDetailActivity.class, bundle);
            }
        });


        adapter.setEmptyView(emptyView);
    }

    //获取数据
    private void getData() {
        HashMap<String, Object> linkedHashMap = new HashMap<>();
        linkedHashMap.put("pageNoNum", pageNoNum);
        // The page size is Integer.MAX_VALUE, so page 1 asks for all messages at once. For
        // example, if the server returns all 7 of a total of 7, the size check below calls
        // loadMoreEnd after that first page.
        linkedHashMap.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.myMessageList, linkedHashMap);
        finalOkGo.request(okBase, new Callback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                // Page 1 is cleared before the result code is checked. An error response on page 1
                // therefore leaves the list empty for the notifyDataSetChanged below.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (bean.getCode() == 1) {
                    listNews.addAll(bean.getList());
                    adapter.setNewData(listNews);
                    if (listNews.size() == bean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    FToast.show(mContext, bean.getMsg());
                }
                srlMsg.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo info) {
                // A failed request only hides the spinner. The list and pageNoNum keep their
                // current values.
                super.onFailed(info);
                srlMsg.setRefreshing(false);
            }
        }, false);
    }

    //消息详情数据
    private void getDetailData(String messageId) {
        HashMap<String, Object> linkedHashMap = new HashMap<>();
        linkedHashMap.put("messageId", messageId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.myMessageDetails, linkedHashMap);
        finalOkGo.request(okBase, new Callback<MessageDetailBean>() {
            @Override
            public void onSuccess(MessageDetailBean bean) {
                //更新消息通知
                getData();
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                srlMsg.setRefreshing(false);
            }
        }, true);
    }

}
