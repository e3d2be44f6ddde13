/*
 * Plain stand-in for iFlytek's InitListener (com.iflytek.cloud): told when a speech engine is
 * ready; code 0 means success.
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
