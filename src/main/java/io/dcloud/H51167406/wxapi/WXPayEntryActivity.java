/*
 * Adds nothing to its base class, so all behavior comes from AbsWXPayCallbackActivity.
 */
package io.dcloud.H51167406.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
