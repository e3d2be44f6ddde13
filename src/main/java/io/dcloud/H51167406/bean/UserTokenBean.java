package io.dcloud.H51167406.bean;

/**
 * Check of the stored user token: data.verifyType "1" makes the app drop the stored login.
 */
public class UserTokenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String verifyType;

        public String getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(String verifyType) {
            this.verifyType = verifyType;
        }
    }
}
