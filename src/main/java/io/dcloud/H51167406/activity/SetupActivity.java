/*
 * Shows the settings screen and wires each row to an action: opening other screens, checking for
 * updates, clearing the cache, picking a text size, dialing or copying contact details, logging
 * out and toggling a switch. onCreate binds the views, then initDialog builds the reusable cache
 * confirmation, and then initClick fills labels from SpUtil, CacheDataManager and InstallationUtil
 * and attaches the listeners. Cache clearing runs on a worker thread in clearCache, which reports
 * back through handler with message 0 so tvCache is only changed on the UI thread. The chosen text
 * size and the switch state are stored through SpUtil, and the switch also posts a string event on
 * EventBus.
 */
package io.dcloud.H51167406.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.sxys.view.util.CacheDataManager;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.InstallationUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;

import org.greenrobot.eventbus.EventBus;

/*
  设置
 */
public class SetupActivity extends BaseActivity {

    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rl_uodate)
    RelativeLayout rlUodate;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rl_push_news)
    RelativeLayout rlPushNews;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_text_size)
    RelativeLayout rlTextSize;
    @BindView(R.id.rl_complaints)
    RelativeLayout rlComplaints;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_complaints)
    TextView tvComplaints;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.rl_protocol1)
    RelativeLayout rlProtocol1;

    /**
     * Built once in initDialog and reused for every cache confirmation; the builder is kept only
     * to create it.
     */
    Dialog dialog;
    AlertDialog.Builder builder;
    @BindView(R.id.rl_protocol2)
    RelativeLayout rlProtocol2;

    @BindView(R.id.switch_yj)
    Switch switchYj;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Binding must come before initDialog and initClick, since both read view fields that stay
        // null until ButterKnife.bind fills them.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initDialog();
        initClick();
    }

    private void initDialog() {
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认删除所有缓存吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing runs on a new thread so file deletion and the one-second wait in
                // clearCache never block the UI thread; the label is refreshed later through
                // handler.
                new Thread(new clearCache()).start();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog = builder.create();
    }

    private void initClick() {
        // The stored value is the same display text the size picker below saves; when nothing is
        // stored yet, the row shows the standard size.
        String text_size = SpUtil.getString("text_size");
        if (TextUtils.isEmpty(text_size)) {
            tvSize.setText("标准");
        } else {
            tvSize.setText(text_size);
        }

        tvTitle.setText("设置");
        // A failed size lookup is only logged, so the cache label keeps whatever text the layout
        // gave it.
        try {
            String totalCacheSize = CacheDataManager.getTotalCacheSize(mContext);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlUodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to AppCompatActivity, so it must be this activity or the click
                // throws ClassCastException.
                new InstallationUtil().getVersion((AppCompatActivity) mContext, finalOkGo, true);
            }
        });
        tvVersion.setText(InstallationUtil.getLocalVersionName(mContext));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks this screen for closing, so the preference clear and the start
                // of LoginActivity below still run from this context.
                finish();
                SpUtil.clear();
                startActivitys(mContext, LoginActivity.class, null);
            }
        });
        rlFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, FeedbackActivity.class, null);
            }
        });

        rlPushNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, PushNewsActivity.class, null);
            }
        });

        rlCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact trimmed text 0.0Byte counts as empty and gives a toast; any other
                // label text opens the confirmation dialog.
                if ("0.0Byte".equals(tvCache.getText().toString().trim())) {
                    FToast.show(SetupActivity.this, "暂无缓存");
                    return;
                }
                dialog.show();
            }
        });

        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, AboutActivity.class, null);
            }
        });

        rlTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
                //参数都是char序列的
                builder.setTitle("请选择字号");
                // The order matters: the index found below is passed as the checked item, and
                // which in the callback indexes this same array.
                final String[] items = new String[]{"小", "标准", "大", "特大"};
                String s = tvSize.getText().toString();
                // -1 tells setSingleChoiceItems that no item is checked, the result when the label
                // matches none of the four names; a label of 大 instead gives i1 = 2.
                int i1 = -1;
                if (!TextUtils.isEmpty(s)) {
                    for (int i = 0; i < 4; i++) {
                        if (s.equals(items[i])) {
                            i1 = i;
                        }
                    }
                }
                builder.setSingleChoiceItems(items, i1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String text_size = items[which];
                        tvSize.setText(text_size);
                        // Saving the label lets initClick restore it the next time the screen
                        // opens; the stored value is the display text itself, not an index.
                        SpUtil.put("text_size", text_size);
                        dialog.dismiss();
                    }
                });
                builder.show();//显示
            }
        });

        rlProtocol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement rows open the same activity and differ only in the type string
                // placed in the bundle.
                final Bundle bundle = new Bundle();
                bundle.putString("type", "fys_yonghuxieyi");
                startActivitys(mContext, UserAgreementActivity.class, bundle);
            }
        });

        rlProtocol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle bundle = new Bundle();
                bundle.putString("type", "fys_yinsizhengce");
                startActivitys(mContext, UserAgreementActivity.class, bundle);
            }
        });

        tvComplaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number dialed is the trimmed text of the complaints label; the listener sits
                // on that label, not on rlComplaints.
                callPhone(tvComplaints.getText().toString().trim());
            }
        });
        rlEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copy(mContext, tvEmail.getText().toString().trim());
                FToast.showLong(mContext, "邮箱已复制");
            }
        });

        // The stored state is applied before the listener is attached, so restoring it neither
        // saves again nor posts an event.
        switchYj.setChecked(SpUtil.getBoolean("is_yjms"));
        switchYj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtil.put("is_yjms", true);
                    // Events go out as plain strings on the default bus, so a subscriber must
                    // accept String and match this exact text.
                    EventBus.getDefault().post("changeToNight");
                } else {
                    SpUtil.put("is_yjms", false);
                    EventBus.getDefault().post("changeToDay");


                }

            }
        });

    }

    /**
     * Created during field initialisation on the UI thread, so handleMessage runs there and may
     * touch tvCache; what 0 is the only code acted on, and clearCache sends it after a clear.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    tvCache.setText(CacheDataManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the installer request code is handled; the APK path is the download folder from
        // Constant plus a fixed file name.
        if (requestCode == InstallationUtil.requestCode) {
            InstallationUtil.installUseAS(mContext, Constant.destFileDir(mContext) + "fenyang" + ".apk");
        }
    }


    // 清空缓存
    class clearCache implements Runnable {
        @Override
        public void run() {
            // Clears, waits one second, then measures again; the label is refreshed only if the
            // new size text starts with 0, and any exception ends the run silently with the old
            // label still shown.
            try {
                CacheDataManager.clearAllCache(mContext);
                Thread.sleep(1000);
                if (CacheDataManager.getTotalCacheSize(mContext).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
     * permission is needed.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

}
