/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.callback.StringCallback (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

/**
 * Delivers the response body as a String.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return StringConvert.create().convertSuccess(response);
    }
}
