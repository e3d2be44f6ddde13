/*
 * Holds one contest's rules under data: id, title, description, start and end times as text, and
 * two int counters, each behind a plain getter and setter.
 */
package io.dcloud.H51167406.bean;

/**
 * Rules and counters of a vote or PK contest.
 */
public class VoteRulesBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 0 when never set, since it is a primitive int.
         */
        private int voteId;
        private String title;
        private String description;
        /**
         * Times are kept as the raw strings given; nothing here parses or compares them, so any
         * check that the end comes after the begin belongs to the caller.
         */
        private String beginTime;
        private String endTime;
        /**
         * total and view are ints: unset they read 0, and they are stored exactly as given with no
         * range check.
         */
        private int total;
        private int view;

        public int getVoteId() {
            return voteId;
        }

        public void setVoteId(int voteId) {
            this.voteId = voteId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }
    }
}
