/*
 * Holds a list of points questions, where each JfBean pairs one ask string with one respond
 * string. Unlike RulesBean, which holds the same pair, this class has no paging block.
 */
package io.dcloud.H51167406.bean;

import java.util.ArrayList;

/**
 * Questions and answers about points.
 */
public class JFData extends BaseBean {
    private ArrayList<JfBean> list;

    /**
     * Returns the stored list itself, not a copy; it is null until setList is called.
     */
    public ArrayList<JfBean> getList() {
        return list;
    }

    public void setList(ArrayList<JfBean> list) {
        this.list = list;
    }

    public static class JfBean {
        private String ask;
        private String respond;

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getRespond() {
            return respond;
        }

        public void setRespond(String respond) {
            this.respond = respond;
        }
    }
}
