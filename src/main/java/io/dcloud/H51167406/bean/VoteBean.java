/*
 * Holds a list of vote options, each a ListBean with its title, description, sequence, rank,
 * identifier, count and an int flag. The outer bean only wraps the list, and nothing here computes
 * or checks any value.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class VoteBean extends BaseBean {


    /**
     * Stays null until setList is called, so callers must check for null before iterating.
     */
    private List<ListBean> list;


    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so an entry can be created without an outer VoteBean instance.
     */
    public static class ListBean {

        private int isvoted;
        private String optionTitle;
        private String optiontDescription;
        /**
         * optionSeq and rank are strings, so sorting by them orders text, e.g. "10" before "9",
         * unless they are parsed first.
         */
        private String optionSeq;
        private String rank;
        private int optionId;
        private int optionCount;

        public int getIsvoted() {
            return isvoted;
        }

        public void setIsvoted(int isvoted) {
            this.isvoted = isvoted;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public void setOptionTitle(String optionTitle) {
            this.optionTitle = optionTitle;
        }

        public String getOptiontDescription() {
            return optiontDescription;
        }

        public void setOptiontDescription(String optiontDescription) {
            this.optiontDescription = optiontDescription;
        }

        public String getOptionSeq() {
            return optionSeq;
        }

        public void setOptionSeq(String optionSeq) {
            this.optionSeq = optionSeq;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public int getOptionId() {
            return optionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public int getOptionCount() {
            return optionCount;
        }

        public void setOptionCount(int optionCount) {
            this.optionCount = optionCount;
        }
    }



}
