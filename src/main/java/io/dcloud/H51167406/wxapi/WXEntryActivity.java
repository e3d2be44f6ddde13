package io.dcloud.H51167406.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * 用于微信的返回调用，请勿修改包名类名，保持原样
 */
public class WXEntryActivity extends AbsWXCallbackActivity {
}
