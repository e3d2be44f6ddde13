package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * A local section of a shop or service page: its title and the items shown under it.
 */
public class ShopBean {
    private String type;
    private List<NewBean> shoplist;

    public ShopBean(String type, List<NewBean> shoplist) {
        this.type = type;
        this.shoplist = shoplist;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<NewBean> getShoplist() {
        return shoplist;
    }

    public void setShoplist(List<NewBean> shoplist) {
        this.shoplist = shoplist;
    }
}
