package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * A local section of the TV page (live TV, live radio, on demand): its title and its programmes.
 * Built in code, not parsed from an answer.
 */
public class TvBean {
    /**
     * Icon of the section; the page does not show it.
     */
    private String typeimg;
    private String typename;
    private List<tvData> list;

    public TvBean(String typeimg, String typename, List<tvData> list) {
        this.typeimg = typeimg;
        this.typename = typename;
        this.list = list;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public List<tvData> getList() {
        return list;
    }

    public void setList(List<tvData> list) {
        this.list = list;
    }

    /**
     * One programme: channel name, air time, title. img (its picture) and type ("live" or "play")
     * are kept but not shown.
     */
    public static class tvData {
        private String img;
        private String tvname;
        private String time;
        private String title;
        private String type;

        public tvData(String img, String tvname, String time, String title, String type) {
            this.img = img;
            this.tvname = tvname;
            this.time = time;
            this.title = title;
            this.type = type;
        }

        public String getTvname() {
            return tvname;
        }

        public void setTvname(String tvname) {
            this.tvname = tvname;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
