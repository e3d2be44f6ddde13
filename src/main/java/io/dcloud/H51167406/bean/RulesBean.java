/*
 * Holds one page of points-rule questions and answers alongside the shared PageBean total. Each
 * ListBean is one ask and respond pair of Strings, the same pair JFData.JfBean holds.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged questions and answers of the points rules.
 */
public class RulesBean extends BaseBean {
    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Both fields are null until their setters are called.
     */
    public static class ListBean {
        private String ask;
        private String respond;

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getRespond() {
            return respond;
        }

        public void setRespond(String respond) {
            this.respond = respond;
        }
    }
}
