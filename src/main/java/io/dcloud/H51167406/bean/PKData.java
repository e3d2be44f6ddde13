/*
 * Adds to BaseBean a LiveBean.PageBean for paging and a list of PKBean items, both null until
 * their setters run.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class PKData extends BaseBean {

    private LiveBean.PageBean page;
    private List<PKBean> list;

    public LiveBean.PageBean getPage() {
        return page;
    }

    public void setPage(LiveBean.PageBean page) {
        this.page = page;
    }

    public List<PKBean> getList() {
        return list;
    }

    public void setList(List<PKBean> list) {
        this.list = list;
    }

}
