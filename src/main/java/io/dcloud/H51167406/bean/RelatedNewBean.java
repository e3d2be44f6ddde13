package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * News items related to the one being read.
 */
public class RelatedNewBean extends BaseBean {
    private List<NewBean> list;

    public List<NewBean> getList() {
        return list;
    }

    public void setList(List<NewBean> list) {
        this.list = list;
    }
}
