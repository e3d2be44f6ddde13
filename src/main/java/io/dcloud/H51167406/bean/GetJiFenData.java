/*
 * Holds a points response. data wraps the current integral balance and a list of GetJFBean
 * entries, each with a key, value, display text, jump target, image URL, perform text, integra
 * amount and check flag. Both nested classes are non-static inner classes, so their instances
 * belong to an enclosing GetJiFenData.
 */
package io.dcloud.H51167406.bean;

import java.util.ArrayList;

public class GetJiFenData extends BaseBean {
    JFData data;

    public JFData getData() {
        return data;
    }

    public void setData(JFData data) {
        this.data = data;
    }

    public class JFData {
        ArrayList<GetJFBean> list;
        /**
         * The balance is a String, so arithmetic on it requires parsing first, and a non-numeric
         * value cannot be parsed.
         */
        String integral;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public ArrayList<GetJFBean> getList() {
            return list;
        }

        public void setList(ArrayList<GetJFBean> list) {
            this.list = list;
        }
    }

    public class GetJFBean {
        private String key;
        private String value;
        private String showValue;
        private String jump;
        private String imgUrl;
        private String perform;
        /**
         * integra is also a String and is separate from the balance. Nothing here sums the entries
         * into integral.
         */
        private String integra;
        /**
         * This is a primitive boolean, so entries start unchecked (false) until setCheck is
         * called.
         */
        private boolean check;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getShowValue() {
            return showValue;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPerform() {
            return perform;
        }

        public void setPerform(String perform) {
            this.perform = perform;
        }

        public String getIntegra() {
            return integra;
        }

        public void setIntegra(String integra) {
            this.integra = integra;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
