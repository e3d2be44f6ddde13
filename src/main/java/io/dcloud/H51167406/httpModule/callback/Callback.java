package io.dcloud.H51167406.httpModule.callback;

import io.dcloud.H51167406.httpModule.response.ErrorInfo;

/**
 * 回调封装类
 */
public abstract class Callback<T>  {
    /**
     * 成功后处理的数据
     *
     * @param data
     */
    public abstract void onSuccess(T data);

    /**
     * Empty by default, so failures are silently ignored unless a subclass overrides this.
     * FinalOkGo always passes code 500 and one fixed message.
     */
    public void onFailed(ErrorInfo errorInfo) {
    }

    /**
     * 上传进度
     *
     * @param currentSize
     * @param totalSize
     * @param progress
     * @param networkSpeed
     */
    public void onUploadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /**
     * 下载进度
     *
     * @param currentSize
     * @param totalSize
     * @param progress
     * @param networkSpeed
     */
    public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }


}
