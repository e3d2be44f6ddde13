/*
 * Collects server addresses and other fixed values for the app. Server holds the base address and
 * API_URL, Api derives each endpoint by appending a path to API_URL, and FileServer derives file
 * addresses and picks a download path from Config.isDebug. Most of these are non-final static
 * strings built once during class initialization, so the JVM's order of initializing Server, Api
 * and FileServer decides what each string holds, and later runtime edits to a base do not reach
 * strings that were already built.
 */
package io.dcloud.sxys.view.util;

import android.content.Context;

public class Constant {
    //接口SUCCESS状态码
    public static final int REQ_OK = 200;
    public static String umengType = "JNR";
    /**
     * Two codes are joined by an @ in one string, so code that needs them separately has to split
     * on that character.
     */
    public static String messageType = "701@702";
    //站点id
    public static int siteId = 1;
    /**
     * A compile-time constant, so its text is copied into each class that reads it; changing it
     * takes effect only after those classes are rebuilt too.
     */
    public static final String destFileName = "fenyang.apk";

    /**
     * Also a compile-time constant key, inlined at each use like destFileName above.
     */
    public static final String MESSAGE_SWITCH = "message_notification_is_open";

    /**
     * Returns the same relative directory for any argument and never reads the context, so even
     * null works; the path is not resolved against external storage here.
     */
    public static String destFileDir(Context context) {
        return "sdcard/fanshi/";
    }
    /**
     * 页面交互参返回类型
     */
    public final static class WebJsType {
    }

    /**
     * 协议URL地址类型
     */
    public static final class AgreeUrl {
    }

    /**
     * The nested classes load lazily, and touching Api or FileServer first initializes Server, so
     * values derived from it reflect whatever Server held at that moment.
     */
    public static class URL {

        public static String INVALID_TOKEN = "token无效";
        /**
         * Fields initialize in textual order, so API_URL must stay below MAIN_URL to be built from
         * it.
         */
        public static class Server {
            //换域名对应更换此url
          public static String MAIN_URL = "https://news.example/";
            /**
             * Read only once, by FileServer.UPLOAD_IMG when FileServer loads; assigning it
             * afterwards does not change UPLOAD_IMG.
             */
            public static String SERVER_FILE = "";
            //接口基准地址
            public static String API_URL = MAIN_URL + "api/";
            //天气接口地址 (PeopleQueryActivity's weather)
            public static String WEATHER_URL = "https://sapi.k780.com/";
            //内容接口基准地址 (MusicFragment's content list)
            public static String CONTENT_URL = "http://203.0.113.10/sxtvcz/main/api/";
        }

        /**
         * Initializing this class first initializes Server, because UPLOAD_IMG reads
         * Server.SERVER_FILE; its field initializers then run top to bottom, followed by the
         * static block.
         */
        public static class FileServer {
            /**
             * Concatenating with an empty literal turns a null SERVER_FILE into the four-character
             * text null rather than leaving a null reference.
             */
            public static String UPLOAD_IMG = "" + Server.SERVER_FILE;

            @Deprecated
            public static String UPLOAD_LOG = "";
            /**
             * Given an initial value here, then possibly overwritten by the static block below,
             * which runs after these field initializers because it appears later in the class.
             */
            public static String DOWNLOAD_PIC_PATH = "";

            static {
                // Config.isDebug is read once, at first use of FileServer; 0, 1 and 2 each assign
                // through their own branch, and any other value, for example 3, skips all branches
                // and keeps the initializer's value.
                if (Config.isDebug == 0) {
                    DOWNLOAD_PIC_PATH = "";
                } else if (Config.isDebug == 1) {
                    DOWNLOAD_PIC_PATH = "";
                } else if (Config.isDebug == 2) {
                    DOWNLOAD_PIC_PATH = "";
                }
            }
        }

        /**
         * Each field is API_URL plus a path, so LOGIN is MAIN_URL followed by api/ and then
         * user/login. All are built once, when Api is first touched; because they are non-final,
         * reassigning Server.API_URL later leaves them on the old base, and each must be
         * reassigned to follow a domain change.
         */
        public static class Api {
            //获取版本
            public static String getVersion = Server.API_URL + "common/cmsVersionUpdate";
            //获取集信息:剧集
            public static String tvShowDetail = Server.API_URL + "media/tvShowDetail";
            /**
             * In the same common/ group as getVersion; like the other endpoints it has no trailing
             * slash, so query parameters can be appended directly.
             */
            public static String dictList = Server.API_URL + "common/dictList";

            //用户密码登录
            public static String LOGIN = Server.API_URL + "user/login";
            //用户重置密码
            public static String RESET_PASSWORD = Server.API_URL + "user/resetPassword";
            //发送短信验证码
            public static String SEND_SMS = Server.API_URL + "user/sendSms";
            //短信验证码登录
            public static String SMS_LOGIN = Server.API_URL + "user/smsLogin";
            //获取首页导航栏
            public static String indexNodeList = Server.API_URL + "node/indexNodeList";
            //修改密码
            public static String UPDATE_PASSWROD = Server.API_URL + "user/updatePassword";
            //更新用户信息
            public static String UPDATE_USERINFO = Server.API_URL + "user/updateUserInfo";
            //上传头像
            public static String UPLOAD_USERAVATAR = Server.API_URL + "upload/uploadUserAvatar";
            //上传图片
            public static String upload_image = Server.API_URL + "upload/upload_image";
            //直播列表
            public static String LIVE_LIST = Server.API_URL + "live/list";
            //上传视频
             public static String upload_video= Server.API_URL+"upload/upload_video";
            //注册
            public static String userRegister=Server.API_URL+"user/userRegister";
            //校验注册用户名
            public static String verifyUsername=Server.API_URL+"user/verifyUsername";

            //==============rmt电台和电视剧
            //电视剧首页电视剧
            public static String MEDIA_LIST = Server.API_URL +"media/list";
            //电视剧剧集列表
            public static String MEDIA_GROUP_LIST = Server.API_URL +"media/listArray";
            //电视剧点播列表
            public static String channelMore = Server.API_URL +"media/channelMore";
            //广播回看列表数据
            public static String vodShowMore = Server.API_URL +"media/vodShowMore";

            //电台首页-报告单
            public static String paperMore = Server.API_URL +"media/paperMore";

            //电视剧-影视广场Banner列表
            public static String MEDIA_HOME = Server.API_URL + "media/home";

            //电视剧-影视广场
            public static String vodShowCaseList = Server.API_URL + "media/vodShowCaseList";

            //文章列表
            public static String ARTICLE_LIST = Server.API_URL +"article/list";
            //文章列表 加载type内容
            public static String ARTICLE_LIST_TEXT = Server.API_URL +"article/listText";
            //文章列表 加载type信息流图片内容
            public static String listwaterfall = Server.API_URL +"article/listwaterfall";

            /**
             * allowLive and liveFinish share the live/ prefix with LIVE_LIST above and differ only
             * in the action name after it.
             */
            public static String allowLive=Server.API_URL+"live/allowLive";
            public static String liveFinish=Server.API_URL+"live/liveFinish";
            /**
             * Under integral/, like the sign-in and draw endpoints further down, all resolved
             * against the same API_URL.
             */
            public static String RULE_LIST=Server.API_URL+"integral/ruleList";
            /**
             * autonymSelect and autonymUpdate share the my/ prefix and differ only by the Select
             * or Update suffix.
             */
            public static String autonymSelect=Server.API_URL+"my/autonymSelect";
            public static String autonymUpdate=Server.API_URL+"my/autonymUpdate";
            /**
             * The three vote fields sit under common/ and differ only in what follows cmsUserVote,
             * so a change to that prefix must be made in all three.
             */
            public static String cmsUserVoteOptionList=Server.API_URL+"common/cmsUserVoteOptionList";
            //vote/user
            public static String cmsUserVote=Server.API_URL+"common/cmsUserVote";
            /**
             * Built from the same base as cmsUserVote, with Des appended to the action name.
             */
            public static String cmsUserVoteDes=Server.API_URL+"common/cmsUserVoteDes";
                    //获取首页新闻列表
            public static String INDEX_LIST = Server.API_URL +"article/indexStick";
            //获取新闻详情
            public static String ARTICLE_DETAILS = Server.API_URL +"article/details";
            /**
             * POLITICAL_LIST and POLITICAL both sit under political/; they differ only in the
             * action, politicalList versus politicalget.
             */
            public static String POLITICAL_LIST = Server.API_URL +"political/politicalList";
            public static String POLITICAL = Server.API_URL +"political/politicalget";
            //专题列表
            public static String specialList = Server.API_URL +"article/specialList";
            //相关新闻列表
            public static String correlationList = Server.API_URL +"article/correlationList";

            /**
             * Ends in the same action name as commentList below but under article/ instead of my/,
             * so the two fields point at different addresses.
             */
            public static String getCommentList =Server.API_URL +"article/commentList";
            /**
             * live_commentList and live_praise are the live/ counterparts of the article comment
             * and praise actions, on the same base.
             */
            public static String live_commentList =Server.API_URL +"live/commentList";
            public static String live_praise =Server.API_URL +"live/praise";

            //文章收藏
            public static String FAVORITE = Server.API_URL +"my/favoriteSave";
            //文章点赞
            public static String praiseSave = Server.API_URL +"my/praiseSave";
            //新闻收藏列表
            public static String FAVORITE_LIST = Server.API_URL +"my/favorite";
            //喜欢列表
            public static String praiseList = Server.API_URL +"my/praiseList";
            //留言保存
            public static String guestbookSave = Server.API_URL +"my/guestbookSave";
            //提交评论
            public static String submitComment = Server.API_URL +"my/commentSave";
            //我的评论列表
            public static String commentList = Server.API_URL +"my/commentList";

            /**
             * TO_OPER and favoriteYN both belong to the my/ group used by FAVORITE above, but they
             * name different actions.
             */
            public static String TO_OPER = Server.API_URL +"my/toArticleOper";
            public static String favoriteYN = Server.API_URL +"my/favoriteYN";
            //获取圈子列表
            public static String circlesList = Server.API_URL +"circles/circlesList";
            //获取圈子详情
            public static String circlesDetails = Server.API_URL +"circles/circlesDetails";
            //圈子点赞
            public static String praiseCirclesSave = Server.API_URL +"circles/praiseCirclesSave";
            //圈子点赞列表
            public static String praiseCirclesList = Server.API_URL +"circles/praiseCirclesList";
            //红色活动交流列表
            public static String activityCirclesList = Server.API_URL +"circles/activityCirclesList";
            //红色活动详情
            public static String activityCirclesDetails = Server.API_URL +"circles/activityCirclesSelect";
            //交流评论列表
            public static String commentCirlesList = Server.API_URL +"circles/commentCirlesList";
            //点赞、报名
            public static String activitySeedSave = Server.API_URL +"circles/activitySeedSave";

            //志愿者需求列表
            public static String needMenuList = Server.API_URL +"circles/needMenuList";
            //志愿者需求栏目保存修改
            public static String needSave = Server.API_URL +"circles/needSave";
            //个人申请成为志愿者
            public static String volunteerSave = Server.API_URL +"circles/volunteerSave";
            /**
             * Same circles/ prefix as volunteerSave above; only the action name differs.
             */
            public static String volunteerUpdate = Server.API_URL +"circles/volunteerUpdate";
            //个人发布评论
            public static String circlesSave = Server.API_URL +"circles/circlesSave";

            //城市生活新增
            public static String cityLifeSave = Server.API_URL +"circles/cityLifeSave";
            //城市生活列表
            public static String cityLifeList = Server.API_URL +"circles/cityLifeList";
            //城市生活详情
            public static String cityLifeDetails = Server.API_URL +"circles/cityLifeDetails";
            //志愿者申请详情
            public static String volunteerSelect = Server.API_URL +"circles/volunteerSelect";
            // 栏目列表
            public static String columnList = Server.API_URL +"node/columnList";
            //我的订阅：包括栏目、媒体机构、自媒体人
            public static String subscriptionNodeSave = Server.API_URL+"node/subscriptionNodeSaveNew";

            //获取我的粉丝数量
            public static String fansCount = Server.API_URL+"my/fansCount";

            //获取我的关注数量
            public static String attentionCount = Server.API_URL+"my/attentionCount";

            //获取我的分享(发布)数量
            public static String circlesCount = Server.API_URL+"my/circlesCount";
            /**
             * telephoneList and feedbackRanking extend the political/ group started by
             * POLITICAL_LIST.
             */
            public static String telephoneList = Server.API_URL+"political/telephoneList";
            public static String feedbackRanking = Server.API_URL +"political/feedbackRanking";
            //陪您聊天部门列表
            public static String orgList = Server.API_URL +"political/orgList";
            //陪您聊天发布问题
            public static String transactionSave = Server.API_URL +"political/transactionSave";
            //提交留言列表
            public static String transactionList = Server.API_URL +"political/transactionList";
            //提交留言详情
            public static String transactionDetails = Server.API_URL +"political/transactionDetails";
            //积分首页
            public static String integralIndex = Server.API_URL +"integral/integralIndex";
            //签到首页
            public static String signIndex = Server.API_URL +"integral/signIndex";
            //签到
            public static String integralSave = Server.API_URL +"integral/integralSave";
            //最近7日签到记录
            public static String signHistory = Server.API_URL +"integral/signHistory";

            /**
             * earnIndex, drawPrizeList, drawWinList and drawSave are under integral/; listvillages
             * between them is under article/.
             */
            public static String earnIndex = Server.API_URL +"integral/earnIndex";
            public static String drawPrizeList = Server.API_URL +"integral/drawPrizeList";
            public static String drawWinList = Server.API_URL +"integral/drawWinList";
            public static String listvillages = Server.API_URL +"article/listvillages";
            public static String drawSave = Server.API_URL +"integral/drawSave";
            //启动页广告内容
            public static String info = Server.API_URL +"ad/info";
            /**
             * Uses the home/ group, which no other field here shares.
             */
            public static String INDEX_HOME = Server.API_URL +"home/index";
            //白天黑夜模式
            public static String whiteColours = Server.API_URL +"common/whiteColours";
            /**
             * Another common/ action, resolved against API_URL as it stood when Api loaded.
             */
            public static String visitLogSave = Server.API_URL +"common/visitLogSave";
            //直播详情
            public static String liveDetails = Server.API_URL +"live/details";
            //判断token是否失效
            public static String userTokenVerify = Server.API_URL +"user/userTokenVerify";
            //第三方登录绑定
            public static String tripartiteLoginBinding = Server.API_URL+"user/userThirdPartyBindRegister";
            //第三方登录
            public static String userThirdPartyLogin = Server.API_URL+"user/userThirdPartyLogin";

            //订阅数量统计
            public static String subscriptionCount = Server.API_URL+"my/subscriptionCount";

            //订阅文章详情
            public static String subscriptionInfo = Server.API_URL+"article/subscriptionInfo";

            //订阅列表
            public static String subscriptionHomeListInfo = Server.API_URL+"node/subscriptionHomeListInfo";

            //订阅文章列表
            public static String subscriptionUsersInfo = Server.API_URL+"article/subscriptionUsersInfo";

            //栏目的示例内容
            public static String columnDetail = Server.API_URL+"node/columnDetail";

            //多样性文章规则
            public static String diversityRuleList = Server.API_URL+"article/diversityRuleList";

            //独家推荐--新的栏目
            public static String columnRecommendList = Server.API_URL+"node/columnRecommendList";

            //新增用户接口
            public static String subscriptionNewUserNode = Server.API_URL+"node/subscriptionNewUserNode";

            //设置了没有栏目的用户  一键添加栏目与订阅关系
            public static String subscriptionNodeSaveOneKey = Server.API_URL+"node/subscriptionNodeSaveOneKey";

            //身份认证提交新接口（适应信息化）
            public static String subscriptionNewInfoNode = Server.API_URL+"node/subscriptionNewInfoNode";

            //电影时刻投票列表
            public static String voteList = Server.API_URL +"common/voteList";

            //影视列表接口（美育小百科）
            public static String subscriptionFilmList = Server.API_URL +"article/subscriptionFilmList";

            //影视列表接口（美育动态）
            public static String filmProductionDynamicList = Server.API_URL +"article/filmProductionDynamicList";

            //影视列表接口（电影拍摄）
            public static String filmProductionList = Server.API_URL +"article/filmProductionList";

            //获取首页点播接口(带时间点)
            public static String getVodDetailByDate = Server.API_URL+"media/getVodDetailByDate";
            /**
             * lastVodDetail and vodDetail share the media/ prefix with getVodDetailByDate above.
             */
            public static String lastVodDetail = Server.API_URL+"media/lastVodDetail";
            public static String vodDetail = Server.API_URL+"media/vodDetail";
            /**
             * The my/ fields from here down differ only in the action name after my/.
             */
            public static String subscriptionList = Server.API_URL+"my/subscriptionList";
            public static String publishList = Server.API_URL+"my/publishList";
            public static String myMessageList = Server.API_URL+"my/myMessageList";
            public static String myMessageDetails = Server.API_URL+"my/myMessageDetails";
        }

        public static class PhoneWeb {

        }

    }

    /**
     * 性别类型
     */
    public static final class Sex {
        //男
        public static final int Male = 1;
        //女
        public static final int Female = 2;
    }
    public static class HttpCode {
        /**
         * Same value as REQ_OK, but non-final, so unlike REQ_OK it is not inlined at compile time
         * and can be reassigned at runtime.
         */
        public static int OK = 200;

    }

    /**
     * 支付方式类型
     */
    public static  class PayType {
        //支付宝支付
        public static int ALIPAY = 1;
        //微信支付
        public static int WXPAY = 2;
    }

    /**
     * 文件大小单位
     */
    public static class Bytes {
        public static long _1B = 1;
        /**
         * Each unit is the one above times 1024 in long arithmetic, so _1GB is 1,073,741,824 and
         * _1PB is 2 to the 50th, well within the long range; an int product would already overflow
         * at _1TB.
         */
        public static long _1KB = 1024 * _1B;
        public static long _1MB = 1024 * _1KB;
        public static long _1GB = 1024 * _1MB;
        public static long _1TB = 1024 * _1GB;
        public static long _1PB = 1024 * _1TB;
    }
}
