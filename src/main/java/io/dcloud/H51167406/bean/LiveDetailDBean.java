/*
 * Serializable BaseBean subclass whose one data field holds a LiveDetailBean, stored and returned
 * as given.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;

public class LiveDetailDBean extends BaseBean implements Serializable {

    private LiveDetailBean data;

    public LiveDetailBean getData() {
        return data;
    }

    public void setData(LiveDetailBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
