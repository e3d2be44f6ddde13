package io.dcloud.H51167406.httpModule.response;

/**
 * What a failed request hands to Callback.onFailed: a code (FinalOkGo uses NetCode.STATE_ERROR)
 * and a message.
 */
public class ErrorInfo {

    private int errorCode;
    private String errorMessage;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
