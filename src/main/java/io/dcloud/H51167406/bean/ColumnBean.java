/*
 * Holds a flat list of columns, each with its id, name, number, addresses and description, inside
 * the common envelope; the same ColumnData type also serves as a locally built tab, and screens
 * toggle its check flag to mark the chosen one.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;
import java.util.List;

/**
 * List of columns (nodes): news columns, townships, organs, enterprises, service entries.
 */
public class ColumnBean extends BaseBean {
    private List<ColumnData> list;

    public List<ColumnData> getList() {
        return list;
    }

    public void setList(List<ColumnData> list) {
        this.list = list;
    }

    /**
     * One column. Serializable, because it is handed to EnterpriseDetailsActivity as the
     * "enterprise" extra. check is the screen's selection state, not part of the answer.
     */
    public static class ColumnData implements Serializable {
        private String id;
        private String name;
        private String number;
        private String url;
        private String webUrl;
        /**
         * url, webUrl and typeUrl are three separate address fields; nothing here joins or checks
         * them.
         */
        private String typeUrl;
        private String metaDescription;
        /**
         * Kept as text as the server sends it, so callers compare strings rather than numbers.
         */
        private String subscriptionidStatus;
        /**
         * A parsed entry starts false unless the answer carries a check field; because ColumnData
         * is Serializable, the flag travels with the entry when it is passed as an extra.
         */
        private boolean check;

        /**
         * Used by Gson.
         */
        public ColumnData() {
        }

        /**
         * A local tab with only a name and a selection state.
         */
        public ColumnData(String name, boolean check) {
            // Leaves id, number and all addresses null, so code that treats a column as a server
            // entry must not rely on them for such tabs.
            this.name = name;
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getTypeUrl() {
            return typeUrl;
        }

        public void setTypeUrl(String typeUrl) {
            this.typeUrl = typeUrl;
        }

        public String getMetaDescription() {
            return metaDescription;
        }

        public void setMetaDescription(String metaDescription) {
            this.metaDescription = metaDescription;
        }

        public String getSubscriptionidStatus() {
            return subscriptionidStatus;
        }

        public void setSubscriptionidStatus(String subscriptionidStatus) {
            this.subscriptionidStatus = subscriptionidStatus;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
