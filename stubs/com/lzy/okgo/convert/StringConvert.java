/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.convert.StringConvert (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a whole okhttp3 response body as text (charset from Content-Type, else UTF-8).
 */
public class StringConvert {

    public static StringConvert create() {
        return new StringConvert();
    }

    /** Consumes and closes the body. */
    public String convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
