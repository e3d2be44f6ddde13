/*
 * Lists the options of one vote with a vote button on each row and lets a logged-in user cast a
 * vote. The vote id travels in the "tag" argument. getData fetches the option list with sort 0
 * into the list behind the adapter. ToVote posts the chosen option id with that vote id, shows the
 * server's message, then calls getData again so the buttons reflect the new status. Each row's
 * button text, background and click behaviour come from its isvoted status code, and a tap from a
 * user who is not logged in opens LoginActivity.
 */
package io.dcloud.H51167406.fragment.vote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.VoteBean;
import io.dcloud.H51167406.bean.VoteStatuBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VotingPageFragment extends BaseFragment {


    @BindView(R.id.rv_net_toutiao)
    RecyclerView rvNetToutiao;
    @BindView(R.id.srl_net_toutiao)
    SwipeRefreshLayout srlNetToutiao;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Backing list shared with the adapter; getData clears and refills it in place.
     */
    private List<VoteBean.ListBean> list = new ArrayList<>();
    /**
     * Set to 1 at start and on refresh and never changed otherwise, so each successful load clears
     * the list first.
     */
    private int pageNumber = 1;


    BaseQuickAdapter<VoteBean.ListBean, BaseViewHolder> adapter_content;

    public static VotingPageFragment newInstance(String content) {
        VotingPageFragment fra = new VotingPageFragment();
        Bundle b = new Bundle();
        b.putString("tag", content);
        fra.setArguments(b);
        return fra;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vote, container, false);
        ButterKnife.bind(this, view);
        // Runs after initAdapter so the response callback finds adapter_content already set.
        initAdapter();
        getData();
        return view;
    }

    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<VoteBean.ListBean, BaseViewHolder>(R.layout.item_vote_page, list) {
            @Override
            protected void convert(BaseViewHolder helper, VoteBean.ListBean item) {
                helper.setText(R.id.tv_show, item.getOptionSeq());
                helper.setText(R.id.tv_name, item.getOptionTitle());
                helper.setText(R.id.tv_person, item.getOptiontDescription());
                // Statuses 100 and 103 get the dark background with white text. Statuses 101, 102
                // and 104 share the red background with yellow text and differ only in their
                // label. A code outside these five matches no case and leaves the button's text
                // and style as they were.
                switch (item.getIsvoted()) {
                    case 100:
                    case 103:
                        helper.setText(R.id.btn_vote, "已投票");
                        helper.setBackgroundRes(R.id.btn_vote, R.drawable.vote_round_black30);
                        helper.setTextColor(R.id.btn_vote, getResources().getColor(R.color.white));
                        break;
                    case 104:
                        helper.setText(R.id.btn_vote, "未投票");
                        helper.setBackgroundRes(R.id.btn_vote, R.drawable.vote_round_red);
                        helper.setTextColor(R.id.btn_vote, getResources().getColor(R.color.yellow));
                        break;
                    case 102:
                        helper.setText(R.id.btn_vote, "已结束");
                        helper.setBackgroundRes(R.id.btn_vote, R.drawable.vote_round_red);
                        helper.setTextColor(R.id.btn_vote, getResources().getColor(R.color.yellow));
                        break;
                    case 101:
                        helper.setText(R.id.btn_vote, "未开始");
                        helper.setBackgroundRes(R.id.btn_vote, R.drawable.vote_round_red);
                        helper.setTextColor(R.id.btn_vote, getResources().getColor(R.color.yellow));
                        break;
                }
                // Only status 103 clears the listener, and every other status, 100 included, gets
                // a listener that tries to vote.
                if (item.getIsvoted() != 103) {
                    helper.setOnClickListener(R.id.btn_vote, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Login state comes from the stored "is_login" flag; without it the
                            // tap opens LoginActivity and sends no request.
                            if (SpUtil.getBoolean("is_login")) {
                                ToVote(item);
                            } else {
                                startActivitys(mContext, LoginActivity.class, null);
                            }

                        }
                    });
                } else {
                    // Passing null clears any listener a recycled row still holds from an earlier
                    // binding, and the cast fixes which overload receives the null.
                    helper.setOnClickListener(R.id.btn_vote, (View.OnClickListener) null);
                }
                // 100已投票，101未开始，102已结束，104未投票
            }
        };
        rvNetToutiao.setLayoutManager(new LinearLayoutManager(mContext));
        rvNetToutiao.setAdapter(adapter_content);
        srlNetToutiao.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlNetToutiao.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }
        });

    }

    /**
     * Sends optionId and voteId as a post. On success it shows the response message whatever the
     * result and reloads the list, which rebinds every row's status. No onFailed override is given
     * here, so errors get only the Callback's own handling.
     */
    private void ToVote(VoteBean.ListBean item) {
        HashMap<String, Object> pamer = new HashMap<>();
        pamer.put("optionId", item.getOptionId());
        pamer.put("voteId", getArguments().getString("tag"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVote, pamer);
        finalOkGo.request(okBase, new Callback<VoteStatuBean>() {
            @Override
            public void onSuccess(VoteStatuBean response) {
                FToast.show(mContext, response.getMsg());
                getData();
            }
        }, false);


    }


    private void getData() {
        HashMap<String, Object> pamer = new HashMap<>();
        pamer.put("voteId", getArguments().getString("tag"));
        // Sort 0 here, against 1 in the ranking view.
        pamer.put("sort", 0);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.cmsUserVoteOptionList, pamer);
        finalOkGo.request(okBase, new Callback<VoteBean>() {
            @Override
            public void onSuccess(VoteBean response) {
                // The adapter is not notified after clearing. setNewData below runs on every
                // successful response, so a response whose code is not 1 shows an empty list.
                if (pageNumber == 1) {
                    list.clear();
                }
                if (response.getCode() == 1) {
                    list.addAll(response.getList());
                }
                adapter_content.setNewData(list);
                // Both success and failure end the refresh animation.
                srlNetToutiao.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                srlNetToutiao.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Empty, because loading is driven from onCreateView.
     */
    @Override
    protected void lazyLoadData() {

    }


}
