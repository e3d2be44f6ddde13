/*
 * Shows the details of one activity and lets the user sign up for it. onCreate reads "activityId"
 * from the intent, which HuoDongActivity puts there, and getData fetches the record with it.
 * setData then fills every text view, sets the status label and turns the sign-up button on or
 * off. Tapping tvOk calls reportData, which posts the same id.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ActivityDetailsBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.HashMap;

public class HuoDongDetailActivity extends BaseActivity {
    TextView tvTitle;
    LinearLayout llBack;
    TextView tvTitleTop;
    TextView tvOk;
    TextView tvData;
    TextView tvCall;
    TextView tvAdress;
    TextView tvGroup;
    TextView tvPeople;
    TextView tvPhone;
    TextView tvTheme;
    TextView tvContent;
    TextView tvApplyNum;
    TextView tvTotalNum;
    TextView tvType;
    ImageView ivHuodong;

    /**
     * Kept in a field so that getData and reportData both send the same id.
     */
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_dong_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitleTop.setText("活动详情");
        // A string extra; if it is absent, the value is null and the request is sent with a null
        // activityId.
        activityId = getIntent().getStringExtra("activityId");

        getData();

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportData();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.activityCirclesDetails, map);
        finalOkGo.request(okBase, new Callback<ActivityDetailsBean>() {
            @Override
            public void onSuccess(ActivityDetailsBean data) {
                if (data.getCode() == 1) {
                    setData(data.getData());
                } else {
                    FToast.show(mContext, data.getMsg());
                }
            }
        }, true);
    }

    private void setData(ActivityDetailsBean.ActivityDetailsData data) {
        // Only status "0" turns the button on and gives it the normal background; "1" and "2" turn
        // it off with the gray one; any other value leaves the button as the layout defines it.
        if (data.getStatus().equals("0")) {
            tvType.setText("正在报名");
            tvOk.setEnabled(true);
            tvOk.setBackgroundResource(R.drawable.shape_login);
        } else if (data.getStatus().equals("1")) {
            tvType.setText("已结束");
            tvOk.setEnabled(false);
            tvOk.setBackgroundResource(R.drawable.shape_login_gray);
        } else if (data.getStatus().equals("2")) {
            tvType.setText("暂未开始");
            tvOk.setEnabled(false);
            tvOk.setBackgroundResource(R.drawable.shape_login_gray);
        }
        tvTitle.setText(data.getTheme());
        // Shows the range as start time, the separator "到", then stop time.
        tvData.setText(data.getStartTime() + "到" + data.getStopTime());
        tvCall.setText(data.getApplyWay());
        tvAdress.setText(data.getAddressShort());
        tvGroup.setText(data.getOrganization());
        tvPeople.setText(data.getContactPersion());
        tvPhone.setText(data.getPhone());
        tvTheme.setText(data.getActivityType());
        tvContent.setText(data.getActivityContent());
        // Counts show with the "人" suffix, so an apply number of 5 shows as "5人".
        tvApplyNum.setText(data.getApplyNum() + "人");
        tvTotalNum.setText(data.getTotalNum() + "人");

        // The image is loaded only when a URL exists; otherwise ivHuodong keeps its layout
        // content.
        if (!TextUtils.isEmpty(data.getActivityUrl())) {
            GlideUtil.intoDefault(mContext, data.getActivityUrl(), ivHuodong);
        }
    }

    /**
     * Posts the sign-up and reads only the code and message of the reply; the counts on screen are
     * not reloaded after success.
     */
    private void reportData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.activitySeedSave, map);
        finalOkGo.request(okBase, new Callback<ActivityDetailsBean>() {
            @Override
            public void onSuccess(ActivityDetailsBean data) {
                if (data.getCode() == 1) {
                    FToast.show(mContext, "报名成功！");
                } else {
                    FToast.show(mContext, data.getMsg());
                }
            }
        }, true);
    }
}
