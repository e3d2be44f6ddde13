/*
 * Shows guide images as an auto-scrolling pager with one indicator dot per page, and a skip
 * countdown that leads to MainActivity. The images come from an AdInfoBean passed in the intent.
 * Either the countdown ending or a tap on the skip text sends a message to the handler, which
 * starts MainActivity and finishes this activity. onCreate must run initViewPager before
 * initPoint, since the dots are sized from viewList, and initPoint before setImmersiveStatusBar,
 * since it sets vg.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.GuidePageAdapter;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.AdInfoBean;
import io.dcloud.sxys.view.AutoScrollViewPager;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.VerificationCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private AutoScrollViewPager vp;
    private ImageView[] ivPointArray;//底部小图标
    private ViewGroup vg;
    private ImageView iv_point;
    private List<View> viewList;
    private List<String> imageIdArray;// 引导图片资源
    /**
     * The handler treats both message codes the same way.
     */
    private static final int GO_HOME = 1000;
    private static final int GO_WELCOME = 1001;
    // 延迟1秒
    private static final int DELAY = 1000;
    Intent intent;
    private TextView tv_start;
    private Integer time;
    private AdInfoBean bean;
    private VerificationCountDownTimer timer;
    /**
     * Created on the thread that builds the activity, so the navigation in handleMessage runs on
     * that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                case GO_WELCOME:
                    // 跳转
                    startActivity(new Intent(WelcomeGuideActivity.this, MainActivity.class));
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        // The extra must be present and hold a list, because initViewPager iterates it without
        // checking for null.
        bean = (AdInfoBean) getIntent().getSerializableExtra("AdBean");
        goTime();
        initViewPager();
        initPoint();
        setImmersiveStatusBar(vg);
    }

    private void goTime() {

        tv_start = (TextView) findViewById(R.id.tv_start);
        // The countdown lasts 5 × 1000 = 5000 ms and ticks every 1000 ms.
        time = 5;
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.sendEmptyMessage(GO_WELCOME);
                // The message is queued first and the timer is then cancelled, so the handler
                // opens MainActivity.
                timer.cancel();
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
                // The remaining seconds come from integer division, so 3500 ms left shows 跳过(3s).
                tv_start.setText("跳过(" + millisUntilFinished / 1000 + "s)");
            }
        };
        timer.timerStart(true);
    }

    /**
     * 初始化底部小点
     */
    private void initPoint(){
        vg = (ViewGroup) findViewById(R.id.guide_ll_point);

        // One dot is made for each page, which is why viewList must already be built.
        ivPointArray = new ImageView[viewList.size()];
        // 循环生成小点图片
        for (int i = 0; i < ivPointArray.length; i++) {
            iv_point = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    20, 20);
            layoutParams.setMargins(15,0,0,0);
            iv_point.setLayoutParams(layoutParams);
            iv_point.setPadding(50, 0, 50, 0);
            ivPointArray[i] = iv_point;
            // The first dot starts selected, matching page 0.
            if (i == 0) {
                // 默认第一张图片被选中
                ivPointArray[i].setBackgroundResource(R.drawable.point2);
            } else {
                ivPointArray[i].setBackgroundResource(R.drawable.point1);
            }
            vg.addView(ivPointArray[i]);
        }
    }
    /**
     * 初始化viewPger
     */
    private void initViewPager(){
        vp = (AutoScrollViewPager) findViewById(R.id.guide_vp);
        imageIdArray = new ArrayList<>();
        // Pages follow the order of the bean's list, one image URL each.
        for (AdInfoBean.ListBean listBean : bean.getList()) {
            imageIdArray.add(listBean.getImage());
        }

        //将图片装载到数组中
        viewList = new ArrayList<>();
        for (int i = 0; i < imageIdArray.size(); i++) {
            ImageView iv_img = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_img.setLayoutParams(lp);
            GlideUtil.intoADimg(this,imageIdArray.get(i),iv_img);
            viewList.add(iv_img);
        }
        //设置Adapter
        vp.setAdapter(new GuidePageAdapter(viewList));
        //设置监听，主要是设置点点的背景
        vp.setOnPageChangeListener(this);
        vp.setInterval(2500);
        vp.setDirection(1);
        vp.setStopScrollWhenTouch(true);
        vp.setCycle(false);
        vp.startAutoScroll();
    }
    //实现ViewPager.OnPageChangeListener接口，必须实现的第一个
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    //实现ViewPager.OnPageChangeListener接口，必须实现的第二个
    @Override
    public void onPageSelected(int i) {
        //循环设置当前页的标记图
        int length = imageIdArray.size();
        for (int j = 0; j < length; j++) {
            // Each pass marks dot i as selected and every other dot as unselected. For example,
            // with three pages and page 1 selected, dot 1 ends with point2 and dots 0 and 2 with
            // point1.
            ivPointArray[i].setBackgroundResource(R.drawable.point2);
            if (i != j) {
                ivPointArray[j].setBackgroundResource(R.drawable.point1);
            }
        }
        // The skip text is shown only on the last page and hidden on every other page.
        if (i == imageIdArray.size() - 1) {
            tv_start.setVisibility(View.VISIBLE);
        } else {
            tv_start.setVisibility(View.GONE);
        }
    }

    //实现ViewPager.OnPageChangeListener接口，必须实现的第三个
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and dropping queued messages keeps a pending message from starting
        // MainActivity after this activity is destroyed.
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
