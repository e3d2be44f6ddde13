/*
 * Holds one page of papers and e-books alongside the shared PageBean total. Each ListBean gives an
 * int id, a display name, a cover image address and the document address.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of papers and e-books: video is the address of the document.
 */
public class PaperBean extends BaseBean {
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

    public static class ListBean {
        private int id;
        private String name;
        private String cover;
        /**
         * A plain String with no check on its form; it is null until setVideo is called.
         */
        private String video;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
