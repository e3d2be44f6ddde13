/*
 * String keys that FinalOkGo compares against a request's type to choose how to send it;
 * DOWNLOADFILE is accepted only by download().
 */
package io.dcloud.H51167406.httpModule.request;

/**
 * 请求类型
 */
public class RequestType {

    //基本网络请求类型：
    public static final String GET = "get";
    public static final String POST = "post";
    public static final String POSTFORSTRING = "postForString";
    public static final String POSTJSON = "postJson";
    //上传文件
    public static final String UPLOADFILE = "uploadFile";
    //下载文件
    public static final String DOWNLOADFILE = "downloadFile";
}
