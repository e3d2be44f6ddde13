/*
 * Holds one page of department rankings alongside the shared PageBean total; each RankingData
 * pairs a department name with its share as a double.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged ranking of departments by complaint handling.
 */
public class RankingBean extends BaseBean {
    private PageBean page;
    private List<RankingData> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<RankingData> getList() {
        return list;
    }

    public void setList(List<RankingData> list) {
        this.list = list;
    }

    /**
     * percentage is a fraction (0.25 for 25%).
     */
    public static class RankingData {
        private String name;
        /**
         * To show a percent, multiply by 100: a share of 0.25 displays as 25%. As a double, it is
         * 0.0 when unset.
         */
        private double percentage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPercentage() {
            return percentage;
        }

        public void setPercentage(double percentage) {
            this.percentage = percentage;
        }
    }
}
