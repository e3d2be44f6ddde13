package io.dcloud.H51167406.bean;

/**
 * Whether a phone number is registered: data.isTrue is 1 when it is, 0 when it is not.
 */
public class IsRegisterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isTrue;

        public int getIsTrue() {
            return isTrue;
        }

        public void setIsTrue(int isTrue) {
            this.isTrue = isTrue;
        }
    }
}
