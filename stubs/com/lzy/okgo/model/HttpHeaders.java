/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.model.HttpHeaders (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Request headers by name, in insertion order.
 */
public class HttpHeaders {

    /** Read by the app for logging. */
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void putAll(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + headersMap + "}";
    }
}
