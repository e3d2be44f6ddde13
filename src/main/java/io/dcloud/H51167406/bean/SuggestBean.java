/*
 * Holds one page of complaints and suggestions alongside the shared PageBean total. Each
 * Suggestdata keeps its id, title, department, beforeDate, auditType and imageTitle, all as
 * Strings. That includes id, unlike the int ids of most other list items in this package.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

/**
 * Paged list of complaints and suggestions.
 */
public class SuggestBean extends BaseBean {
    private PageBean page;
    private List<Suggestdata> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<Suggestdata> getList() {
        return list;
    }

    public void setList(List<Suggestdata> list) {
        this.list = list;
    }

    public static class Suggestdata {
        /**
         * Because id is a String, two ids are compared with equals, not with ==.
         */
        private String id;
        private String title;
        private String department;
        private String beforeDate;
        /**
         * auditType is a String code whose possible values are not listed in this class.
         */
        private String auditType;
        /**
         * imageTitle is a String and is null when unset.
         */
        private String imageTitle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public void setBeforeDate(String beforeDate) {
            this.beforeDate = beforeDate;
        }

        public String getAuditType() {
            return auditType;
        }

        public void setAuditType(String auditType) {
            this.auditType = auditType;
        }

        public String getImageTitle() {
            return imageTitle;
        }

        public void setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
        }
    }
}
