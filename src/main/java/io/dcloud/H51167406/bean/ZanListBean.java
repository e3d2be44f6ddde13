/*
 * Wraps a single LifeBean.VoteMarksBean in a package-private field that is reachable without the
 * accessors.
 */
package io.dcloud.H51167406.bean;

public class ZanListBean extends BaseBean {

    LifeBean.VoteMarksBean data;

    public LifeBean.VoteMarksBean getData() {
        return data;
    }

    public void setData(LifeBean.VoteMarksBean data) {
        this.data = data;
    }
}
