package io.dcloud.H51167406.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;

/**
 * 关于: the app's icon, name and version, as the package manager reports them. Opened from
 * SetupActivity with no extras.
 */
public class AboutActivity extends BaseActivity {

    LinearLayout llBack;
    TextView tvTitle;
    TextView tvAppName;
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        llBack = findViewById(R.id.ll_back);
        tvTitle = findViewById(R.id.tv_title);
        tvAppName = findViewById(R.id.tv_app_name);
        tvVersion = findViewById(R.id.tv_version);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        tvTitle.setText("关于我们");
        PackageManager pm = getPackageManager();
        tvAppName.setText(getApplicationInfo().loadLabel(pm));
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            tvVersion.setText("版本号：V" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package; the version line just stays empty otherwise.
            e.printStackTrace();
        }
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
