/*
 * Holds one page of posts: a PageBean and a list of Lifedata items. Each item has author details,
 * text, media URLs, an image list, comments and a VoteMarksBean of praise data. Lifedata,
 * VoteMarksBean and commentBean are non-static inner classes, so each needs an enclosing LifeBean.
 * The praise count is computed from VoteMarks rather than read from a stored number, so
 * getPraiscCount depends on setVoteMarks having been called with a bean whose praiseData is set.
 */
package io.dcloud.H51167406.bean;

import java.util.List;

public class LifeBean extends BaseBean {
    private List<Lifedata> list;
    /**
     * page is public and also has accessors, so assigning the field directly and calling setPage
     * write the same slot.
     */
    public PageBean page;

    public List<Lifedata> getList() {
        return list;
    }

    public void setList(List<Lifedata> list) {
        this.list = list;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Pairs a praiscCheck flag, which is false by default, with the list of praise entries whose
     * size becomes the praise count in Lifedata.
     */
    public class VoteMarksBean {
        private boolean  praiscCheck;
        private List<String> praiseData;

        public boolean isPraiscCheck() {
            return praiscCheck;
        }

        public void setPraiscCheck(boolean praiscCheck) {
            this.praiscCheck = praiscCheck;
        }

        public List<String> getPraiseData() {
            return praiseData;
        }

        public void setPraiseData(List<String> praiseData) {
            this.praiseData = praiseData;
        }
    }

    public class Lifedata {

        private String beforeDate;
        private String circlesBio;
        private String circlesIcon;
        private String circlesUsername;
        private String content;
        private int fansCount;
        private int id;
        /**
         * type is an int code that this class stores without interpreting it. videoUrl and imgUrls
         * are held whatever its value.
         */
        private int type;
        private int userId;
        private String videoImg;
        private String videoUrl;
        private int PraiscCount;
        /**
         * Comments and VoteMarks keep capitalized field names, while their accessors use the usual
         * getComments and getVoteMarks spelling.
         */
        private List<commentBean> Comments;
        private VoteMarksBean VoteMarks;

        private boolean volunteerStatus; // true : 志愿者      false: 不是志愿者

        /**
         * The image list is held by reference and stays null until setImgUrls runs.
         */
        private List<ImgsBean> imgUrls;


        public List<commentBean> getComments() {
            return Comments;
        }

        public void setComments(List<commentBean> comments) {
            Comments = comments;
        }

        public VoteMarksBean getVoteMarks() {
            return VoteMarks;
        }

        public void setVoteMarks(VoteMarksBean voteMarks) {
            VoteMarks = voteMarks;
        }

        public List<ImgsBean> getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(List<ImgsBean> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCirclesIcon() {
            return circlesIcon;
        }

        public void setCirclesIcon(String circlesIcon) {
            this.circlesIcon = circlesIcon;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public void setBeforeDate(String beforeDate) {
            this.beforeDate = beforeDate;
        }

        public String getCirclesUsername() {
            return circlesUsername;
        }

        public void setCirclesUsername(String circlesUsername) {
            this.circlesUsername = circlesUsername;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCirclesBio() {
            return circlesBio;
        }

        public void setCirclesBio(String circlesBio) {
            this.circlesBio = circlesBio;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isVolunteerStatus() {
            return volunteerStatus;
        }

        public void setVolunteerStatus(boolean volunteerStatus) {
            this.volunteerStatus = volunteerStatus;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        /**
         * Derives the count through getVoteMarks().getPraiseData().size() instead of returning a
         * stored number. For example, three praise entries give 3 and an empty list gives 0. If
         * VoteMarks or its praiseData is null, the chained call throws a NullPointerException, so
         * both must be set before the count is requested.
         */
        public int getPraiscCount() {
            return getVoteMarks().getPraiseData().size();
        }

        public void setPraiscCount(int praiscCount) {
            PraiscCount = praiscCount;
        }

    }


    /**
     * commentBean is a non-static inner class, and its lowercase name must be used as written.
     * Each comment carries a circlesId, its own id, text and reply strings, and a userId and
     * username.
     */
    public class commentBean {

        private int circlesId;
        private int id;
        private String text;
        /**
         * reply is a plain String kept beside text, and nothing here links it to another
         * commentBean.
         */
        private String reply;
        private int userId;
        private String username;

        public void setCirclesId(int circlesId) {
            this.circlesId = circlesId;
        }

        public int getCirclesId() {
            return circlesId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getReply() {
            return reply;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUsername() {
            return username;
        }
    }
}
