/*
 * Shows the rules of one vote. onCreate sets the title and back button, then getData posts the
 * "pkId" extra as voteId. When the response code is 1, it fills the description, the start-to-end
 * date range and a fixed voting-rule text; with any other code the callback sets nothing.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.VoteRulesBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.ParseHtml;

import java.util.HashMap;

public class PKRuleActivity extends BaseActivity {
    LinearLayout llBack;
    TextView tvTitle;

    TextView tvRuleContent, tvDate, tvFs;
    LinearLayout llSet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_k_rule);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        tvTitle.setText("活动规则");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("voteId", getIntent().getStringExtra("pkId"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVoteDes, params);
        finalOkGo.request(okBase, new Callback<VoteRulesBean>() {
            @Override
            public void onSuccess(VoteRulesBean object) {
                if (object.getCode() == 1) {
                    VoteRulesBean.DataBean data = object.getData();
                    // The leading spaces indent the first line of the description, which is first
                    // passed through ParseHtml.convertPText.
                    tvRuleContent.setText("     " + ParseHtml.convertPText(data.getDescription()));
                    tvDate.setText(data.getBeginTime() + " 至 " + data.getEndTime());
                    // This rule text is constant and does not come from the response.
                    tvFs.setText("规则：每人每天10票，但同一队只可投一票。在投票列表页或者队伍详情页，点击投票按钮。");
                }

            }
        }, false);
    }
}
