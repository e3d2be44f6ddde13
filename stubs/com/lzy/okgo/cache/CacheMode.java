/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.cache.CacheMode (unserved library; see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.cache;

/**
 * Cache policies; FIRST_CACHE_THEN_REQUEST is the one the app names.
 */
public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
