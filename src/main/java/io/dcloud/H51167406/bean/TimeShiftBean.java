/*
 * Holds a channel's programme guide as a list of days. Each day is a ListBean with week and date
 * labels, a boolean full and its programmes in showList. Each ShowListBean has a name, start and
 * end time strings, a catch-up address and a boolean flag. Both flags start false and can be
 * changed through setFull and setFlag, so the list also carries which day and which programme are
 * marked.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Programme guide of a TV channel, one entry per day.
 */
public class TimeShiftBean extends BaseBean {
    /**
     * Null until setList is called; getList returns the same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One day: week and data (the date) are its labels, full is the screen's selection state.
     */
    public static class ListBean {
        private String week;
        /**
         * The date label is kept as a String, not a parsed date.
         */
        private String data;
        /**
         * full starts false for every day, and nothing here ensures that only one day is marked at
         * a time.
         */
        private boolean full;
        /**
         * The programmes of this day, returned as the same list that was set.
         */
        private List<ShowListBean> showList;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public boolean isFull() {
            return full;
        }

        public void setFull(boolean full) {
            this.full = full;
        }

        public List<ShowListBean> getShowList() {
            return showList;
        }

        public void setShowList(List<ShowListBean> showList) {
            this.showList = showList;
        }

        /**
         * One programme: channelVodUrl is its catch-up address, flag the screen's playing state.
         */
        public static class ShowListBean {
            private String showName;
            /**
             * Start and end times are Strings, and this class neither parses nor orders them.
             */
            private String showStarttime;
            private String showEndtime;
            private String channelVodUrl;
            /**
             * flag starts false, and setting it on one programme leaves every other programme's
             * flag as it was.
             */
            private boolean flag;

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getShowStarttime() {
                return showStarttime;
            }

            public void setShowStarttime(String showStarttime) {
                this.showStarttime = showStarttime;
            }

            public String getShowEndtime() {
                return showEndtime;
            }

            public void setShowEndtime(String showEndtime) {
                this.showEndtime = showEndtime;
            }

            public String getChannelVodUrl() {
                return channelVodUrl;
            }

            public void setChannelVodUrl(String channelVodUrl) {
                this.channelVodUrl = channelVodUrl;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }
        }
    }
}
