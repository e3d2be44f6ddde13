/*
 * Wraps one MediaBean.ListBean.VodDataBean in a public field, so code can bypass the accessors.
 */
package io.dcloud.H51167406.bean;

public class vodDetailBean extends BaseBean {

    public MediaBean.ListBean.VodDataBean data;

    public MediaBean.ListBean.VodDataBean getData() {
        return data;
    }

    public void setData(MediaBean.ListBean.VodDataBean data) {
        this.data = data;
    }

}
