package io.dcloud.H51167406.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of departments a complaint can go to.
 */
public class DepartBean extends BaseBean {
    private PageBean page;
    private List<DepartData> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<DepartData> getList() {
        return list;
    }

    public void setList(List<DepartData> list) {
        this.list = list;
    }

    /**
     * Serializable, because the chosen one is returned as an Intent extra. check is the screen's
     * selection state.
     */
    public static class DepartData implements Serializable {
        private String name;
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
