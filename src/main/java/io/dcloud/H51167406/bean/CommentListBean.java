/*
 * Holds one page of comments next to the page state of the answer; each entry pairs the
 * commenter's name and avatar and the comment text with a title and an image field kept on the
 * same entry.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of comments on an article, a video or a live stream.
 */
public class CommentListBean extends BaseBean {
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
     * Not Serializable or Parcelable, so entries cannot be put into a Bundle as they are.
     */
    public static class ListBean {
        /**
         * An int, so an entry without an id reads as 0, which cannot be told apart from a real id
         * 0.
         */
        private int id;
        private String realName;
        private String avatar;
        private String text;
        /**
         * Kept as the server's text; no date parsing or formatting happens here.
         */
        private String creationDate;
        private String title;
        private String infoImage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfoImage() {
            return infoImage;
        }

        public void setInfoImage(String infoImage) {
            this.infoImage = infoImage;
        }
    }
}
