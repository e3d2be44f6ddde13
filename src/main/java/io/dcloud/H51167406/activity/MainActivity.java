/*
 * Runs the app's main screen. onCreate binds the views, wires the five bottom tabs to setSelect
 * and opens the first tab. It then starts the version check and three requests whose callbacks
 * save user data, clear stored preferences when the token check reports type "1", or pop up an ad
 * dialog. setSelect always calls setBottomBar first so only the chosen tab stays highlighted, then
 * hands one of the five fragment fields to switchFragment with the same frame id. listBanner is
 * filled by getAdImgData and read by initAdDialog. A second back press within 2000 ms of the first
 * ends the whole process.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.kongzue.dialog.v3.CustomDialog;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.application.NewApplication;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.bean.ImgsData;
import io.dcloud.H51167406.bean.UserBean;
import io.dcloud.H51167406.bean.UserTokenBean;
import io.dcloud.H51167406.fragment.home.IndexFragment;
import io.dcloud.H51167406.fragment.life.LifeCircleFragment;
import io.dcloud.H51167406.fragment.media.MediaFragments;
import io.dcloud.H51167406.fragment.my.MyFragment;
import io.dcloud.H51167406.fragment.service.ServiceFragment;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.ActivityManager;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.InstallationUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen: a bottom tab bar switches between the home, media, life-circle, services and "my"
 * fragments in the content frame. It also starts the version check, the user-info update, the
 * token check and the pop-up ad request.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The five fragments are created once with the activity and reused on every tab switch, so
     * returning to a tab passes the same instance to switchFragment again.
     */
    private IndexFragment indexFragment = new IndexFragment();
    private LifeCircleFragment governmentFragment = new LifeCircleFragment();
    private MediaFragments mediaFragment = new MediaFragments();
    private MyFragment myFragment = new MyFragment();
    private ServiceFragment serviceFragment = new ServiceFragment();
    /**
     * Every tab places its fragment in this one container, so all five share the same content
     * area.
     */
    private final int CONTENT_FRAME_ID = R.id.fl_content;

    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_tab_1)
    LinearLayout llTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_tab_2)
    LinearLayout llTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_tab_3)
    LinearLayout llTab3;
    @BindView(R.id.iv_tab4)
    ImageView ivTab4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_tab_4)
    LinearLayout llTab4;
    @BindView(R.id.iv_tab5)
    ImageView ivTab5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.ll_tab_5)
    LinearLayout llTab5;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Set by onConfigurationChanged: true for any non-portrait orientation, false in portrait.
     */
    private boolean isfull = false;
    /**
     * Ad entries from the last getAdImgData response; initAdDialog reads only the first one.
     */
    private List<ImgsBean> listBanner = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        // Binding must come before initClick and setSelect, because the tab views they touch stay
        // null until then.
        ButterKnife.bind(this);
        initClick();
        // Besides opening the home tab, this replaces the theme_status colour set above, because
        // case 0 sets the status bar to theme_color.
        setSelect(0);
        new InstallationUtil().getVersion((AppCompatActivity) mContext, finalOkGo, false);
        updateInfo();
        getUserTokenVerify();
        getAdImgData();
    }

    private void initAdDialog() {
        // Inflated before the dialog is shown so the first ad's image starts loading into iv_img,
        // which the onBind callback then reuses for its click listener.
        final View view = getLayoutInflater().inflate(R.layout.layout_ad_main, null);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        // get(0) relies on getAdImgData calling this method only after it has added at least one
        // entry.
        GlideUtil.intoDefault(mContext, listBanner.get(0).getImage(), iv_img);
        CustomDialog.show(this, view, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View dialogView) {
                ImageView iv_cancel = dialogView.findViewById(R.id.iv_cancel);
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button only dismisses; nothing is opened.
                        dialog.doDismiss();
                    }
                });
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then opens the ad's link, text and image in
                        // Html5Activity as url, title and imgUrl.
                        dialog.doDismiss();
                        ImgsBean info = listBanner.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", info.getLink());
                        bundle.putString("title", info.getText());
                        bundle.putString("imgUrl", info.getImage());
                        bundle.putString("id", "");
                        bundle.putString("type", "1");
                        startActivitys(mContext, Html5Activity.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * 初始化click事件
     */
    private void initClick() {
        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);
        llTab4.setOnClickListener(this);
        llTab5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tab container maps to its zero-based index in setSelect, ll_tab_1 to 0 through
        // ll_tab_5 to 4; any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_tab_1:
                setSelect(0);
                break;
            case R.id.ll_tab_2:
                setSelect(1);
                break;
            case R.id.ll_tab_3:
                setSelect(2);
                break;
            case R.id.ll_tab_4:
                setSelect(3);
                break;
            case R.id.ll_tab_5:
                setSelect(4);
                break;
        }
    }

    /**
     * 重置底部所有图标
     */
    private void setBottomBar() {
        // Puts the tabs back to the unselected icon and text colour; tab 4 has only its text colour.
        ivTab1.setImageResource(R.mipmap.tab11);
        ivTab2.setImageResource(R.mipmap.tab22);
        ivTab3.setImageResource(R.mipmap.tab33);
        ivTab5.setImageResource(R.mipmap.tab55);
        tv1.setTextColor(getResources().getColor(R.color.index_tab));
        tv2.setTextColor(getResources().getColor(R.color.index_tab));
        tv3.setTextColor(getResources().getColor(R.color.index_tab));
        tv4.setTextColor(getResources().getColor(R.color.index_tab));
        tv5.setTextColor(getResources().getColor(R.color.index_tab));
    }


    //根据点击选中碎片来起立对应图标
    private void setSelect(int i) {
        // Resetting first clears the previous tab's highlight whichever tab was active, so only
        // the tab set below ends up highlighted.
        setBottomBar();
        switch (i) {
            case 0:
                ivTab1.setImageResource(R.mipmap.tab11_true);
                switchFragment(CONTENT_FRAME_ID, indexFragment);
                tv1.setTextColor(getResources().getColor(R.color.theme_color));
                // Only the home tab gives the status bar theme_color; the other four set it to
                // white.
                setImmersiveStatusBar(true, getResources().getColor(R.color.theme_color));
                break;
            case 1:
                ivTab2.setImageResource(R.mipmap.tab22_true);
                switchFragment(CONTENT_FRAME_ID, mediaFragment);
                tv2.setTextColor(getResources().getColor(R.color.theme_color));
                setImmersiveStatusBar(true, getResources().getColor(R.color.white));
                break;
            case 2:
                ivTab3.setImageResource(R.mipmap.tab33_true);
                switchFragment(CONTENT_FRAME_ID, governmentFragment);
                tv3.setTextColor(getResources().getColor(R.color.theme_color));
                setImmersiveStatusBar(true, getResources().getColor(R.color.white));
                break;
            // No icon change here; neither this method nor setBottomBar touches ivTab4.
            case 3:
                switchFragment(CONTENT_FRAME_ID, serviceFragment);
                tv4.setTextColor(getResources().getColor(R.color.theme_color));
                setImmersiveStatusBar(true, getResources().getColor(R.color.white));
                break;
            case 4:
                ivTab5.setImageResource(R.mipmap.tab55_true);
                switchFragment(CONTENT_FRAME_ID, myFragment);
                tv5.setTextColor(getResources().getColor(R.color.theme_color));
                setImmersiveStatusBar(true, getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows it, since the current time is far more than 2000 ms past 0.
     */
    long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 shows the hint and stores 10000; a press at t=11500 gives
        // 1500, not over 2000, so the app exits; a press at t=12500 instead gives 2500, shows the
        // hint again and stores 12500.
        if (System.currentTimeMillis() - exitTime > 2000) {
            FToast.show(mContext, "再按退出");
            exitTime = System.currentTimeMillis();
        } else {
            // 使用ActivityManager类的finishAll()方法结束掉所有的Activity
            if (NewApplication.getInstance().notificationManager != null) {
                // Only when the application's notificationManager exists are notifications
                // cancelled, the music service stopped and its player field cleared; otherwise all
                // of this is skipped.
                NewApplication.getInstance().notificationManager.cancelAll();
                NewApplication.getInstance().service.stopMusic();
                NewApplication.getInstance().service.stopSelf();
                NewApplication.getInstance().service.mMediaPlayer = null;
            }
            // Finishes this and every activity held by ActivityManager, then kills the process and
            // exits the VM, so nothing after this point runs.
            finish();
            ActivityManager.finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    // 不恢复保存的状态
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    // 不保存状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    //当手机横竖屏切换时，隐藏或展示状态栏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait hides the status-bar placeholder and counts as full
        // screen.
        final int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
            isfull = false;
        } else {
            mViewStatusBarPlace.setVisibility(View.GONE);
            isfull = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Runs on return from the request started with InstallationUtil.requestCode and installs
        // the package saved as fenyang.apk under Constant.destFileDir; resultCode is not looked
        // at.
        if (requestCode == InstallationUtil.requestCode) {
            FLog.d("允许未知来源完成");
            InstallationUtil.installUseAS(this, Constant.destFileDir(this) + "fenyang.apk");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the shared video player whenever the activity leaves the foreground.
        VideoViewManager.instance().releaseVideoPlayer();         //释放视频播放器
    }

    private void updateInfo() {
        Map<String, Object> params = new HashMap<>();
        // The device IP is the only field sent; on code 1 the returned data replaces the saved
        // user info through UserUtil, and other codes change nothing.
        params.put("ip", Utils.getIPAddress(mContext));

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.UPDATE_USERINFO, params);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                if (bean.getCode() == 1) {
                    UserUtil.saveUserInfo(bean.getData());
                }
            }
        }, true);
    }

    /**
     * token失效验证 1表示token失效
     */
    private void getUserTokenVerify() {
        Map<String, Object> params = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.userTokenVerify, params);
        finalOkGo.request(okBase, new Callback<UserTokenBean>() {
            @Override
            public void onSuccess(UserTokenBean bean) {
                if (bean.getCode() == 1) {
                    // Calling equals on the literal means a null verifyType simply leaves the
                    // preferences in place.
                    if ("1".equals(bean.getData().getVerifyType())) {
                        SpUtil.clear();
                    }
                }
            }
        }, false);
    }

    //获取插屏广告
    private void getAdImgData() {
        // Cleared before the request so a repeated call doesn't keep earlier ads ahead of the new
        // ones that initAdDialog reads at index 0.
        listBanner.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("number", "index_dialog_ad");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.info, params);
        finalOkGo.request(okBase, new Callback<ImgsData>() {
            @Override
            public void onSuccess(ImgsData data) {
                if (data.getCode() == 1) {
                    // This size check keeps initAdDialog's get(0) in range; an empty list or a
                    // code other than 1 shows no dialog.
                    if (data.getList().size() > 0) {
                        listBanner.addAll(data.getList());
                        initAdDialog();
                    }
                }
            }
        }, false);
    }

}
