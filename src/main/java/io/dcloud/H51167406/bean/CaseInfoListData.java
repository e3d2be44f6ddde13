/*
 * Pairs one page of case entries with the page state sent alongside them, inside the common code
 * and msg envelope.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of on-demand cases (music and audio entries).
 */
public class CaseInfoListData extends BaseBean {
    private PageBean page;
    private List<CaseInfoListBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<CaseInfoListBean> getList() {
        return list;
    }

    public void setList(List<CaseInfoListBean> list) {
        this.list = list;
    }
}
