/*
 * Holds the ad list of one answer, each entry an image with a name and a link; the code and msg
 * envelope fields come from BaseBean, and the whole object is what gets serialized into the
 * Bundle.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Start-up and home ads (info?number=startAd). Handed whole to WelcomeGuideActivity through
 * putSerializable, so its entries are Serializable too.
 */
public class AdInfoBean extends BaseBean {
    /**
     * Stays null when the answer carries no list, so callers check it before reading entries.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String image;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
