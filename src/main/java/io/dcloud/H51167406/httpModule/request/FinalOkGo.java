/*
 * Sends HTTP requests through the OkGo singleton for a caller-supplied Callback, choosing GET,
 * form POST, raw-string POST, JSON POST, multipart upload or file download from the request's type
 * string. request() and download() dispatch to private senders. Each sender builds an OkGo request
 * from the OkBase URL, headers, params and files, and tags it with the context. On reply it parses
 * the body through GsonUtil into the class that TypeTake takes from the callback. All senders
 * share one loading dialog made in the constructor and dismiss it on success, on handling failure
 * and on network error. Static setters change timeouts, common headers and cache mode on the
 * singleton, so they affect every later request from any instance; getFileRequest and
 * getFileVideoRequest only build raw OkHttp multipart requests and leave sending to the caller.
 */
package io.dcloud.H51167406.httpModule.request;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.GsonUtil;
import io.dcloud.H51167406.httpModule.util.TypeTake;
import io.dcloud.sxys.view.LoadingView;
import io.dcloud.sxys.view.util.FLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 基于okgo的网络请求，
 */
public class FinalOkGo {

    /**
     * Context used to build the dialog and passed as the OkGo tag of every request this instance
     * sends.
     */
    protected Context mContext;
    /**
     * Optional; set through setNoSuccessListener and given the raw body when handling a GET or
     * POST reply throws.
     */
    private SuccessListener successListener;
    /**
     * One dialog shared by every request of this instance, so overlapping requests show and
     * dismiss the same window.
     */
    private LoadingView loadingDialog;

    /**
     * Creates the shared loading dialog from the given context with the customDialog style, so
     * every sender can show it without a null check.
     */
    public FinalOkGo(Context mContext) {
        this.mContext = mContext;
        if (loadingDialog == null) {
            loadingDialog = new LoadingView(mContext, R.style.customDialog);
        }
    }

    /**
     * Only logs and notifies no one. A null code logs a generic network message; any other code
     * logs msg. The senders pass code "100" when handling a successful reply throws.
     */
    public void errorCallback(String code, String msg) {
        if (null == code) {
            FLog.d("-----" + "网络异常" + "-------");
            return;
        }
        FLog.d("-----" + msg + "-------");
    }

    /**
     * Applies one value to the connect, read and write timeouts of the OkGo singleton, so it
     * changes every request sent afterwards, not just this instance's.
     */
    public static void setTimeOut(int timeOut) {
        OkGo.getInstance()
                .setConnectTimeout(timeOut)
                .setReadTimeOut(timeOut)
                .setWriteTimeOut(timeOut);
    }

    /**
     * Registers the map as headers sent with every later OkGo request; getHeaders turns each value
     * into text with String.valueOf.
     */
    public static void addHeaders(HashMap<String, String> headers) {
        OkGo.getInstance().addCommonHeaders(getHeaders(headers));
    }

    /**
     * Only switches caching on: passing false returns at once and leaves whatever cache mode was
     * set before.
     */
    public static void setCache(boolean isCache) {
        if (!isCache) {
            return;
        }
        OkGo.getInstance().setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
    }

    /**
     * Sets any cache mode on the singleton, including turning caching off, which setCache(false)
     * does not do.
     */
    public static void setCacheMode(CacheMode mode) {
        OkGo.getInstance().setCacheMode(mode);
    }

    //请求
    public void request(OkBase request, final Callback callback, boolean isShowLoading) {
        // Dispatches by string equality against the RequestType constants. A null type throws
        // NullPointerException here, which the outer catch prints, so no callback fires.
        // isShowLoading reaches only GET and POST; the other three senders always show the dialog.
        try {
            if (request.getRequestType().equals(RequestType.GET)) {
                get(request, callback, mContext, isShowLoading);
            } else if (request.getRequestType().equals(RequestType.POST)) {
                post(request, callback, mContext, isShowLoading);
            } else if (request.getRequestType().equals(RequestType.POSTFORSTRING)) {
                postForString(request, callback, mContext);
            } else if (request.getRequestType().equals(RequestType.POSTJSON)) {
                postJson(request, callback, mContext);
            } else if (request.getRequestType().equals(RequestType.UPLOADFILE)) {
                uploadFile(request, callback, mContext);
            } else {
                // An unknown type, including DOWNLOADFILE, only prints a stack trace; the callback
                // gets neither onSuccess nor onFailed.
                try {
                    throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载
    public void download(OkBase request, String destFileDir, String destFileName, Callback callback) {
        try {
            // Only DOWNLOADFILE is accepted here; any other type prints a stack trace and never
            // reaches the callback.
            if (request.getRequestType().equals(RequestType.DOWNLOADFILE)) {
                // No loading dialog is shown for downloads.
                downloadFile(request, destFileDir, destFileName, callback, mContext);
            } else {
                try {
                    throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get(OkBase request, final Callback callback, Object tag, boolean isShowLoading) {
        try {
            // Shown before the request is built, so each reply path below dismisses it.
            if (isShowLoading) loadingDialog.show();
            String url = request.getRequestUrl();
            FLog.d("url==" + url);
            HttpHeaders headers = getHeaders(request);
            HttpParams params = getParams(request);
            // The cache key is the bare URL, without the params added below, and the tag is the
            // context passed in from request().
            GetRequest okgo = OkGo.get(url).cacheKey(url).tag(tag);
            // Null when the OkBase carries no headers of its own, in which case none are set on
            // this request.
            if (headers != null) {
                FLog.d("head=get=" + headers.headersMap.toString());
                okgo.headers(headers);
            }
            if (params != null) {
                okgo.params(params);
            }
            okgo.execute(new StringCallback() {
                @Override
                public void onSuccess(String response, Call call, okhttp3.Response okResponce) {
                    // Only a 2xx response is handled; any other code reaching this method calls no
                    // callback and leaves the dialog as it is.
                    if (okResponce.isSuccessful()) {
                        try {
                            // parse never throws, because it turns Gson failures into null, so
                            // onSuccess may receive null. This catch is therefore reached by
                            // exceptions from TypeTake or from the caller's own onSuccess, not by
                            // bad JSON.
                            Class type = TypeTake.getClass(callback);
                            Object result = parse(response, type);
                            callback.onSuccess(result);
                            FLog.d(response);
                            // Dismissed only after onSuccess returns, so a slow handler keeps the
                            // dialog visible.
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The code is not null, so errorCallback logs this message rather than
                            // the generic network text.
                            errorCallback("100", "数据解析异常");
                            // The listener receives the raw response body, not the error message.
                            if (null != successListener) successListener.noSuccess(response);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    // Every failure is reported as code 500 with the fixed failure text, whatever
                    // the HTTP status or exception was; e itself never reaches the callback.
                    super.onError(call, response, e);
                    ErrorInfo info = new ErrorInfo();
                    info.setErrorCode(NetCode.STATE_ERROR);
                    info.setErrorMessage(NetCode.RESUQST_FAILED);
                    callback.onFailed(info);
                    FLog.d(info.toString());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void post(OkBase request, final Callback callback, Object tag, boolean isShowLoading) {
        try {
            // Same flow as get but sent as a form POST, with the tag set before the cache key.
            if (isShowLoading) loadingDialog.show();
            String url = request.getRequestUrl();
            FLog.d("url==" + url);
            HttpHeaders headers = getHeaders(request);
            HttpParams params = getParams(request);
            PostRequest okgo = OkGo.post(url).tag(tag).cacheKey(url);
            if (headers != null) {
                FLog.d("head=post=" + headers.headersMap.toString());
                okgo.headers(headers);
            }
            if (params != null) {
                okgo.params(params);
            }
            okgo.execute(new StringCallback() {
                @Override
                public void onSuccess(String response, Call call, okhttp3.Response okResponce) {
                    if (okResponce.isSuccessful()) {
                        try {
                            Class type = TypeTake.getClass(callback);
                            Object result = parse(response, type);
                            callback.onSuccess(result);
                            FLog.d(response);
                            List<String> cookies = okResponce.headers("Set-Cookie");
                            if (cookies != null) {
                                for (int i = 0; i < cookies.size(); i++) {
                                    String cookie = cookies.get(i);
                                    if (!TextUtils.isEmpty(cookie)) {
                                        cookie.contains("SESSION=");
                                    }
                                }
                            }
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            if (null != successListener) successListener.noSuccess(response);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = new ErrorInfo();
                    info.setErrorCode(NetCode.STATE_ERROR);
                    info.setErrorMessage(NetCode.RESUQST_FAILED);
                    callback.onFailed(info);
                    // Unlike the other senders, this log line includes the exception.
                    FLog.d("网络错误" + e);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building the request dismisses the dialog but does not call
            // onFailed.
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Only get and post consult this listener; the other senders ignore it.
     */
    public void setNoSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * Receives the raw response body when parsing or onSuccess throws.
     */
    public interface SuccessListener {
        void noSuccess(String msg);
    }

    /**
     * POSTs form params like post, but hands the body string to onSuccess unparsed and always
     * shows the dialog.
     */
    private void postForString(OkBase request, final Callback callback, Object tag) {
        try {
            loadingDialog.show();
            String url = request.getRequestUrl();
            HttpHeaders headers = getHeaders(request);
            HttpParams params = getParams(request);
            PostRequest okgo = OkGo.post(url).tag(tag).cacheKey(url);
            if (headers != null) {
                okgo.headers(headers);
            }
            if (params != null) {
                okgo.params(params);
            }
            okgo.execute(new StringCallback() {
                @Override
                public void onSuccess(String response, Call call, okhttp3.Response okResponce) {
                    if (okResponce.isSuccessful()) {
                        try {
                            // The body is passed as is; no TypeTake or Gson step runs, so only an
                            // exception from onSuccess itself reaches the catch.
                            callback.onSuccess(response);
                            FLog.d(response);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = new ErrorInfo();
                    info.setErrorCode(NetCode.STATE_ERROR);
                    info.setErrorMessage(NetCode.RESUQST_FAILED);
                    callback.onFailed(info);
                    FLog.d(info.toString());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Sends the params as a JSON body instead of form fields; headers are still set normally.
     */
    private void postJson(OkBase request, final Callback callback, Object tag) {
        try {
            loadingDialog.show();
            String url = request.getRequestUrl();
            HttpHeaders headers = getHeaders(request);
            HttpParams params = getParams(request);
            PostRequest okgo = OkGo.post(url).tag(tag).cacheKey(url);
            if (headers != null) {
                okgo.headers(headers);
            }
            if (params != null) {
                // The JSON is whatever GsonUtil produces for the HttpParams object from getParams,
                // whose values have all been turned into strings.
                String param = GsonUtil.objectToString(params);
                okgo.upJson(param);
            }
            okgo.execute(new StringCallback() {
                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(String response, Call call, okhttp3.Response okResponce) {
                    if (okResponce.isSuccessful()) {
                        try {
                            // The body is parsed again for the log line after onSuccess has run.
                            callback.onSuccess(parse(response, TypeTake.getClass(callback)));
                            FLog.d(parse(response, TypeTake.getClass(callback)).toString());
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = new ErrorInfo();
                    info.setErrorCode(NetCode.STATE_ERROR);
                    info.setErrorMessage(NetCode.RESUQST_FAILED);
                    callback.onFailed(info);
                    FLog.d(info.toString());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Multipart POST carrying the form params plus the entries of request.files.
     */
    private void uploadFile(OkBase request, final Callback callback, Object tag) {
        try {
            loadingDialog.show();
            String url = request.requestUrl;
            HttpHeaders headers = getHeaders(request);
            HttpParams params = getParams(request);
            // Marked multipart so that the params and the files go out as form-data parts of one
            // body.
            PostRequest okgo = OkGo.post(url).tag(tag).cacheKey(url).isMultipart(true);
            if (headers != null) {
                okgo.headers(headers);
            }
            if (params != null) {
                okgo.params(params);
            }
            // Null files stop the upload before sending. The exception is caught at the end of
            // this method, which closes the dialog and reports the failure to the callback.
            if (request.files == null) {
                throw new Exception("上传文件不存在|Please Check Your File(s) Is Exist");
            } else {
                // getFileParams builds a second HttpParams, and adding it puts the file entries
                // alongside the params set above.
                okgo.params(getFileParams(request));
            }
            okgo.execute(new StringCallback() {

                @Override
                public void onSuccess(String response, Call call, okhttp3.Response okResponce) {
                    if (okResponce.isSuccessful()) {
                        try {
                            // Here the dialog is dismissed before onSuccess, whereas get and post
                            // dismiss it after.
                            FLog.d(response);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            callback.onSuccess(parse(response, TypeTake.getClass(callback)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    // Sizes are integer-divided by 1024 before reaching the callback, so 1536 and
                    // 4096 arrive as 1 and 4; progress and speed pass through unchanged.
                    callback.onUploadProgress(currentSize / 1024, totalSize / 1024, progress, networkSpeed);
                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = new ErrorInfo();
                    info.setErrorCode(NetCode.STATE_ERROR);
                    info.setErrorMessage(NetCode.RESUQST_FAILED);
                    callback.onFailed(info);
                    FLog.d(info.toString());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ErrorInfo info = new ErrorInfo();
            info.setErrorCode(NetCode.STATE_ERROR);
            info.setErrorMessage(NetCode.RESUQST_FAILED);
            callback.onFailed(info);
        }

    }

    /**
     * Saves the body to destFileDir/destFileName through OkGo's FileCallback and hands the saved
     * File to onSuccess; no params or cache key are set.
     */
    private void downloadFile(OkBase request, String destFileDir, String destFileName, final Callback callback, Object tag) {
        try {
            String url = request.requestUrl;
            HttpHeaders headers = getHeaders(request);
            GetRequest okgo = OkGo.get(url).tag(tag);
            if (headers != null) {
                okgo.headers(headers);
            }
            okgo.execute(new FileCallback(destFileDir, destFileName) {
                @Override
                public void onSuccess(File file, Call call, okhttp3.Response okResponce) {
                    // A non-2xx reply calls no callback here.
                    if (okResponce.isSuccessful()) {
                        try {
                            callback.onSuccess(file);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    // Same division by 1024 as upload progress, so 2048 bytes arrive as 2.
                    callback.onDownloadProgress(currentSize / 1024, totalSize / 1024, progress, networkSpeed);
                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = new ErrorInfo();
                    info.setErrorCode(NetCode.STATE_ERROR);
                    info.setErrorMessage(NetCode.RESUQST_FAILED);
                    callback.onFailed(info);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Null means the request carries no headers of its own; the senders then skip headers(...).
     */
    private static HttpHeaders getHeaders(OkBase request) {
        try {
            if (request.requestHeaders == null) {
                return null;
            }
            return getHeaders(request.requestHeaders);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the OkBase params into OkGo form params and turns every value into text, so 5 becomes
     * "5" and a null value becomes the text "null". Any exception yields null, and the request
     * then goes out without params.
     */
    private static HttpParams getParams(OkBase request) {
        try {
            if (request.params == null) {
                return null;
            }
            HttpParams params = new HttpParams();
            Iterator keyIterator = request.params.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                Object value = request.params.get(key);
                params.put(key, String.valueOf(value));
                FLog.d(key + "=" + value);
            }
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns each value into text the same way; a null map or any exception returns null.
     */
    private static HttpHeaders getHeaders(HashMap<String, String> hashMap) {
        if (hashMap == null) {
            return null;
        } else {
            try {
                HttpHeaders headers = new HttpHeaders();
                Iterator keyIterator = hashMap.keySet().iterator();

                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    headers.put(key, String.valueOf(hashMap.get(key)));
                }

                return headers;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Puts each entry of request.files under its own key as file params. Null files or an
     * exception return null, which is why uploadFile checks for null files before calling this.
     */
    private static HttpParams getFileParams(OkBase request) {
        try {
            if (request.files == null) {
                return null;
            } else {
                HttpParams params = new HttpParams();
                Iterator keyIterator = request.files.keySet().iterator();

                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    params.putFileParams(key, request.files.get(key));
                }

                return params;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps GsonUtil so that a failure returns null instead of throwing; callers therefore never
     * see bad JSON in their catch blocks.
     */
    @SuppressWarnings("unchecked")
    private static Object parse(String jsonString, Class clazz) {
        Object result;
        try {
            result = GsonUtil.stringToObject(jsonString, clazz);
        } catch (Exception e2) {
            e2.printStackTrace();
            result = null;
        }
        return result;
    }


    /**
     * Builds but does not send a multipart OkHttp request: the params become text parts, followed
     * by one part named file with filename file.jpg and type image/png.
     */
    public Request getFileRequest(String actionUrl, File file, Map<String, Object> params) {
        if (params != null) {
            // Written into the caller's own map, replacing any siteId already there, so the caller
            // sees the change afterwards.
            params.put("siteId", "1");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        if (params == null) {
            FLog.d("maps==null");
            // Without params, the body holds only the file part.
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\""), RequestBody.create(MediaType.parse("image/png"), file)).build();
        } else {
            FLog.d("maps!=null");
            for (String key : params.keySet()) {
                FLog.d(key + "=======" + params.get(key));
                // Each value is cast to String, so a non-String value throws ClassCastException
                // out of this method.
                builder.addFormDataPart(key, (String) params.get(key));

            }
            // The file part always comes after all the text parts.
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\""), RequestBody.create(MediaType.parse("image/png"), file));
        }


        MultipartBody body = builder.build();
        return new Request.Builder()
                .url(actionUrl)
                .post(body)
                .build();
    }


    /**
     * Same as getFileRequest, except that the file part has filename file.mp4 and type video/mp4.
     */
    public Request getFileVideoRequest(String actionUrl, File file, Map<String, Object> params) {
        if (params != null) {
            // Also written into the caller's map, as in getFileRequest.
            params.put("siteId", "1");
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        if (params == null) {
            FLog.d("maps==null");
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.mp4\""), RequestBody.create(MediaType.parse("video/mp4"), file)).build();
        } else {
            FLog.d("maps!=null");
            for (String key : params.keySet()) {
                FLog.d(key + "=====" + params.get(key));
                // A non-String value fails this cast just as in getFileRequest.
                builder.addFormDataPart(key, (String) params.get(key));
            }
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.mp4\""), RequestBody.create(MediaType.parse("video/mp4"), file));
        }


        MultipartBody body = builder.build();
        return new Request.Builder()
                .url(actionUrl)
                .post(body)
                .build();
    }

}
