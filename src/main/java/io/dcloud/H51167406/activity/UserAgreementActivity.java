package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.sxys.view.util.Constant;

/**
 * 《用户协议》 / 《隐私政策》: the server's page under MAIN_URL in a WebView. The "type" extra picks
 * the page: "fys_yinsizhengce" is the privacy policy, anything else (SetupActivity's
 * "fys_yonghuxieyi", or none) the user agreement.
 */
public class UserAgreementActivity extends BaseActivity {

    LinearLayout llBack;
    TextView tvTitle;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        llBack = findViewById(R.id.ll_back);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        String page;
        if ("fys_yinsizhengce".equals(getIntent().getStringExtra("type"))) {
            tvTitle.setText("隐私政策");
            page = "page/privacy";
        } else {
            tvTitle.setText("用户协议");
            page = "page/agreement";
        }
        // Links inside the page stay in this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // MAIN_URL is read now, not when the class loads, so a host set at start is used.
        webView.loadUrl(Constant.URL.Server.MAIN_URL + page);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
