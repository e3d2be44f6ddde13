/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.model.HttpParams (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Text parameters and file parameters of a request.
 * <p>
 * The app also serializes a whole HttpParams with Gson for its JSON posts, which gives
 * {@code {"urlParamsMap":{"key":"value",...}}}; the file map is transient and stays out of it.
 */
public class HttpParams {

    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public transient LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** A later value for the same key replaces the earlier one. */
    public void put(String key, String value) {
        if (key != null) {
            urlParamsMap.put(key, value);
        }
    }

    /** Adds the files under one form field name; null entries are skipped. */
    public void putFileParams(String key, List<File> files) {
        if (key == null || files == null) {
            return;
        }
        List<File> list = fileParamsMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParamsMap.put(key, list);
        }
        for (File file : files) {
            if (file != null) {
                list.add(file);
            }
        }
    }

    public void put(HttpParams params) {
        if (params == null) {
            return;
        }
        urlParamsMap.putAll(params.urlParamsMap);
        for (String key : params.fileParamsMap.keySet()) {
            putFileParams(key, params.fileParamsMap.get(key));
        }
    }

    @Override
    public String toString() {
        return "HttpParams{" + urlParamsMap + ", files=" + fileParamsMap + "}";
    }
}
