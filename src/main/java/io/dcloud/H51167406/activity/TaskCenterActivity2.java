/*
 * Runs the integral hub screen. It shows the user's integral total, the run of consecutive sign-in
 * days and a list of question-and-answer rules. Its entries open the sign-in screen or the earn
 * screen, and two of them only show a not-yet-open toast. Both loads run in onResume rather than
 * onCreate, so coming back from the sign-in screen refetches the total and the day count.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.JFData;
import io.dcloud.H51167406.bean.SignTimeBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskCenterActivity2 extends BaseActivity {
    RecyclerView rvJguize;
    TextView tv_jifen;
    TextView tv_day;
    LinearLayout llBack;
    LinearLayout ll_qiandao;
    LinearLayout ll_zhuanqu;
    LinearLayout ll_chouqu;
    LinearLayout ll_zhongjiang;

    /**
     * Rule adapter. Each row shows the question in tv_1 and the reply in tv_2 after an answer
     * prefix.
     */
    BaseQuickAdapter<JFData.JfBean, BaseViewHolder> adapter;
    /**
     * Has no value until the first rule load with code 1, which replaces it and the adapter's
     * data.
     */
    ArrayList<JFData.JfBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center2);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // Binding has to follow setContentView so the views exist, and initAdapter and initClick
        // use the bound fields.
        ButterKnife.bind(this);
        initAdapter();
        initClick();
    }

    private void initClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sign-in screen without extras. Returning from it triggers onResume
                // here, which reloads the figures.
                BaseActivity.startActivitys(mContext, TaskCenterActivity.class, null);
            }
        });
        ll_zhuanqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.startActivitys(mContext, ZQJFActivity.class, null);
            }
        });
        ll_chouqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draw and prize entries are not wired to any screen and only show a toast.
                FToast.show(mContext, "暂未开通");
            }
        });
        ll_zhongjiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FToast.show(mContext, "暂未开通");
            }
        });
    }

    private void initAdapter() {

        adapter = new BaseQuickAdapter<JFData.JfBean, BaseViewHolder>(R.layout.item_jifenguize, list) {
            @Override
            protected void convert(BaseViewHolder helper, JFData.JfBean item) {
                helper.setText(R.id.tv_1, item.getAsk());
                helper.setText(R.id.tv_2, "答：" + item.getRespond());
            }
        };
        rvJguize.setLayoutManager(new LinearLayoutManager(mContext));
        rvJguize.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
        getSignData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // Only page 1 with a page size of 10 is requested, so no further rules are fetched.
        params.put("pageNoNum", "1");
        params.put("pageSizeNum", "10");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.RULE_LIST, params);
        Callback<JFData> callback = new Callback<JFData>() {
            @Override
            public void onSuccess(JFData response) {
                //请求成功时执行
                if (response.getCode() == 1) {
                    list = response.getList();
                    adapter.setNewData(list);

                } else {
                    FToast.show(mContext, response.getMsg());
                }

            }
        };
        finalOkGo.request(okBase, callback, false);
    }

    private void getSignData() {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the integralIndex endpoint but parses the reply as the same SignTimeBean that the
        // sign-in screen reads from signIndex.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.integralIndex, params);
        Callback<SignTimeBean> callback = new Callback<SignTimeBean>() {
            @Override
            public void onSuccess(SignTimeBean response) {
                //请求成功时执行
                if (response.getCode() == 1) {
                    tv_jifen.setText(response.getData().getIntegral() + "");
                    // For example, a day count of 5 is shown as 您已连续签到5天.
                    tv_day.setText("您已连续签到" + response.getData().getSignDayNum() + "天");
                } else {
                    FToast.show(mContext, response.getMsg());
                }

            }
        };
        finalOkGo.request(okBase, callback, false);
    }


}
