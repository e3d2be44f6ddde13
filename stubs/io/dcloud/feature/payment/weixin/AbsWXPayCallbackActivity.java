/*
 * Plain stand-in for DCloud's AbsWXPayCallbackActivity (io.dcloud.feature.payment.weixin), the
 * activity the WeChat app opens to hand back a payment result. There is no WeChat app here: the
 * activity logs what it was opened with and closes, as it does once a result is handed on.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class AbsWXPayCallbackActivity extends Activity {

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
        Log.i("WXPayCallback", "WeChat pay callback: " + intent);
        finish();
    }
}
