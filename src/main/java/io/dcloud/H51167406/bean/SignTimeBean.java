/*
 * Wraps today's sign-in data in one data object. signBool and signDayNum summarise the cycle,
 * while signDay lists its days one by one, each a SignDayBean with a label, its own points and a
 * signed flag. Nothing here keeps the summary and the list in step.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Today's sign-in state: the key, points and id to send when signing in, and the days of the
 * sign-in cycle.
 */
public class SignTimeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String key;
        /**
         * The points value of the sign-in itself; each SignDayBean carries its own separate
         * integral for its day.
         */
        private int integral;
        /**
         * Today's signed state, read through isSignBool; it is false when never set.
         */
        private boolean signBool;
        /**
         * A count of signed days; nothing here checks it against the number of entries in signDay.
         */
        private int signDayNum;
        /**
         * getSignDay returns this list itself, or null if it was never set.
         */
        private List<SignDayBean> signDay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public boolean isSignBool() {
            return signBool;
        }

        public void setSignBool(boolean signBool) {
            this.signBool = signBool;
        }

        public int getSignDayNum() {
            return signDayNum;
        }

        public void setSignDayNum(int signDayNum) {
            this.signDayNum = signDayNum;
        }

        public List<SignDayBean> getSignDay() {
            return signDay;
        }

        public void setSignDay(List<SignDayBean> signDay) {
            this.signDay = signDay;
        }

        /**
         * One day of the cycle: value is its label, status whether it is signed.
         */
        public static class SignDayBean {
            private String value;
            private int integral;
            /**
             * status is false until set, so a day whose status never arrives reads as not signed.
             */
            private boolean status;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
