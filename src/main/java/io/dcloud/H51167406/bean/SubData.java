/*
 * Holds the list of subscribable columns as SubBean entries with no paging block; getList returns
 * null when the list is unset.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * List of subscribable columns.
 */
public class SubData extends BaseBean {
    private List<SubBean> list;

    public List<SubBean> getList() {
        return list;
    }

    public void setList(List<SubBean> list) {
        this.list = list;
    }
}
