/*
 * Holds one page of officials alongside the shared PageBean total. Each ListBean holds a name,
 * nickname, url, a short brief, a statement of responsibility and a resume. Because all six fields
 * are Strings, Serializable on ListBean is enough for it to be written out whole.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of officials.
 */
public class OfficalBean extends BaseBean {
    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable, because it is handed to OfficialPeopleDetailsActivity as the "bean" extra.
     */
    public static class ListBean implements Serializable {
        private String name;
        private String nickname;
        /**
         * The url is kept exactly as given; this class does not check its form.
         */
        private String url;
        private String brief;
        private String responsibility;
        /**
         * resume and responsibility are free-text Strings with no length limit set here, and both
         * are null until set.
         */
        private String resume;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public void setResponsibility(String responsibility) {
            this.responsibility = responsibility;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }
    }
}
