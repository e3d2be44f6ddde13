/*
 * Runs the startup screen, which leads to the main screen, a single-ad splash, or a multi-ad
 * guide. A duplicate launcher start is dropped. On first install a consent dialog must be accepted
 * first. After a one-second delay the start-up ads are fetched. One ad gets a five-second
 * skippable countdown, several go to WelcomeGuideActivity, and none, an error or no network goes
 * to MainActivity. mHandler sequences the steps, and a separate request stores the white-theme
 * flag for later screens.
 */
package io.dcloud.H51167406.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.mob.MobSDK;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.bean.AdInfoBean;
import io.dcloud.H51167406.bean.WhiteColoursBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.request.FinalOkGo;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.H51167406.statusbar.StatusBarUtil;
import io.dcloud.sxys.view.CommonDialog;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.NetworkUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.VerificationCountDownTimer;
import io.dcloud.sxys.view.util.VisitorStatisticsTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LaunchActivity extends AppCompatActivity {

    Intent intent;
    private List<AdInfoBean.ListBean> list;
    private Integer time;
    private ImageView iv_advert;
    private RelativeLayout rv_advert;
    private TextView tv_start;
    private FinalOkGo finalOkGo;

    private static final int GO_HOME = 1000;
    private static final int GO_WELCOME = 1001;
    private static final int DELAY = 1000;
    private VerificationCountDownTimer timer;

    /**
     * Message dispatch for the startup flow: GO_HOME starts the ad request and GO_WELCOME opens
     * MainActivity, despite the names.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:

                    getAdInfo();
                    break;
                case GO_WELCOME:
                    goHome();

                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app already has a task and this was started again as MAIN/LAUNCHER, it finishes
        // immediately so a second splash is not stacked on the running app.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_launch);

        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.ll_launch));//使ImageView的上方位置空出来状态栏大小的位置

        finalOkGo = new FinalOkGo(this);
        list = new ArrayList<>();

        iv_advert = findViewById(R.id.iv_advert);
        tv_start = findViewById(R.id.tv_start);
        rv_advert = findViewById(R.id.rv_advert);
        // The flag becomes true only after the user agrees in the dialog; until then the dialog
        // appears on every launch and the delayed flow starts only from its positive button.
        if (!SpUtil.getBoolean("is_first_install")) {
            initDialog();
        } else {
            getPermissions();
        }
        // The theme request runs on both paths, independent of consent and of the ad flow.
        getWhiteThemer();
    }

    private void getPermissions() {
        // Both branches end in the same delayed GO_HOME; on API 23 and above requestPermissions
        // also records isPermissions in SpUtil first.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions();
        } else {
            mHandler.sendEmptyMessageDelayed(GO_HOME, DELAY);
        }
    }

    /**
     * 获取广告信息
     */
    private void getAdInfo() {
        // Without a connection the ad request is skipped and the user goes straight to
        // MainActivity.
        if (NetworkUtils.isConnected()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("number", "startAd");
            OkBase okBase = OkBaseUtil.getOkBase2("get", Constant.URL.Api.info, params);
            finalOkGo.request(okBase, new Callback<AdInfoBean>() {
                                @Override
                                public void onSuccess(AdInfoBean value) {
                                    if (1 == value.getCode()) {
                                        list = value.getList();
                                        if (list != null && list.size() > 0) {
                                            // With exactly one ad it is shown here with the skip
                                            // button; with two or more, the whole response is
                                            // passed to WelcomeGuideActivity as a serializable
                                            // extra and this screen closes.
                                            if (1 == list.size()) {
                                                tv_start.setVisibility(View.VISIBLE);
                                                goAdertising(list.get(0));
                                            } else {
                                                tv_start.setVisibility(View.GONE);
                                                Intent intent = new Intent(LaunchActivity.this, WelcomeGuideActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("AdBean", value);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                finish();
                                            }
                                        } else {
                                            goHome();
                                        }
                                    } else {
                                        goHome();
                                    }

                                }

                                @Override
                                public void onFailed(ErrorInfo error) {
                                    super.onFailed(error);
                                    goHome();
                                }
                            }
                    , false);
        } else {
            goHome();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        SpUtil.put("isPermissions", true);
        mHandler.sendEmptyMessageDelayed(GO_HOME, DELAY);
        FLog.d("1111111111111111111111");
    }


    private void goHome() {
        intent = new Intent(LaunchActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void goAdertising(AdInfoBean.ListBean bean) {
        GlideUtil.intoDefaultAdvert(this, bean.getImage(), iv_advert);
        // Countdown of 5 seconds: the timer below runs 5000 ms with a tick every 1000 ms.
        time = 5;
        rv_advert.setVisibility(View.VISIBLE);
        tv_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Skipping posts GO_WELCOME at once and cancels the running countdown.
                mHandler.sendEmptyMessage(GO_WELCOME);
                timer.cancel();//调用取消
            }
        });
        timer = new VerificationCountDownTimer(time * 1000, 1000) {
            @Override
            public void onFinish() {
                super.onFinish();
                mHandler.sendEmptyMessage(GO_WELCOME);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                tv_start.setEnabled(true);
                // Whole seconds by integer division, e.g. 4200 ms remaining shows 4s.
                tv_start.setText("跳过(" + millisUntilFinished / 1000 + "s)");
            }
        };
        timer.timerStart(true);
    }

    /**
     * 获取主题
     */
    private void getWhiteThemer() {
        HashMap<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase2("get", Constant.URL.Api.whiteColours, map);
        finalOkGo.request(okBase, new Callback<WhiteColoursBean>() {
            @Override
            public void onSuccess(WhiteColoursBean value) {
                if (1 == value.getCode()) {
                    // A deploy value of "white" stores true, and any other value stores false; a
                    // code other than 1 leaves any earlier stored value unchanged, while a failed
                    // request stores false.
                    if (value.getData().getDeploy().equals("white")) {
                        SpUtil.put("WhiteAppTheme", true);
                    } else {
                        SpUtil.put("WhiteAppTheme", false);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                SpUtil.put("WhiteAppTheme", false);
            }
        }, false);
    }

    private void initDialog() {
        final CommonDialog dialog = new CommonDialog(LaunchActivity.this, finalOkGo);
        // The dialog cannot be dismissed without a choice, because the launch flow only continues
        // from its buttons.
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.warm_prompts)).setTitle("温馨提示").setNegtive("不同意").setPositive("同意").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();

                // Agreeing records the visit, marks the install as accepted so the dialog is not
                // shown again, starts the delayed flow, and reports consent to the push and Mob
                // SDKs.
                VisitorStatisticsTool.setVisitor(finalOkGo, "42", "", "");
                SpUtil.put("is_first_install", true);
                getPermissions();

                JCollectionAuth.setAuth(LaunchActivity.this, true);
                MobSDK.submitPolicyGrantResult(true);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                // Declining closes the app without setting is_first_install, so the dialog appears
                // again on the next launch, and reports refusal to both SDKs.
                finish();

                JCollectionAuth.setAuth(LaunchActivity.this, false);
                MobSDK.submitPolicyGrantResult(false);
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending GO_HOME and GO_WELCOME messages and stops the countdown, so leaving the
        // screen early does not start navigation afterward.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
    }


}
