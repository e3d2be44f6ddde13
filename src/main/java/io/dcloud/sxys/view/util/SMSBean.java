package io.dcloud.sxys.view.util;

import io.dcloud.H51167406.bean.BaseBean;

/**
 * Answer of sendSms: data.secret is sent back with the code to prove it.
 */
public class SMSBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String secret;

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }
}
