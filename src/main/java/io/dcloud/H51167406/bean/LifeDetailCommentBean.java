/*
 * BaseBean subclass carrying one list of LifeBean.commentBean items through a plain getter and
 * setter.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class LifeDetailCommentBean extends BaseBean{



    List<LifeBean.commentBean> list;

    public List<LifeBean.commentBean> getList() {
        return list;
    }

    public void setList(List<LifeBean.commentBean> list) {
        this.list = list;
    }

}
