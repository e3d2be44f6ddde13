package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of live streams.
 */
public class LiveBean extends BaseBean {
    private PageBean page;
    private List<LiveDetailBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<LiveDetailBean> getList() {
        return list;
    }

    public void setList(List<LiveDetailBean> list) {
        this.list = list;
    }

    /**
     * Paging block; total is the number of entries on the server.
     */
    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
