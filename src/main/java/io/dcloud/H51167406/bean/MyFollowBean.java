/*
 * Groups follow entries: a type name and a flat list, both set through the only constructor, plus
 * a MyFollowData holding a count string and three further MyFollowBeans lists.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 *类功能描述:我的关注实体
 */
public class MyFollowBean extends BaseBean {
    /**
     * The capitalised name is kept as is. It is assigned without this. because the constructor
     * parameter, typename, does not shadow it.
     */
    private String Typename;

    private List<MyFollowBeans> allList;

    private MyFollowData data;

    /**
     * The only constructor, so every instance starts with a type name and a list; data stays null
     * until setData is called.
     */
    public MyFollowBean(String typename, List<MyFollowBeans> allList) {
        Typename = typename;
        this.allList = allList;
    }

    public MyFollowData getData() {
        return data;
    }

    public void setData(MyFollowData data) {
        this.data = data;
    }

    public String getTypename() {
        return Typename;
    }

    public void setTypename(String typename) {
        Typename = typename;
    }

    public List<MyFollowBeans> getAllList() {
        return allList;
    }

    public void setAllList(List<MyFollowBeans> allList) {
        this.allList = allList;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing MyFollowBean instance.
     * All four fields start null.
     */
    public class MyFollowData
    {
        private String countNum;

        private List<MyFollowBeans> quan;

        private List<MyFollowBeans> shiqu;

        private List<MyFollowBeans> xiangzheng;

        public List<MyFollowBeans> getQuan() {
            return quan;
        }

        public void setQuan(List<MyFollowBeans> quan) {
            this.quan = quan;
        }

        public List<MyFollowBeans> getShiqu() {
            return shiqu;
        }

        public void setShiqu(List<MyFollowBeans> shiqu) {
            this.shiqu = shiqu;
        }

        public List<MyFollowBeans> getXiangzheng() {
            return xiangzheng;
        }

        public void setXiangzheng(List<MyFollowBeans> xiangzheng) {
            this.xiangzheng = xiangzheng;
        }

        public String getCountNum() {
            return countNum;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }
    }
}
