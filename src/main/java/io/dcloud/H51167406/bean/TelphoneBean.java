/*
 * Carries one page of phone entries. page holds the paging data as a PageBean, and list holds
 * TelData items, each a name string and a number string.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class TelphoneBean extends BaseBean {
    PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    List<TelData> list;

    public List<TelData> getList() {
        return list;
    }

    public void setList(List<TelData> list) {
        this.list = list;
    }

    public class TelData {
        private String phoneName;
        /**
         * The number is a String, so leading zeros and separators are kept as received.
         */
        private String phoneNumm;

        public String getPhoneNumm() {
            return phoneNumm;
        }

        public void setPhoneNumm(String phoneNumm) {
            this.phoneNumm = phoneNumm;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }
    }

}
