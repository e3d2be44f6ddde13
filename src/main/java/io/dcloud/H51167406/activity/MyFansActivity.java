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
 * 我的粉丝. The API has no fans-list path (only my/fansCount, a number), and the "my" tab says
 * "暂未开通" for fans, so this screen shows the title, the back button and the empty list with its
 * empty-state text. The views are bound by MyFansActivity_ViewBinding.
 */
public class MyFansActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    RecyclerView rvFans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("我的粉丝");
        rvFans.setLayoutManager(new LinearLayoutManager(mContext));
    }

}
