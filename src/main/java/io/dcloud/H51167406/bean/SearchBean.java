package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Search words that the home text banner rolls; a tap searches for the word.
 */
public class SearchBean extends BaseBean {
    private List<SearchData> list;

    public List<SearchData> getList() {
        return list;
    }

    public void setList(List<SearchData> list) {
        this.list = list;
    }

    public static class SearchData {
        private String synopsis;

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }
    }
}
