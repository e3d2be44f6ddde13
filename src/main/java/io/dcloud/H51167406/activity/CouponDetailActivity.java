/*
 * Shows a coupon detail screen with no loaded data: after binding the views it sets a fixed title
 * and a back button that closes the activity.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;

/**
 * 优惠券详情
 */
public class CouponDetailActivity extends BaseActivity {


    TextView tvTitle;
    LinearLayout llBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        // Binding must follow setContentView; llBack and tvTitle stay null until it runs.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("优惠券详情");

    }


}
