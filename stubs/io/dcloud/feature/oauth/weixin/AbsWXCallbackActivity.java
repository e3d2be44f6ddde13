/*
 * Plain stand-in for DCloud's AbsWXCallbackActivity (io.dcloud.feature.oauth.weixin), the activity
 * the WeChat app opens to hand back a sign-in or share result. There is no WeChat app here: the
 * activity logs what it was opened with and closes, as it does once a result is handed on.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Log.i("WXCallback", "WeChat callback: " + intent);
        finish();
    }
}
