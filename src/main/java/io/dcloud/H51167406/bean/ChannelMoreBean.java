/*
 * Holds one page of channels, each with an id, a name, an icon and a live stream address, next to
 * the page state of the answer.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of TV or radio channels.
 */
public class ChannelMoreBean extends BaseBean {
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
     * Unlike AdInfoBean's entries, this type is not Serializable, so a ChannelMoreBean holding
     * channels cannot go through Java serialization even though BaseBean is Serializable.
     */
    public static class ListBean {
        /**
         * An int, so an answer without channelId leaves it 0.
         */
        private int channelId;
        private String channelName;
        private String channelIcon;
        private String channelLiveUrl;

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelIcon() {
            return channelIcon;
        }

        public void setChannelIcon(String channelIcon) {
            this.channelIcon = channelIcon;
        }

        public String getChannelLiveUrl() {
            return channelLiveUrl;
        }

        public void setChannelLiveUrl(String channelLiveUrl) {
            this.channelLiveUrl = channelLiveUrl;
        }
    }
}
