package io.dcloud.H51167406.bean;

/**
 * Paging block of a list answer. total is the number of entries on the server, which the list
 * screens compare with the loaded count to end load-more.
 */
public class PageBean {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
