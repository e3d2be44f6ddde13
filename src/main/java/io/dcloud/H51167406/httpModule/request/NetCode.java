/*
 * Status codes and failure text; every ErrorInfo FinalOkGo builds uses 500 and this text.
 */
package io.dcloud.H51167406.httpModule.request;

/**
 * 网络code
 */
public class NetCode {

    public static final int STATE_ERROR = 500;

    public static final int STATE_OK = 200;

    public static final String RESUQST_FAILED = "请求失败";

}
