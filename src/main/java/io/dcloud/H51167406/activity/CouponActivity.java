package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;

/**
 * 优惠券. The API has no coupon path and no coupon bean (ShoppingMallActivity even hides its coupon
 * entry), so this screen shows the title, the back button and the empty coupon list with its
 * empty-state text. The views are bound by CouponActivity_ViewBinding.
 */
public class CouponActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("优惠券");
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
    }

}
