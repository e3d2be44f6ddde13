/*
 * Holds one page of the user's messages alongside the shared PageBean total. Each MessageData
 * carries the message id, title, body text, an unread flag, and the sender's kind code, detail id
 * and avatar address. The class only stores these values and adds no logic of its own.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of the user's messages.
 */
public class MessageBean extends BaseBean {
    private PageBean page;
    private List<MessageData> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<MessageData> getList() {
        return list;
    }

    public void setList(List<MessageData> list) {
        this.list = list;
    }

    public static class MessageData {
        private int messageId;
        private String title;
        private String text;
        /**
         * This boolean's getter is named getIsUnread, not the usual is-form, so callers read it
         * with getIsUnread(); it is false until set.
         */
        private boolean isUnread;
        /**
         * An int code for the sender's kind; the values it can take are not defined in this class,
         * and it is 0 when unset.
         */
        private int senderType;
        /**
         * An int id tied to the sender, kept separate from senderType; it is 0 when unset.
         */
        private int senderDetailsId;
        private String senderUserAvatar;

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean getIsUnread() {
            return isUnread;
        }

        public void setIsUnread(boolean isUnread) {
            this.isUnread = isUnread;
        }

        public int getSenderType() {
            return senderType;
        }

        public void setSenderType(int senderType) {
            this.senderType = senderType;
        }

        public int getSenderDetailsId() {
            return senderDetailsId;
        }

        public void setSenderDetailsId(int senderDetailsId) {
            this.senderDetailsId = senderDetailsId;
        }

        public String getSenderUserAvatar() {
            return senderUserAvatar;
        }

        public void setSenderUserAvatar(String senderUserAvatar) {
            this.senderUserAvatar = senderUserAvatar;
        }
    }
}
