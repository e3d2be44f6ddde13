/*
 * Loads the URL passed in the intent extras into a WebView that is created in code, with a title
 * bar, a back button, a share button and a progress bar. onCreate first runs getParameter, which
 * fills mUrl, title, imgUrl, Id and type, then builds the views, starts loading the page and wires
 * the buttons. It then runs two requests: getData fetches the article record to decide whether
 * tvYulan shows, and UserUtil.IntegralSave reports a browse action. The back key walks the WebView
 * history before it leaves the screen, and onDestroy takes the WebView down in a set order.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.NewsDetail;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.Html5WebView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.UserUtil;

import java.util.HashMap;

public class Html5Activity extends BaseActivity {

    /**
     * mLayout is the container the WebView is added to, and mSeekBar shows load progress until the
     * page reaches 100.
     */
    private FrameLayout mLayout;
    private Html5WebView mWebView;
    private SeekBar mSeekBar;
    private LinearLayout ll_back,ll_share;
    private TextView tv_title,tvYulan;
    /**
     * These start empty and are overwritten by getParameter only when the intent carries extras;
     * Id and type are used only when passed to the share helper.
     */
    private String mUrl="";
    private String title="";
    private String imgUrl="";
    private String Id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        // Must run before loadUrl and setText below, because both read the fields it fills.
        getParameter();
        mLayout = (FrameLayout) findViewById(R.id.web_layout);
        mSeekBar = (SeekBar) findViewById(R.id.web_sbr);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tvYulan = (TextView) findViewById(R.id.tv_yulan);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The WebView is built here rather than in the layout, so onDestroy must detach it from
        // its parent by hand.
        mWebView = new Html5WebView(this);
        mWebView.setLayoutParams(params);

        mLayout.addView(mWebView);
        mWebView.setWebChromeClient(new Html5WebChromeClient());
        mWebView.loadUrl(mUrl);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title.setText(title);

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showH5Share(mContext, finalOkGo, title, mUrl, imgUrl, Id, type);
            }
        });

        // For this one exact title the share button is hidden, so that page cannot be shared.
        if (title.equals("积分抽奖")){
            ll_share.setVisibility(View.GONE);
        }

        getData();

        // Runs on every creation of this screen and sends the action key "browse_the_article".
        UserUtil.IntegralSave(mContext,finalOkGo,"browse_the_article");
    }

    @Override
    protected void onDestroy() {
        // The WebView first loads blank content and drops its history, then is removed from its
        // parent before destroy(), because Android expects a WebView to be out of the view tree
        // when it is destroyed; the field is nulled after that.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8",null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 获取传的数据
     */
    public void getParameter(){
        // With no extras, every field keeps its default, so mUrl stays "".
        Bundle bundle = getIntent().getExtras();
        if(null!=bundle){
            mUrl=bundle.getString("url");
            title = bundle.getString("title");
            imgUrl = bundle.getString("imgUrl");
            Id = bundle.getString("id");
            type = bundle.getString("type");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only while the WebView has history; otherwise the default key
        // handling applies, which leaves the screen.
        if((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()){
            String url = mWebView.getUrl().toString() ;
            WebBackForwardList list = mWebView.copyBackForwardList();
            // When the URL one step back equals the current one, two steps are taken so the key
            // press moves to a different page.
            String back_url = list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl();
            // Example: history [A, B, B] at index 2 gives url B and back_url B, so the view jumps
            // two steps to A; with [B, B] a two-step move is not possible and goBack() is used.
            if(url.equals(back_url) && mWebView.canGoBackOrForward(-2)){
                mWebView.goBackOrForward(-2);
            } else {
                mWebView.goBack();
            }
            // Returning true uses up the key press so the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Feeds load progress into mSeekBar.
     */
    class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if(newProgress < 100) {

                mSeekBar.setProgress(newProgress);
            } else {
                // Once hidden at 100, the bar is never shown again in this class, so later page
                // loads show no progress.
                mSeekBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a one-key share panel from the same title, URL and image fields the share button
     * uses.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(mUrl);
        // With an empty title the share text falls back to the app name.
        if (TextUtils.isEmpty(title)) {
            oks.setText(getString(R.string.app_name));
        } else {
            oks.setText(title);
        }
        FLog.d("str==" + imgUrl);
        // With no image URL a fixed default icon URL is shared instead.
        if (TextUtils.isEmpty(imgUrl)){
            oks.setImageUrl("https://assets.example/image/public/icon_default.png");
        }else {
            oks.setImageUrl(imgUrl);
        }

        oks.setUrl(mUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(mUrl);

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

        oks.show(this);
    }

    /**
     * Asks for the article record using the intent's "id" extra, the same value that getParameter
     * stores in Id.
     */
    private void getData() {
        String id = getIntent().getStringExtra("id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", id);
        OkBase okBase = OkBaseUtil.getOkBase("get",   Constant.URL.Api.ARTICLE_DETAILS, map);
        finalOkGo.request(okBase, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail data) {
                if (data.getCode()==1){
                    // Status "H" shows tvYulan and any other status hides it; a reply whose code
                    // is not 1 leaves it as it was.
                    tvYulan.setVisibility(data.getData().getStatus().equals("H")?View.VISIBLE:View.GONE);
                }
            }

        }, true);
    }


    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        }
    }
}
