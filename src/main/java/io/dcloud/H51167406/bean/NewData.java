/*
 * Holds one page of news items as NewBean entries alongside the shared PageBean. getList returns
 * the stored list itself, or null when it was never set.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of news items.
 */
public class NewData extends BaseBean {
    private PageBean page;
    private List<NewBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<NewBean> getList() {
        return list;
    }

    public void setList(List<NewBean> list) {
        this.list = list;
    }
}
