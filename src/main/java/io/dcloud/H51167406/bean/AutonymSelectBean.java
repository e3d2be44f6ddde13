/*
 * Carries one user's identity-check record inside the common envelope; screens read
 * data.cardStatus to pick what to show, and hand the same DataBean on to the next screen.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;

/**
 * Real-name check state of the user (my/autonymSelect). DataBean is passed on to
 * RealNameConfirmActivity as the "bean" extra.
 */
public class AutonymSelectBean extends BaseBean {
    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * cardStatus is a string: "0" approved, "1" waiting, "2" refused, "3" not sent.
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as text, so checks compare with equals against "0" to "3"; a null status, when the
         * field is absent, matches none of them.
         */
        private String cardStatus;
        private String cardName;
        private String cardNum;
        /**
         * cardIdFront and cardIdReverse are plain strings as the server sends them; nothing here
         * loads or checks them.
         */
        private String cardIdFront;
        private String cardIdReverse;

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCardIdFront() {
            return cardIdFront;
        }

        public void setCardIdFront(String cardIdFront) {
            this.cardIdFront = cardIdFront;
        }

        public String getCardIdReverse() {
            return cardIdReverse;
        }

        public void setCardIdReverse(String cardIdReverse) {
            this.cardIdReverse = cardIdReverse;
        }
    }
}
