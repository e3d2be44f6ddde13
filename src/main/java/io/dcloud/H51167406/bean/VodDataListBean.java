/*
 * Pairs paging details in page with that page's entries in list, reusing
 * MediaBean.ListBean.VodDataBean as the entry type; either is null until set.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of films and series.
 */
public class VodDataListBean extends BaseBean {
    private PageBean page;
    private List<MediaBean.ListBean.VodDataBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<MediaBean.ListBean.VodDataBean> getList() {
        return list;
    }

    public void setList(List<MediaBean.ListBean.VodDataBean> list) {
        this.list = list;
    }
}
