/*
 * Wraps a LikeData payload under data; LikeData holds a code, a message and three flags named
 * isShare, isPraise and isFavorite. The accessors keep the field names whole, so they read
 * getIsShare and setIsShare rather than isShare().
 */
package io.dcloud.H51167406.bean;

public class LikeBean extends BaseBean {
    private LikeData data;

    public LikeData getData() {
        return data;
    }

    public void setData(LikeData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing LikeBean; unset flags
     * read false and code reads 0.
     */
    public class LikeData {
        private int code;
        private String msg;
        private boolean isShare;
        private boolean isPraise;
        private boolean isFavorite;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setIsShare(boolean isShare) {
            this.isShare = isShare;
        }

        public boolean getIsShare() {
            return isShare;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public boolean getIsPraise() {
            return isPraise;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public boolean getIsFavorite() {
            return isFavorite;
        }
    }
}
