/*
 * Shows one vote identified by the intent's "pkId" extra: a header with the vote's cover, title,
 * totals and end time, followed by a list of options with their vote counts. onCreate builds the
 * adapter and header first, then starts the option-list and detail requests, which run
 * independently and fill the list and the header when their replies arrive. The sort field, "0" or
 * "1", is switched by two header tabs and reused by every reload: pull-to-refresh, the tabs and
 * the reload after a vote. Tapping an option opens its player screen, and its vote button votes
 * when the user is logged in, else opens login.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import io.dcloud.H51167406.bean.PKDetailData;
import io.dcloud.H51167406.bean.VoteRulesBean;
import io.dcloud.H51167406.bean.VoteStatuBean;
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

public class PkDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;    //ID:rl_title
    @BindView(R.id.rv_pk)
    RecyclerView rvPk;    //ID:rv_pk
    @BindView(R.id.srl_pk)
    SwipeRefreshLayout srlPk;
    private BaseQuickAdapter<PKDetailData.PKDetailBean, BaseViewHolder> adapter;
    /**
     * The adapter is built over this list, and getData refills it in place rather than replacing
     * it.
     */
    private List<PKDetailData.PKDetailBean> list=new ArrayList<>();
    private ImageView iv_pk_img;
    private TextView tv_count_num,tv_all_num,tv_ask_num,tv_type,tv_def,tv_rq;
    /**
     * sort is sent as the option list's "sort" parameter. voteTitle stays null until getDetail
     * succeeds, and it is copied into each option that is opened for play.
     */
    private String sort="0",voteTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // initAdapter must run before the requests, because their callbacks write to the adapter,
        // the refresh layout and the header views that initAdapter inflates.
        initAdapter();
        getData(sort);
        getDetail();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The rules screen receives the same pkId this screen was opened with.
                bundle.putString("pkId",getIntent().getStringExtra("pkId"));
                startActivitys(mContext,PKRuleActivity.class,bundle);
            }
        });

    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<PKDetailData.PKDetailBean, BaseViewHolder>(R.layout.item_pk_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, final PKDetailData.PKDetailBean item) {
                final ImageView iv_img=helper.getView(R.id.iv_pk_img);
                GlideUtil.intoDefault(mContext,item.getVideoCover(),iv_img,""+item.getOptionId());
                helper.setText(R.id.tv_title,item.getOptionTitle());
                helper.setText(R.id.tv_pm_num,item.getNumber());
                helper.setText(R.id.tv_push_num,"票数："+item.getOptionCount());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The vote id and title are written into the list's own item before it is
                        // serialized, so the player screen gets them with the option, and the item
                        // keeps these values afterwards.
                        item.setVoteId(getIntent().getStringExtra("pkId"));
                        item.setVoteTitle(voteTitle);
                        bundle.putSerializable("playBean",item);
                        startActivitys(mContext, PKDetailPlayActivity.class, bundle);
                    }
                });
                helper.setOnClickListener(R.id.tv_push, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Votes for this option, as the vote screen's button does.
                        if (SpUtil.getBoolean("is_login")) {
                            toVote(item);
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
            }
        };
        rvPk.setLayoutManager(new LinearLayoutManager(mContext));
        rvPk.setAdapter(adapter);

        srlPk.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        srlPk.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(sort);
            }
        });
        // The header is inflated without a parent and added to the adapter, so it scrolls above
        // the options; its views are looked up once here and kept in fields for the callbacks.
        View view = getLayoutInflater().inflate(R.layout.layout_pk_detail_head, null);
        adapter.addHeaderView(view);
        iv_pk_img=view.findViewById(R.id.iv_pk_img);
        tv_count_num=view.findViewById(R.id.tv_count_num);
        tv_all_num=view.findViewById(R.id.tv_all_num);
        tv_ask_num=view.findViewById(R.id.tv_ask_num);
        tv_type=view.findViewById(R.id.tv_type);
        tv_def=view.findViewById(R.id.tv_def);
        tv_rq=view.findViewById(R.id.tv_rq);
        // Each tab sets sort ("0" for the default tab, "1" for the other), reloads the list and
        // swaps text colours and backgrounds so the tapped tab looks selected. Tapping the tab
        // that is already selected still reloads.
        tv_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="0";
                getData(sort);
                tv_def.setTextColor(getResources().getColor(R.color.white));
                tv_def.setBackgroundResource(R.drawable.shape_pk_left_s);
                tv_rq.setTextColor(getResources().getColor(R.color.theme_color));
                tv_rq.setBackgroundResource(R.drawable.shape_pk_right_n);
            }
        });
        tv_rq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="1";
                getData(sort);
                tv_rq.setTextColor(getResources().getColor(R.color.white));
                tv_rq.setBackgroundResource(R.drawable.shape_pk_right_s);
                tv_def.setTextColor(getResources().getColor(R.color.theme_color));
                tv_def.setBackgroundResource(R.drawable.shape_pk_left_n);
            }
        });

    }

    /**
     * Loads this vote's options in the given sort. A reply with code 1 replaces the list contents,
     * and any other code only shows the server message. Both callbacks stop the refresh spinner,
     * so a pull-to-refresh ends whatever the outcome.
     */
    private void getData(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("voteId", getIntent().getStringExtra("pkId"));
        map.put("sort", type);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVoteOptionList, map);
        finalOkGo.request(okBase, new Callback<PKDetailData>() {
            @Override
            public void onSuccess(PKDetailData data) {
                if (data.getCode() == 1) {
                    list.clear();
                    list.addAll(data.getList());
                    adapter.setNewData(list);
                    // The header count is the number of options returned, not a server total; for
                    // example, 8 options shows "8".
                    tv_count_num.setText(list.size()+"");
                } else {
                    FToast.show(mContext, data.getMsg());
                }
               srlPk.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
               srlPk.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Posts a vote for the option. The server's message is shown, then the list is loaded again so
     * the counts are current.
     */
    private void toVote(PKDetailData.PKDetailBean item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("optionId", item.getOptionId());
        map.put("voteId", getIntent().getStringExtra("pkId"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVote, map);
        finalOkGo.request(okBase, new Callback<VoteStatuBean>() {
            @Override
            public void onSuccess(VoteStatuBean data) {
                // The message is shown and the list reloaded whatever the reply's code, so a
                // refused vote also triggers a reload.
                FToast.show(mContext, data.getMsg());
                getData(sort);
            }
        }, false);
    }

    /**
     * Loads the vote's details into the title bar and header. A reply with a code other than 1
     * leaves them as they were, and so does a failed request, since only onSuccess is overridden.
     */
    private void getDetail(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("voteId", getIntent().getStringExtra("pkId"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVoteDes, map);
        finalOkGo.request(okBase, new Callback<VoteRulesBean>() {
            @Override
            public void onSuccess(VoteRulesBean data) {
                if (data.getCode() == 1) {
                    VoteRulesBean.DataBean dataBean=data.getData();
                    // The header image comes from the intent's "ImgUrl" extra, not from the reply;
                    // the reply only supplies the vote id passed with it.
                    GlideUtil.intoDefault(mContext,getIntent().getStringExtra("ImgUrl"),iv_pk_img,""+dataBean.getVoteId());
                    tvTitle.setText(dataBean.getTitle());
                    voteTitle=dataBean.getTitle();
                    tv_all_num.setText(""+dataBean.getTotal());
                    tv_ask_num.setText(""+dataBean.getView());
                    tv_type.setText("结束时间："+dataBean.getEndTime());
                }
            }
        }, false);
    }
}
