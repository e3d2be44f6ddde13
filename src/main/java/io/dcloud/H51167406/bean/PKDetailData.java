/*
 * Carries a list of PK option entries, each with display fields, counts and the vote it belongs
 * to. Callers read getList() and then the getters of each PKDetailBean. Nothing here fetches,
 * validates or computes values, so a field that was never set stays null, 0 or false.
 */
package io.dcloud.H51167406.bean;

import java.io.Serializable;
import java.util.List;

public class PKDetailData extends BaseBean {

    /**
     * Stays null until setList is called. The list is stored and returned as the same reference,
     * so changes a caller makes through getList() are seen by every other reader.
     */
    private List<PKDetailBean> list;

    public List<PKDetailBean> getList() {
        return list;
    }

    public void setList(List<PKDetailBean> list) {
        this.list = list;
    }

    /**
     * This is a non-static inner class, so plain Java code can only create one through an
     * enclosing PKDetailData instance.
     */
    public class PKDetailBean implements Serializable {
        private String optionSeq;
        /**
         * number and rank are Strings, while optionCount and optionId are ints, so code that sorts
         * or sums by number or rank has to parse them first.
         */
        private String number;
        private int optionCount;

        private String videoUrl;
        private String videoCover;
        private int optionId;
        private String rank;
        private String optiontDescription;
        private String optionTitle;
        /**
         * It is read through getIsvoted rather than an is-prefixed getter, and it is false until
         * set.
         */
        private boolean isvoted;

        public String getVoteId() {
            return voteId;
        }

        public void setVoteId(String voteId) {
            this.voteId = voteId;
        }

        /**
         * Each option carries its own voteId and voteTitle. Their accessors sit apart from the
         * fields, one pair above and one at the end of the class.
         */
        private String voteId;
        private String voteTitle;



        public void setOptionTitle(String optionTitle) {
            this.optionTitle = optionTitle;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }

        public void setOptiontDescription(String optiontDescription) {
            this.optiontDescription = optiontDescription;
        }

        public String getOptiontDescription() {
            return optiontDescription;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setOptionSeq(String optionSeq) {
            this.optionSeq = optionSeq;
        }

        public String getOptionSeq() {
            return optionSeq;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRank() {
            return rank;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public int getOptionId() {
            return optionId;
        }

        public void setIsvoted(boolean isvoted) {
            this.isvoted = isvoted;
        }

        public boolean getIsvoted() {
            return isvoted;
        }

        public void setOptionCount(int optionCount) {
            this.optionCount = optionCount;
        }

        public int getOptionCount() {
            return optionCount;
        }

        public String getVoteTitle() {
            return voteTitle;
        }

        public void setVoteTitle(String voteTitle) {
            this.voteTitle = voteTitle;
        }
    }
}
