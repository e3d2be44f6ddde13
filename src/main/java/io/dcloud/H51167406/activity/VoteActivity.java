/*
 * Shows voting for one programme: a top image, plus three bottom tabs that switch the fl_content
 * frame between the voting page, the rules and the ranking. onCreate reads the NewBean from the
 * intent extra "newBean" and creates the three fragments once from its tags. It then fills the
 * header and sets the listeners before selecting the first tab. Every tab change goes through
 * setSelect, which first resets all tabs to the unselected look, then highlights one and switches
 * its fragment in.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.fragment.vote.VoteRankingFragment;
import io.dcloud.H51167406.fragment.vote.VotingPageFragment;
import io.dcloud.H51167406.fragment.vote.VotingRulesFragment;
import io.dcloud.sxys.view.util.GlideUtil;

/**
 * 展示节目投票，规则，结果界面
 */
public class VoteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_tab_1)
    ImageView ivTab1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_tab_1)
    LinearLayout llTab1;
    @BindView(R.id.iv_tab_2)
    ImageView ivTab2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_tab_2)
    LinearLayout llTab2;
    @BindView(R.id.iv_tab_3)
    ImageView ivTab3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_tab_3)
    LinearLayout llTab3;

    NewBean newBean;
    private VotingPageFragment votingPageFragment;
    private VotingRulesFragment votingRulesFragment;
    private VoteRankingFragment voteRankingFragment;
    private final int CONTENT_FRAME_ID = R.id.fl_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        // The extra must be present, because newBean is dereferenced at once here and again in
        // initDate.
        newBean = (NewBean) getIntent().getSerializableExtra("newBean");
        // All three fragments receive the same tags and are reused for every later tab switch.
        votingPageFragment = VotingPageFragment.newInstance(newBean.getTags());
        votingRulesFragment = VotingRulesFragment.newInstance(newBean.getTags());
        voteRankingFragment = VoteRankingFragment.newInstance(newBean.getTags());

        // initDate needs newBean, so it runs after the extra is read; setSelect(0) runs last, once
        // the fragments exist.
        initDate();
        initClick();
        setSelect(0);
    }

    private void initClick() {
        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    private void initDate() {
        tvTitle.setText("节目投票");
        // The more button is hidden on this screen.
        llMore.setVisibility(View.GONE);
        GlideUtil.intoDefault(mContext, newBean.getSmallImage(),ivTopImg);
    }

    @Override
    public void onClick(View v) {
        // The values 0, 1 and 2 passed to setSelect follow the tab order.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_tab_1:
                setSelect(0);
                break;
            case R.id.ll_tab_2:
                setSelect(1);
                break;
            case R.id.ll_tab_3:
                setSelect(2);
                break;

        }
    }

    /**
     * Puts all three tabs in the unselected state: unselected icons, white text and the plain
     * button background.
     */
    private void setBottomBar() {
        ivTab1.setImageResource(R.mipmap.bottom_tab_home_un);
        ivTab2.setImageResource(R.mipmap.bottom_bab_rules_un);
        ivTab3.setImageResource(R.mipmap.bottom_bab_rank_un);

        tv1.setTextColor(getResources().getColor(R.color.white));
        tv2.setTextColor(getResources().getColor(R.color.white));
        tv3.setTextColor(getResources().getColor(R.color.white));

        llTab1.setBackgroundColor(getResources().getColor(R.color.button_bg));
        llTab2.setBackgroundColor(getResources().getColor(R.color.button_bg));
        llTab3.setBackgroundColor(getResources().getColor(R.color.button_bg));
    }

    /**
     * Highlights tab i and shows its fragment; any value other than 0 to 2 leaves every tab
     * unselected and the frame unchanged.
     */
    private void setSelect(int i) {
        setBottomBar();
        switch (i) {
            case 0:
                llTab1.setBackgroundColor(getResources().getColor(R.color.button_bg_yellow));
                ivTab1.setImageResource(R.mipmap.bottom_tab_home);
                switchFragment(CONTENT_FRAME_ID,votingPageFragment);
                tv1.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 1:
                llTab2.setBackgroundColor(getResources().getColor(R.color.button_bg_yellow));
                ivTab2.setImageResource(R.mipmap.bottom_bab_rules);
                switchFragment(CONTENT_FRAME_ID,votingRulesFragment);
                tv2.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 2:
                llTab3.setBackgroundColor(getResources().getColor(R.color.button_bg_yellow));
                ivTab3.setImageResource(R.mipmap.bottom_bab_rank);
                switchFragment(CONTENT_FRAME_ID,voteRankingFragment);
                tv3.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }

}
