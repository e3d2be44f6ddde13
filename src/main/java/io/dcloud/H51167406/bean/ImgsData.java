/*
 * Wraps a list of ImgsBean entries, stored and returned by the same reference.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class ImgsData extends BaseBean {
    private List<ImgsBean> list;

    public List<ImgsBean> getList() {
        return list;
    }

    public void setList(List<ImgsBean> list) {
        this.list = list;
    }
}
