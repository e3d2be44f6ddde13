package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged feed of the columns and items the user follows.
 */
public class FollowData extends BaseBean {
    private PageBean page;
    private List<FollowBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<FollowBean> getList() {
        return list;
    }

    public void setList(List<FollowBean> list) {
        this.list = list;
    }
}
