/*
 * Shows the ranked option list for one vote in a pull-to-refresh list. newInstance stores the vote
 * id under the "tag" argument. onCreateView binds the views, builds the adapter and then fires the
 * first request, so the adapter exists before any response arrives. getData asks the option-list
 * endpoint with sort set to 1, refills the list the adapter was built over, and stops the refresh
 * spinner on both success and failure. Each row alternates between two backgrounds and shows
 * either a rank image or rank text.
 */
package io.dcloud.H51167406.fragment.vote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.VoteBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoteRankingFragment extends BaseFragment {


    @BindView(R.id.rv_net_toutiao)
    RecyclerView rvNetToutiao;
    @BindView(R.id.srl_net_toutiao)
    SwipeRefreshLayout srlNetToutiao;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Backing list handed to the adapter when it is built; getData clears and appends to this same
     * instance, so the adapter sees the changes through it.
     */
    private List<VoteBean.ListBean> list = new ArrayList<>();
    /**
     * Set to 1 at start and again on pull-to-refresh and assigned nowhere else in this class, so
     * every successful response clears the list before adding rows.
     */
    private int pageNumber = 1;


    BaseQuickAdapter<VoteBean.ListBean, BaseViewHolder> adapter_content;

    /**
     * getData reads the vote id back with getArguments().getString("tag"), so the fragment needs
     * this argument set, as this factory does.
     */
    public static VoteRankingFragment newInstance(String content) {
        VoteRankingFragment fra = new VoteRankingFragment();
        Bundle b = new Bundle();
        b.putString("tag", content);
        fra.setArguments(b);
        return fra;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vote_ranking, container, false);
        ButterKnife.bind(this, view);
        // initAdapter has to run before getData because the response callback dereferences
        // adapter_content.
        initAdapter();
        getData();
        return view;
    }

    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<VoteBean.ListBean, BaseViewHolder>(R.layout.item_vote_rank, list) {
            @Override
            protected void convert(BaseViewHolder helper, VoteBean.ListBean item) {
                // Row parity comes from the adapter position: positions 0, 2 and 4 get bg_1, while
                // 1, 3 and 5 get bg_2.
                int position = helper.getAdapterPosition();
                if (position % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_home, getResources().getColor(R.color.bg_1));
                } else {
                    helper.setBackgroundColor(R.id.ll_home, getResources().getColor(R.color.bg_2));
                }
                helper.setText(R.id.tv_show, item.getOptionSeq());
                helper.setText(R.id.tv_name, item.getOptionTitle());
                // Concatenating with an empty string turns the count into a String for the text
                // view.
                helper.setText(R.id.tv_optionCount, item.getOptionCount() + "");
                // switch on a null String throws, so an empty or null rank hides the rank views
                // and returns early.
                if (TextUtils.isEmpty(item.getRank())) {
                    helper.setVisible(R.id.tv_rank, false);
                    helper.setVisible(R.id.iv_rank, false);
                    return;
                }
                // The three matched rank strings show an image in iv_rank and hide tv_rank, and
                // any other rank appears as text in tv_rank. Both views are set in every branch
                // because a recycled row keeps the visibility of its earlier binding.
                switch (item.getRank()) {
                    case "第一名":
                        helper.setVisible(R.id.tv_rank, false);
                        helper.setVisible(R.id.iv_rank, true);
                        GlideUtil.intoDefault(mContext, R.mipmap.icon_primo, (ImageView) helper.getView(R.id.iv_rank));
                        break;
                    case "第二名":
                        helper.setVisible(R.id.tv_rank, false);
                        helper.setVisible(R.id.iv_rank, true);
                        GlideUtil.intoDefault(mContext, R.mipmap.icon_runner_up, (ImageView) helper.getView(R.id.iv_rank));
                        break;
                    case "第三名":
                        helper.setVisible(R.id.tv_rank, false);
                        helper.setVisible(R.id.iv_rank, true);
                        GlideUtil.intoDefault(mContext, R.mipmap.icon_bronzecup, (ImageView) helper.getView(R.id.iv_rank));
                        break;
                    default:
                        helper.setVisible(R.id.tv_rank, true);
                        helper.setVisible(R.id.iv_rank, false);
                        helper.setText(R.id.tv_rank, item.getRank());
                        break;
                }
            }
        };
        rvNetToutiao.setLayoutManager(new LinearLayoutManager(mContext));
        rvNetToutiao.setAdapter(adapter_content);
        srlNetToutiao.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Pull-to-refresh resets to the first page, so the next successful response clears the old
        // rows before adding new ones.
        srlNetToutiao.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getData();
            }
        });
    }


    private void getData() {
        HashMap<String, Object> pamer = new HashMap<>();
        // The vote id from the arguments selects the vote; this view sends sort 1, while the
        // voting page sends 0.
        pamer.put("voteId", getArguments().getString("tag"));
        pamer.put("sort", 1);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.cmsUserVoteOptionList, pamer);
        finalOkGo.request(okBase, new Callback<VoteBean>() {
            @Override
            public void onSuccess(VoteBean response) {
                // On a first-page response the list is emptied and the adapter notified at once,
                // before the code is checked, so a response whose code is not 1 leaves the list
                // empty.
                if (pageNumber == 1) {
                    list.clear();
                    adapter_content.notifyDataSetChanged();
                }
                if (response.getCode() == 1) {
                    list.addAll(response.getList());
                    // setNewData receives the same list instance that was just refilled.
                    adapter_content.setNewData(list);
                }
                // The spinner stops whatever the code, and onFailed does the same, so both
                // outcomes end the refresh animation.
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
     * Empty, because loading starts from onCreateView.
     */
    @Override
    protected void lazyLoadData() {

    }

}
