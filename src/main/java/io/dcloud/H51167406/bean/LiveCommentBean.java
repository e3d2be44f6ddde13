/*
 * Carries one page of chat messages for a live stream, together with the shared PageBean whose
 * total can be compared with the loaded count. Each ListBean holds the sender's real name, an
 * avatar address, the message text and its time, all as plain Strings.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of chat messages of a live stream.
 */
public class LiveCommentBean extends BaseBean {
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

    public static class ListBean {
        private String realName;
        private String avatar;
        private String text;
        /**
         * The time is stored as a String; this class neither parses nor formats it, so any
         * ordering or display format is left to the caller.
         */
        private String time;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
