package io.dcloud.H51167406.httpModule.domain;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as FinalOkGo sends it: its type (a RequestType value), its URL, its params, its
 * optional headers and, for uploads, its files. Built with {@link Builder}.
 */
public class OkBase {

    /**
     * One of the RequestType strings; FinalOkGo dispatches on it.
     */
    private String requestType;
    public String requestUrl;
    /**
     * Sent as form or query params; every value goes out as String.valueOf(value).
     */
    public Map<String, Object> params;
    /**
     * Null means no extra headers.
     */
    public HashMap<String, String> requestHeaders;
    /**
     * Only for uploads: each key names a multipart field with its files.
     */
    public Map<String, List<File>> files;

    private OkBase(Builder builder) {
        this.requestType = builder.requestType;
        this.requestUrl = builder.requestUrl;
        this.params = builder.params;
        this.files = builder.files;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public static class Builder {
        private String requestType;
        private String requestUrl;
        private Map<String, Object> params;
        private Map<String, List<File>> files;

        public Builder setRequestType(String requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setFiles(Map<String, List<File>> files) {
            this.files = files;
            return this;
        }

        public OkBase build() {
            return new OkBase(this);
        }
    }
}
