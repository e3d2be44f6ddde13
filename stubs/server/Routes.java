// Part of the API replacement server (stand-in for the app's unreachable HTTP API): its route table.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Route table of the API replacement server. Each path the app calls maps to a handler made of a
 * few generic operations over the store's named collections (list with filters and paging, detail
 * by id, create, toggle, count) plus the special handlers: login and tokens, SMS codes, uploads,
 * sign-in points and votes. Each answer has the JSON shape of the bean that the app parses for the
 * path: {code: 1 on success (0 with msg on failure), msg, data | list + page}.
 */
final class Routes {
    /** Fields that OkBaseUtil adds to every request; they never go into created records. */
    static final Set<String> SYSTEM = new HashSet<>(Arrays.asList(
            "siteId", "userId", "userToken", "uniquePsuedoID", "uniqueType", "ip", "id"));
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final JsonObject db;
    /** phone -> {code, secret} of the SMS codes not used yet; lastCodes keeps every phone's last code. */
    final Map<String, JsonObject> sms = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Function<Req, JsonObject>> table = new HashMap<>();
    private final Random rnd = new Random();
    /** The caller of the request being answered, or null when its userId/userToken do not match. */
    private JsonObject me;

    Routes(JsonObject db) {
        this.db = db;
        build();
    }

    /** The answer for req, or null when no route serves its path. */
    JsonObject answer(Req req) {
        Function<Req, JsonObject> h = table.get(req.path);
        if (h == null) {
            return null;
        }
        me = user(req);
        return h.apply(req);
    }

    private void on(String paths, Function<Req, JsonObject> h) {
        for (String p : paths.split(",")) {
            table.put(p.trim(), h);
        }
    }

    private void build() {
        // ---- start: ads, theme, version, token, user info
        on("ad/info", r -> list(r, "ads", null, by(r, "number")));
        on("common/whiteColours", r -> data(obj("deploy", s(cfg(), "deploy"))));
        on("common/cmsVersionUpdate", r -> data(cfg().get("version")));
        on("common/visitLogSave", r -> create(r, "visitLogs", "id", "ok"));
        on("user/userTokenVerify", r -> data(obj("verifyType", me == null && r.has("userId") ? "1" : "0")));
        on("user/updateUserInfo", r -> auth(u -> {
            for (String f : new String[]{"realName", "bio", "gender", "icon", "comeFrom", "nickName", "email", "birthday"}) {
                if (r.has(f)) {
                    u.addProperty(f, r.get(f));
                }
            }
            return data(userView(u));
        }));
        on("home/index", r -> homeIndex());
        on("article/diversityRuleList", r -> list(r, "searchWords", null, x -> true));

        // ---- accounts: password, SMS code, register, third-party binding
        on("user/login", r -> {
            JsonObject u = one("users", "phone", r.get("phone", "username", "mobile", "account"));
            return u == null ? fail("用户不存在") : eq(u, "password", r.get("password", "pwd")) ? data(login(u)) : fail("密码错误");
        });
        on("user/sendSms", r -> {
            String phone = r.get("phone", "mobile");
            if (!phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号码");
            }
            String code = String.format("%06d", rnd.nextInt(1000000));
            String secret = UUID.randomUUID().toString().replace("-", "");
            sms.put(phone, obj("code", code, "secret", secret, "smsType", r.get("smsType")));
            lastCodes.put(phone, code);
            System.out.println("[api-server sms] phone " + phone + " code " + code);
            return data(obj("secret", secret));
        });
        on("user/smsLogin", r -> {
            String err = checkSms(r);
            JsonObject u = one("users", "phone", r.get("phone"));
            return err != null ? fail(err) : data(login(u != null ? u : newUser(r.get("phone"), "")));
        });
        on("user/userRegister", r -> {
            String err = checkSms(r);
            if (err != null || one("users", "phone", r.get("phone")) != null) {
                return fail(err != null ? err : "此手机号已注册");
            }
            return data(login(newUser(r.get("phone"), r.get("password"))));
        });
        on("user/verifyUsername", r -> data(obj("isTrue", one("users", "phone", r.get("phone")) != null ? 1 : 0)));
        on("user/resetPassword", r -> {
            String err = checkSms(r);
            JsonObject u = one("users", "phone", r.get("phone"));
            if (err == null && u != null) {
                u.addProperty("password", r.get("password", "newPassword"));
            }
            return err != null ? fail(err) : u == null ? fail("用户不存在") : ok("密码重置成功");
        });
        on("user/updatePassword", r -> auth(u -> {
            String old = r.get("oldPassword", "oldPwd");
            if (!old.isEmpty() && !eq(u, "password", old)) {
                return fail("原密码错误");
            }
            u.addProperty("password", r.get("newPassword", "password"));
            return ok("密码修改成功");
        }));
        on("user/userThirdPartyLogin", r -> {
            JsonObject b = first("bindings", x -> eq(x, "openid", r.get("openid")) && eq(x, "type", r.get("type")));
            JsonObject u = b == null ? null : one("users", "userId", s(b, "userId"));
            return u == null ? fail("该账号未绑定手机号") : data(login(u));
        });
        on("user/userThirdPartyBindRegister", r -> {
            String err = checkSms(r);
            if (err != null) {
                return fail(err);
            }
            JsonObject u = one("users", "phone", r.get("phone"));
            if (u == null) {
                u = newUser(r.get("phone"), r.get("password"));
                // the account's own name, picture and sex replace newUser's defaults
                for (String[] f : new String[][]{{"realName", "realName"}, {"avatarUrl", "icon"}, {"sex", "gender"}}) {
                    if (r.has(f[0])) {
                        u.addProperty(f[1], r.get(f[0]));
                    }
                }
            }
            add("bindings", "id", obj("openid", r.get("openid"), "type", r.get("type"), "userId", num(u, "userId")));
            return data(login(u));
        });
        on("upload/upload_image,upload/upload_video", this::upload);
        on("upload/uploadUserAvatar", r -> {
            JsonObject a = upload(r);
            if (me != null && a.has("data")) {
                me.addProperty("icon", s(a.getAsJsonObject("data"), "url"));
            }
            return a;
        });

        // ---- nodes (columns) and subscriptions
        on("node/columnList", r -> list(r, "nodes", this::node, by(r, "parentColumnId=parentId")));
        on("node/indexNodeList", r -> list(r.def("parentColumnId", s(cfg(), "homeParent")), "nodes", this::node, by(r, "parentColumnId=parentId")));
        on("node/columnDetail", r -> detail("nodes", "id", r.get("nodeId", "id"), this::node));
        on("node/columnRecommendList", r -> {
            JsonObject n = one("nodes", "id", r.get("nodeId"));
            return list(r, "nodes", this::node, x -> n != null && x != n && eq(x, "nodeType", s(n, "nodeType")));
        });
        on("node/subscriptionHomeListInfo", r -> list(r, "nodes", this::node, this::subscribed));
        on("node/subscriptionNewUserNode", r -> {
            JsonObject parent = one("nodes", "number", r.get("numbers", "number"));
            return list(r, "nodes", this::node, x -> parent != null && eq(x, "parentId", s(parent, "id")));
        });
        on("node/subscriptionNewInfoNode", r -> list(r, "nodes", this::node, x -> "SXQ".contains(s(x, "nodeType")) && !s(x, "nodeType").isEmpty()));
        on("node/subscriptionNodeSaveNew", r -> toggle(r, "subscriptions", "nodeId", "订阅", "status"));
        on("node/subscriptionNodeSaveOneKey", r -> auth(u -> {
            String types = r.get("type").isEmpty() ? "SX" : r.get("type");
            for (JsonObject n : where("nodes", x -> !s(x, "nodeType").isEmpty() && "SXQ".contains(s(x, "nodeType")) && types.contains(s(x, "nodeType")))) {
                if (!subscribed(n)) {
                    add("subscriptions", "id", obj("userId", num(u, "userId"), "nodeId", num(n, "id"), "type", s(n, "nodeType")));
                }
            }
            return ok("订阅成功");
        }));
        on("my/subscriptionList", r -> {
            JsonObject o = list(r, "nodes", this::node, r.has("parentColumnId") ? by(r, "parentColumnId=parentId").and(this::subscribed) : this::subscribed);
            JsonObject d = obj("countNum", count("subscriptions", this::mine) + "");
            String[][] groups = {{"shiqu", "S"}, {"xiangzheng", "X"}, {"quan", "Q"}};
            for (String[] g : groups) {
                d.add(g[0], arr(where("nodes", x -> eq(x, "nodeType", g[1]) && subscribed(x)), this::node));
            }
            return set(o, "data", d);
        });
        on("my/subscriptionCount", r -> countAnswer(count("subscriptions", this::mine)));
        on("my/fansCount", r -> countAnswer(me == null ? 0 : count("follows", x -> eq(x, "followUserId", s(me, "userId")))));
        on("my/attentionCount", r -> countAnswer(count("follows", this::mine)));
        on("my/circlesCount", r -> countAnswer(count("circles", this::mine)));

        // ---- articles, comments, likes and favourites
        on("article/list,article/listwaterfall", r -> articles(r, a -> true));
        on("article/indexStick", r -> articles(r, a -> a.has("slot")));
        on("article/specialList", r -> articles(r, a -> eq(a, "p0", "7")));
        on("article/listText", r -> {
            String kw = r.get("text", "keyword", "searchname");
            return articles(r, a -> (s(a, "title") + s(a, "description") + s(a, "source") + s(a, "text")).contains(kw));
        });
        on("article/listvillages", r -> {
            String id = r.get("nodeId");
            return list(r, "articles", this::news, a -> eq(a, "nodeId", id) || eq(one("nodes", "id", s(a, "nodeId")), "parentId", id), NEWEST);
        });
        on("article/details", r -> {
            JsonObject a = one("articles", "id", r.get("infoId", "id"));
            if (a != null) {
                a.addProperty("views", num(a, "views") + 1);
            }
            return a == null ? fail("内容不存在") : data(news(a));
        });
        on("article/correlationList", r -> list(r, "articles", this::news,
                a -> eq(a, "nodeId", r.get("nodeId")) && !eq(a, "id", r.get("infoId")), NEWEST));
        on("article/commentList", r -> list(r, "comments", this::comment, x -> eq(x, "type", "0")
                && eq(x, "infoId", r.get("infoId")) && (!r.has("parentId") || eq(x, "parentId", r.get("parentId"))), LATEST));
        on("article/subscriptionInfo", r -> list(r, "articles", this::follow, a -> subscribed(one("nodes", "id", s(a, "nodeId"))), NEWEST));
        on("article/subscriptionUsersInfo", r -> {
            JsonObject parent = one("nodes", "number", r.get("numbers", "number"));
            return list(r, "articles", this::news, a -> parent != null
                    && eq(one("nodes", "id", s(a, "nodeId")), "parentId", s(parent, "id")), NEWEST);
        });
        on("article/subscriptionFilmList", r -> list(r, "nodes", this::album, n -> eq(one("nodes", "id", s(n, "parentId")), "nodeType", "Q")));
        on("article/filmProductionDynamicList,article/filmProductionList", r -> list(r, "nodes", this::album, by(r, "nodeId=parentId")));
        on("my/commentSave", r -> auth(u -> {
            JsonObject parent = one("comments", "id", r.get("parentId"));
            String type = r.has("type") ? r.get("type") : parent != null ? s(parent, "type") : "0";
            JsonObject c = add("comments", "id", obj("type", type, "infoId", r.get("infoId"), "parentId", r.has("parentId") ? r.get("parentId") : "0",
                    "text", r.get("text"), "userId", num(u, "userId"), "realName", s(u, "realName"), "avatar", s(u, "icon"), "creationDate", now()));
            JsonObject circle = type.equals("1") ? one("circles", "id", r.get("infoId")) : null;
            if (circle != null && !eq(circle, "userId", s(u, "userId"))) {
                add("messages", "messageId", obj("userId", num(circle, "userId"), "senderType", 82, "senderDetailsId", num(circle, "id"),
                        "senderUserAvatar", s(u, "icon"), "title", s(u, "realName") + " 评论了你的动态", "text", s(c, "text"), "isUnread", true));
            }
            return ok("评论成功");
        }));
        on("my/commentList", r -> list(r, "comments", this::comment, this::mine, LATEST));
        on("my/praiseSave", r -> toggle(r, "praises", "infoId", "点赞", "oper"));
        on("my/favoriteSave", r -> toggle(r, "favorites", "infoId", "收藏", "oper"));
        on("my/favorite", r -> list(r, "articles", this::news, a -> has("favorites", "infoId", s(a, "id")), NEWEST));
        on("my/praiseList", r -> list(r, "articles", this::news, a -> has("praises", "infoId", s(a, "id")), NEWEST));
        on("my/toArticleOper,my/favoriteYN", r -> data(obj("isPraise", has("praises", "infoId", r.get("infoId")),
                "isFavorite", has("favorites", "infoId", r.get("infoId")), "isShare", true)));
        on("my/guestbookSave", r -> create(r, "guestbooks", "id", "提交成功"));
        on("my/myMessageList", r -> list(r, "messages", null, x -> mine(x) && (!r.has("senderType") || eq(x, "senderType", r.get("senderType"))), LATEST));
        on("my/myMessageDetails", r -> {
            JsonObject m = one("messages", "messageId", r.get("messageId"));
            if (m != null) {
                m.addProperty("isUnread", false);
            }
            return m == null ? fail("消息不存在") : data(m);
        });
        on("my/publishList", r -> list(r, "circles", this::push, this::mine, LATEST));
        on("my/autonymSelect", r -> auth(u -> {
            JsonObject a = first("autonyms", this::mine);
            return data(a != null ? a : obj("cardStatus", "3", "cardName", "", "cardNum", "", "cardIdFront", "", "cardIdReverse", ""));
        }));
        on("my/autonymUpdate", r -> auth(u -> {
            JsonObject a = first("autonyms", this::mine);
            if (a == null) {
                a = add("autonyms", "id", obj("userId", num(u, "userId")));
            }
            for (String f : new String[]{"cardName", "cardNum", "cardIdFront", "cardIdReverse"}) {
                a.addProperty(f, r.get(f));
            }
            a.addProperty("cardStatus", "1");
            u.addProperty("approve", "1");
            return ok("提交成功，请等待审核");
        }));

        // ---- media: TV, radio, papers, series and films, catch-up
        on("media/home", r -> mediaHome());
        on("media/list,media/listArray,media/vodShowMore", r -> list(r, "vods", this::vod, by(r, "typeId", "vodType")));
        on("media/channelMore", r -> list(r, "channels", null, by(r, "typeId")));
        on("media/paperMore", r -> list(r, "papers", null, x -> true));
        on("media/vodShowCaseList", r -> list(r, "cases", null, by(r, "subjectId")));
        on("media/vodDetail", r -> detail("vods", "subjectId", r.get("subjectId"), this::vod));
        on("media/tvShowDetail", this::timeShift);
        on("media/getVodDetailByDate", r -> {
            JsonObject c = first("cases", x -> eq(x, "subjectId", s(cfg(), "newsSubjectId")) && s(x, "publishTime").startsWith(r.get("dateStr")));
            return c == null ? fail("当天暂无节目") : data(c);
        });
        // MusicFragment's content list, under Constant.URL.Server.CONTENT_URL: MovieBean {status, msg, counts, list}
        on("sxtvcz/main/api/contentList", r -> {
            r.p.put("pageNo", r.get("pageNum"));
            JsonObject o = list(r, "contents", null, by(r, "categoryCode=category"));
            return set(o, "status", num(o, "code"), "counts", num(o.getAsJsonObject("page"), "total"));
        });
        on("media/lastVodDetail", r -> {
            List<JsonObject> cs = where("cases", x -> eq(x, "subjectId", s(cfg(), "newsSubjectId")));
            cs.sort(Comparator.comparing((JsonObject x) -> s(x, "publishTime")).reversed());
            return cs.isEmpty() ? fail("暂无节目") : data(cs.get(0));
        });

        // ---- live streams
        on("live/list", r -> list(r, "lives", null, by(r, "username"), LATEST));
        on("live/details", r -> detail("lives", "id", r.get("id", "liveId"), null));
        on("live/commentList", r -> list(r, "comments", this::comment, x -> eq(x, "type", "2") && eq(x, "infoId", r.get("liveId", "id")), LATEST));
        on("live/praise", r -> {
            JsonObject l = one("lives", "id", r.get("id", "liveId"));
            if (l != null) {
                l.addProperty("praise", num(l, "praise") + 1);
            }
            return l == null ? fail("直播不存在") : data(obj("praise", num(l, "praise")));
        });
        on("live/allowLive", r -> auth(u -> data(obj("allow", u.has("allowLive") && u.get("allowLive").getAsBoolean()))));
        on("live/liveFinish", r -> {
            JsonObject l = one("lives", "id", r.get("id", "liveId"));
            if (l != null) {
                l.addProperty("status", "3");
            }
            return l == null ? fail("直播不存在") : ok("直播已结束");
        });

        // ---- life circle, red activities, volunteers, needs, city life
        on("circles/circlesList", r -> list(r, "circles", this::circle, c -> eq(c, "auditStatus", "1") || mine(c), LATEST));
        on("circles/circlesDetails", r -> detail("circles", "id", r.get("circlesId", "id"), this::circle));
        on("circles/praiseCirclesSave", r -> toggle(r, "circlePraises", "circlesId", "点赞", "oper"));
        on("circles/praiseCirclesList", r -> data(marks(r.get("circlesId"))));
        on("circles/commentCirlesList", r -> list(r, "comments", this::lifeComment, x -> eq(x, "type", "1") && eq(x, "infoId", r.get("circlesId")), LATEST));
        on("circles/circlesSave", r -> auth(u -> {
            add("circles", "id", obj("userId", num(u, "userId"), "content", r.get("content"), "type", r.num(0, "type"), "imgUrls", images(r.get("imgUrls")), "videoUrl", r.get("videoUrl"), "videoImg", r.get("videoImg"), "createTime", now(), "auditStatus", "0"));
            return ok("发布成功，请等待管理员审核！");
        }));
        on("circles/activityCirclesList", r -> list(r, "activities", null, x -> true, LATEST));
        on("circles/activityCirclesSelect", r -> detail("activities", "id", r.get("activityId", "id"), null));
        on("circles/activitySeedSave", r -> auth(u -> {
            JsonObject a = one("activities", "id", r.get("activityId"));
            if (a == null || first("activityApplies", x -> mine(x) && eq(x, "activityId", r.get("activityId"))) != null) {
                return fail(a == null ? "活动不存在" : "您已报名");
            }
            add("activityApplies", "id", obj("activityId", num(a, "id"), "userId", num(u, "userId"), "createTime", now()));
            a.addProperty("applyNum", num(a, "applyNum") + 1);
            return set(data(a), "msg", "报名成功");
        }));
        on("circles/needMenuList", r -> list(r, "needMenus", null, x -> true));
        on("circles/needSave", r -> create(r, "needs", "id", "提交成功"));
        on("circles/volunteerSave,circles/volunteerUpdate", r -> auth(u -> {
            JsonObject v = first("volunteers", this::mine);
            if (v == null) {
                v = add("volunteers", "id", obj("userId", num(u, "userId")));
            }
            copyParams(r, v);
            v.addProperty("auditStatus", "3");
            return ok("提交成功");
        }));
        on("circles/volunteerSelect", r -> {
            JsonObject v = first("volunteers", this::mine);
            return data(v != null ? volunteer(v) : obj("id", "", "auditStatus", ""));
        });
        on("circles/cityLifeSave", r -> auth(u -> {
            JsonObject c = add("cityLife", "id", obj("userId", num(u, "userId"), "createTime", now(), "day", LocalDate.now().format(DAY)));
            copyParams(r, c);
            c.add("images", images(r.get("imagesImage")));
            return ok("发布成功");
        }));
        on("circles/cityLifeList", r -> list(r, "cityLife", this::dated, by(r, "classify"), LATEST));
        on("circles/cityLifeDetails", r -> detail("cityLife", "id", r.get("id"), this::dated));

        // ---- government: officials, phone book, complaints, departments, rankings
        on("political/politicalList", r -> list(r, "officials", null, x -> true));
        on("political/politicalget", r -> detail("officials", "id", r.get("id"), null));
        on("political/telephoneList", r -> list(r, "telephones", null, x -> true));
        on("political/feedbackRanking", r -> {
            Function<JsonObject, JsonObject> rank = o -> ranking(o, (int) r.num(1, "classify"), (int) r.num(0, "type"));
            return list(r, "orgs", rank, x -> true, Comparator.comparing((JsonObject o) -> -rank.apply(o).get("percentage").getAsDouble()));
        });
        on("political/orgList", r -> list(r, "orgs", null, x -> true));
        on("political/transactionList", r -> list(r, "transactions", this::dated, x -> true, LATEST));
        on("political/transactionDetails", r -> detail("transactions", "id", r.get("Id", "id"), this::dated));
        on("political/transactionSave", r -> auth(u -> {
            if (r.get("department").isEmpty() || r.get("title").isEmpty() || r.get("details").isEmpty()) {
                return fail("请填写投诉部门、标题和内容");
            }
            // A new complaint awaits review ("1", 待审核) until the department handles it; revertName
            // is the name shown with it, none when it is anonymous.
            JsonObject t = add("transactions", "id", obj("userId", num(u, "userId"), "auditType", "1", "createTime", now(),
                    "revertName", "1".equals(r.get("anonymityType")) ? "" : r.get("name"), "revertDetails", "", "auditFinishTime", ""));
            copyParams(r, t);
            t.add("images", images(r.get("imagesImage")));
            return ok("提交成功");
        }));

        // ---- points, sign-in, tasks and the lucky draw
        on("integral/ruleList", r -> list(r, "integralRules", null, x -> true));
        on("integral/signIndex,integral/integralIndex", r -> auth(u -> data(signInfo(u, r.path.endsWith("signIndex")))));
        on("integral/integralSave", r -> auth(u -> earn(u, r.get("earnKey"), (int) r.num(0, "earnIntegral"))));
        on("integral/signHistory", r -> auth(u -> {
            String month = String.format("%04d-%02d", r.num(LocalDate.now().getYear(), "year"), r.num(LocalDate.now().getMonthValue(), "month"));
            JsonArray days = new JsonArray();
            signDays(u).stream().filter(d -> d.startsWith(month)).sorted().forEach(days::add);
            return data(obj("signDay", days));
        }));
        on("integral/earnIndex", r -> auth(u -> {
            JsonArray tasks = arr(all("earnTasks"), t -> {
                JsonObject o = t.deepCopy();
                o.addProperty("check", first("integralRecords", x -> mine(x) && eq(x, "key", s(t, "key")) && eq(x, "date", today())) != null);
                return o;
            });
            return data(obj("integral", points(u) + "", "list", tasks));
        }));
        on("integral/drawPrizeList", r -> list(r, "prizes", null, x -> true));
        on("integral/drawWinList", r -> list(r, "wins", null, x -> true, LATEST));
        on("integral/drawSave", r -> auth(u -> {
            int cost = (int) num(cfg(), "drawCost");
            List<JsonObject> prizes = all("prizes");
            if (prizes.isEmpty() || points(u) < cost) {
                return fail(prizes.isEmpty() ? "暂无奖品" : "积分不足");
            }
            add("integralRecords", "id", obj("userId", num(u, "userId"), "key", "draw", "integral", -cost, "date", today(), "time", now()));
            JsonObject p = prizes.get(rnd.nextInt(prizes.size()));
            return data(add("wins", "id", obj("userId", num(u, "userId"), "realName", s(u, "realName"), "prizeId", num(p, "id"),
                    "name", s(p, "name"), "image", s(p, "image"), "time", now())));
        }));

        // ---- votes and PK contests, dictionaries
        on("common/voteList", r -> list(r, "votes", null, x -> true, LATEST));
        on("common/cmsUserVoteDes", r -> {
            JsonObject v = one("votes", "id", r.get("voteId"));
            return v == null ? fail("投票不存在") : data(obj("voteId", num(v, "id"), "title", s(v, "title"), "description", s(v, "description"),
                    "beginTime", s(v, "beginDate"), "endTime", s(v, "endDate"), "total", num(v, "total"), "view", num(v, "view")));
        });
        on("common/cmsUserVoteOptionList", this::voteOptions);
        on("common/cmsUserVote", r -> auth(u -> {
            JsonObject o = one("voteOptions", "optionId", r.get("optionId"));
            JsonObject v = one("votes", "id", r.get("voteId"));
            if (o == null || v == null || !eq(o, "voteId", s(v, "id"))) {
                return fail("投票不存在");
            }
            if (today().compareTo(s(v, "beginDate")) < 0 || today().compareTo(s(v, "endDate")) > 0) {
                return fail(today().compareTo(s(v, "beginDate")) < 0 ? "投票未开始" : "投票已结束");
            }
            // The rule the app states: ten votes a day per person, one of them per option.
            if (votedToday(v, o)) {
                return fail("今天已经投过票了");
            }
            if (count("voteRecords", x -> mine(x) && eq(x, "voteId", s(v, "id")) && eq(x, "date", today())) >= 10) {
                return fail("今天的票已经投完了");
            }
            add("voteRecords", "id", obj("userId", num(u, "userId"), "voteId", num(v, "id"), "optionId", num(o, "optionId"), "date", today()));
            o.addProperty("optionCount", num(o, "optionCount") + 1);
            v.addProperty("total", num(v, "total") + 1);
            return obj("code", 1, "msg", "投票成功", "optionId", num(o, "optionId"), "optionCount", num(o, "optionCount"), "time", now());
        }));
        on("common/dictList", r -> list(r, "dicts", null, by(r, "code")));

        // ---- the third-party weather API (Constant.URL.Server.WEATHER_URL, weather.today): the
        // store's "weather" record whose citynm is the asked city (weaid)
        on("", r -> {
            JsonObject w = "weather.today".equals(r.get("app")) ? one("weather", "citynm", r.get("weaid")) : null;
            return w == null ? obj("success", "0", "msg", "暂无该城市天气") : obj("success", "1", "result", set(w.deepCopy(), "weaid", r.get("weaid")));
        });
    }

    // ------------------------------------------------------------------ special handlers

    /** IndexBean.data: each list is the store's records whose "slot" names that list. */
    private JsonObject homeIndex() {
        String[][] lists = {{"bannerList", "articles"}, {"noticeList", "articles"}, {"importantList", "articles"}, {"horizonList", "articles"},
                {"serviceList", "nodes"}, {"prospectiveList", "nodes"}, {"villagesRayList", "nodes"}, {"trabeculateList", "nodes"},
                {"trabeculateTwoList", "nodes"}, {"advertisingList", "ads"}, {"adVideoList", "ads"}, {"platformPKList", "votes"},
                {"journalismList", "vods"}};
        JsonObject d = new JsonObject();
        for (String[] l : lists) {
            Function<JsonObject, JsonObject> view = l[1].equals("articles") ? this::news : l[1].equals("nodes") ? this::node
                    : l[1].equals("vods") ? this::vod : JsonObject::deepCopy;
            d.add(l[0], arr(where(l[1], x -> eq(x, "slot", l[0])), view));
        }
        return data(d);
    }

    /** MediaBean.list: TV channels grouped by category (1), radio (2), series (4) and papers (6). */
    private JsonObject mediaHome() {
        JsonArray cats = new JsonArray();
        for (String cat : where("channels", c -> eq(c, "typeId", "1")).stream().map(c -> s(c, "channelCat")).collect(Collectors.toCollection(LinkedHashSet::new))) {
            cats.add(obj("channelCat", cat, "channelList", arr(where("channels", c -> eq(c, "typeId", "1") && eq(c, "channelCat", cat)), JsonObject::deepCopy)));
        }
        JsonArray list = new JsonArray();
        list.add(obj("typeId", "1", "name", "电视直播", "liveData", cats));
        list.add(obj("typeId", "2", "name", "广播频道", "liveData", arr(where("channels", c -> eq(c, "typeId", "2")), JsonObject::deepCopy)));
        list.add(obj("typeId", "4", "name", "电视剧", "vodData", arr(where("vods", v -> eq(v, "typeId", "4") && eq(v, "vodType", "2")), this::vod)));
        list.add(obj("typeId", "6", "name", "报纸媒体", "paperData", arr(all("papers"), JsonObject::deepCopy)));
        return withList(list);
    }

    /** TimeShiftBean.list: the channel's programme for the last seven days, today last. */
    private JsonObject timeShift(Req r) {
        JsonObject ch = one("channels", "channelId", r.get("channelId"));
        if (ch == null) {
            return fail("频道不存在");
        }
        List<JsonObject> shows = where("shows", x -> eq(x, "channelId", s(ch, "channelId")));
        shows.sort(Comparator.comparing((JsonObject x) -> s(x, "showStarttime")));
        String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        JsonArray days = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = LocalDate.now().minusDays(i);
            JsonArray list = arr(shows, x -> obj("showName", s(x, "showName"), "showStarttime", s(x, "showStarttime"), "showEndtime", s(x, "showEndtime"),
                    "channelVodUrl", s(ch, "channelVodUrl") + "?date=" + d.format(DAY) + "&start=" + s(x, "showStarttime").replace(":", ""), "flag", false));
            days.add(obj("data", d.format(DateTimeFormatter.ofPattern("MM-dd")), "week", weeks[d.getDayOfWeek().getValue() - 1], "full", false, "showList", list));
        }
        return withList(days);
    }

    /**
     * VoteBean / PKDetailData: options in their order (sort 1: by votes), each with its rank ("第一名"...).
     * isvoted is a boolean for POST callers (PKDetailData: voted today) and the vote's state for GET
     * callers (VoteBean): 101 not started, 102 ended, 100 voted for today, 104 not voted.
     */
    private JsonObject voteOptions(Req r) {
        List<JsonObject> opts = where("voteOptions", x -> eq(x, "voteId", r.get("voteId")));
        opts.sort(Comparator.comparing((JsonObject x) -> -num(x, "optionCount")));
        Map<String, Integer> rank = new HashMap<>();
        for (int i = 0; i < opts.size(); i++) {
            rank.put(s(opts.get(i), "optionId"), i + 1);
        }
        if (!r.get("sort").equals("1")) {
            opts.sort(Comparator.comparing((JsonObject x) -> num(x, "optionSeq")));
        }
        JsonObject v = one("votes", "id", r.get("voteId"));
        String[] cn = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        return withList(arr(opts, o -> {
            JsonObject c = o.deepCopy();
            boolean voted = votedToday(v, o);
            int n = rank.get(s(o, "optionId"));
            int state = today().compareTo(s(v, "beginDate")) < 0 ? 101 : today().compareTo(s(v, "endDate")) > 0 ? 102 : voted ? 100 : 104;
            c.addProperty("rank", "第" + (n <= cn.length ? cn[n - 1] : String.valueOf(n)) + "名");
            c.add("isvoted", r.method.equals("POST") ? new JsonPrimitive(voted) : new JsonPrimitive(state));
            c.addProperty("voteTitle", s(v, "title"));
            return c;
        }));
    }

    private boolean votedToday(JsonObject v, JsonObject o) {
        return first("voteRecords", x -> mine(x) && eq(x, "voteId", s(v, "id")) && eq(x, "optionId", s(o, "optionId")) && eq(x, "date", today())) != null;
    }

    /** SignTimeBean.data: today's sign-in state, this week's grid and the streak. */
    private JsonObject signInfo(JsonObject u, boolean signPage) {
        JsonObject task = one("earnTasks", "key", s(cfg(), "signKey"));
        Set<String> days = signDays(u);
        int streak = 0;
        for (LocalDate d = days.contains(today()) ? LocalDate.now() : LocalDate.now().minusDays(1); days.contains(d.format(DAY)); d = d.minusDays(1)) {
            streak++;
        }
        JsonArray week = new JsonArray();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            String d = monday.plusDays(i).format(DAY);
            week.add(obj("value", d.substring(5), "integral", num(task, "integra"), "status", days.contains(d)));
        }
        return obj("id", num(task, "id"), "key", s(task, "key"), "integral", signPage ? num(task, "integra") : points(u),
                "signBool", days.contains(today()), "signDay", week, "signDayNum", streak);
    }

    private JsonObject earn(JsonObject u, String key, int given) {
        JsonObject task = one("earnTasks", "key", key);
        if (task == null) {
            return fail("没有这个任务");
        }
        if (key.equals(s(cfg(), "signKey")) && signDays(u).contains(today())) {
            return fail("今天已经签到过了");
        }
        int pts = given > 0 ? given : (int) num(task, "integra");
        add("integralRecords", "id", obj("userId", num(u, "userId"), "key", key, "integral", pts, "date", today(), "time", now()));
        return ok("获得" + pts + "积分");
    }

    private Set<String> signDays(JsonObject u) {
        return where("integralRecords", x -> eq(x, "userId", s(u, "userId")) && eq(x, "key", s(cfg(), "signKey")))
                .stream().map(x -> s(x, "date")).collect(Collectors.toSet());
    }

    private long points(JsonObject u) {
        return num(u, "integral") + where("integralRecords", x -> eq(x, "userId", s(u, "userId"))).stream().mapToLong(x -> num(x, "integral")).sum();
    }

    /** Adds, removes or flips the caller's record in coll for the id given as key (operParam "Y"/"N", or flip when absent). */
    private JsonObject toggle(Req r, String coll, String key, String label, String operParam) {
        return auth(u -> {
            String id = r.get(key);
            if (id.isEmpty()) {
                return fail("参数错误");
            }
            JsonObject old = first(coll, x -> mine(x) && eq(x, key, id));
            boolean want = r.has(operParam) ? r.get(operParam).equals("Y") : old == null;
            if (want && old == null) {
                JsonObject rec = add(coll, "id", obj("userId", num(u, "userId"), key, id.matches("\\d+") ? (Object) Long.parseLong(id) : id, "createTime", now()));
                put(rec, "type", r.get("type"));
            } else if (!want && old != null) {
                remove(coll, old);
            }
            return set(ok(want ? label + "成功" : "已取消" + label), "data", obj("status", want ? "Y" : "N", "count", count(coll, x -> eq(x, key, id))));
        });
    }

    /** Keeps the uploaded file under the store's files and answers its URL (ImgUpdateBean / ImgBean). */
    private JsonObject upload(Req r) {
        if (r.files.isEmpty()) {
            return fail("没有文件");
        }
        Req.Upload f = r.files.values().iterator().next();
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : "";
        JsonObject rec = add("files", "id", obj("name", f.name, "contentType", f.type, "size", f.data.length, "userId", r.get("userId"),
                "createTime", now(), "data", Base64.getEncoder().encodeToString(f.data)));
        String path = "files/upload/" + s(rec, "id") + ext;
        rec.addProperty("path", path);
        return data(obj("url", ApiServer.BASE + path, "imgPath", path));
    }

    /** The bytes of an uploaded or stored file, or null. */
    byte[] fileBytes(String path) {
        JsonObject f = one("files", "path", path);
        return f == null ? null : Base64.getDecoder().decode(s(f, "data"));
    }

    /** The HTML of a page under MAIN_URL: draw/jkx_details.html?infoId=N (an article) or page/ID (the store's pages). */
    String page(Req r) {
        JsonObject a = r.path.startsWith("draw/") ? one("articles", "id", r.get("infoId", "id")) : one("pages", "id", r.path.substring(5));
        if (a == null) {
            return null;
        }
        String body = a.has("html") ? s(a, "html") : "<p class=\"meta\">" + s(a, "source") + " " + s(a, "publishDate") + "</p>" + s(a, "text");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + s(a, "title") + "</title></head><body><h2>" + s(a, "title") + "</h2>" + body + "</body></html>";
    }

    private String checkSms(Req r) {
        JsonObject c = sms.get(r.get("phone"));
        if (c == null) {
            return "请先获取验证码";
        }
        if (!eq(c, "code", r.get("code", "smsCode")) || (r.has("secret") && !eq(c, "secret", r.get("secret")))) {
            return "验证码错误";
        }
        sms.remove(r.get("phone"));
        return null;
    }

    private JsonObject newUser(String phone, String password) {
        String tail = phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
        JsonObject u = add("users", "userId", obj("phone", phone, "password", password, "realName", "用户" + tail, "bio", "", "gender", "0",
                "comeFrom", "", "approve", "3", "volunteerStatus", false, "integral", 0, "userToken", "", "createTime", now()));
        u.addProperty("icon", ApiServer.BASE + "files/img/avatar_" + s(u, "userId") + ".png");
        return u;
    }

    private JsonObject login(JsonObject u) {
        u.addProperty("userToken", UUID.randomUUID().toString().replace("-", ""));
        return userView(u);
    }

    private JsonObject user(Req r) {
        JsonObject u = one("users", "userId", r.get("userId"));
        return u != null && r.has("userToken") && eq(u, "userToken", r.get("userToken")) ? u : null;
    }

    private JsonObject auth(Function<JsonObject, JsonObject> f) {
        return me == null ? fail("请先登录") : f.apply(me);
    }

    // ------------------------------------------------------------------ views (bean shapes)

    private static JsonObject userView(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    /** A node as ColumnData, SubBean, MyFollowBeans and SubDetailData all read it. */
    private JsonObject node(JsonObject n) {
        JsonObject o = n == null ? new JsonObject() : n.deepCopy();
        String id = s(n, "id");
        JsonObject sub = me == null ? null : first("subscriptions", x -> mine(x) && eq(x, "nodeId", id));
        String st = sub == null ? "N" : "Y";
        int fans = count("subscriptions", x -> eq(x, "nodeId", id)), infos = count("articles", x -> eq(x, "nodeId", id));
        for (String f : new String[]{"name", "number", "url", "webUrl", "typeUrl", "metaDescription", "nodeSubType", "largeImage"}) {
            put(o, f, "");
        }
        put(o, "nodeType", "C");
        return set(o, "nodeId", num(n, "id"), "subscriptionidStatus", st, "nodeSubscriptionidStatus", st, "subscriptionId", sub == null ? "" : s(sub, "id"),
                "fansNum", fans, "nodeFansTotal", fans, "infoNum", infos, "nodePhotoTotal", infos, "nodeName", s(n, "name"), "nodeSmallImage", s(n, "url"),
                "nodeLargeImage", s(n, "largeImage"), "nodeNumber", s(n, "number"), "nodeDescription", s(n, "metaDescription"), "check", false);
    }

    /** An article as NewBean, NewsDetail.NewsData and TownData.TownBean read it. */
    private JsonObject news(JsonObject a) {
        JsonObject o = a.deepCopy(), n = one("nodes", "id", s(a, "nodeId"));
        String id = s(a, "id");
        for (String f : new String[]{"status=P", "description=", "smallImage=", "source=", "videoUrl=", "publishDate=", "text=",
                "webUrl=" + ApiServer.BASE + "draw/jkx_details.html?infoId=" + id}) {
            put(o, f.substring(0, f.indexOf('=')), f.substring(f.indexOf('=') + 1));
        }
        if (!o.has("images")) {
            o.add("images", new JsonArray());
        }
        return set(o, "nodeName", s(n, "name"), "nodeImage", s(n, "url"), "nodeType", s(n, "nodeType").isEmpty() ? "C" : s(n, "nodeType"),
                "subscriptionidStatus", subscribed(n) ? "Y" : "N", "commentNum", count("comments", c -> eq(c, "type", "0") && eq(c, "infoId", id)),
                "praiseNum", count("praises", p -> eq(p, "infoId", id)), "praiseBool", has("praises", "infoId", id), "isFavorite", has("favorites", "infoId", id));
    }

    /** FollowBean: the article's fields with an "info" prefix next to its node's "node" fields. */
    private JsonObject follow(JsonObject a) {
        JsonObject nw = news(a), o = nodeFields(one("nodes", "id", s(a, "nodeId")));
        nw.entrySet().forEach(e -> o.add("info" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue()));
        return set(o, "infoType", nw.get("p0"), "infoPushDate", nw.get("publishDate"), "images", nw.get("images"));
    }

    /** The "node..." fields of a node's view, as FollowBean and YXImagesData carry them. */
    private JsonObject nodeFields(JsonObject n) {
        JsonObject o = new JsonObject();
        node(n).entrySet().stream().filter(e -> e.getKey().startsWith("node")).forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** YXImagesData: an album node (child of a photo-circle node) with its parent's fields and its photos. */
    private JsonObject album(JsonObject child) {
        List<JsonObject> photos = where("articles", a -> eq(a, "nodeId", s(child, "id")));
        photos.sort(NEWEST);
        JsonObject last = photos.isEmpty() ? new JsonObject() : photos.get(0);
        return set(nodeFields(one("nodes", "id", s(child, "parentId"))), "nodeChildrenId", num(child, "id"), "nodeChildrenName", s(child, "name"),
                "nodeChildrenSmallImage", s(child, "url"), "nodeInfoSmallImages", arr(photos, p -> p.get("smallImage")), "nodeInfoIdNum", photos.size(),
                "infoPushDate", s(last, "publishDate"), "infoId", s(last, "id"), "infoTitle", s(last, "title"));
    }

    /** VodDataBean with its episodes (CaseInfoListBean). */
    private JsonObject vod(JsonObject v) {
        JsonArray cases = arr(where("cases", c -> eq(c, "subjectId", s(v, "subjectId"))), JsonObject::deepCopy);
        return set(v.deepCopy(), "caseInfoList", cases, "caseList", cases);
    }

    /** CommentListBean / LiveCommentBean rows: the comment plus its article's title and image. */
    private JsonObject comment(JsonObject c) {
        JsonObject a = eq(c, "type", "0") ? one("articles", "id", s(c, "infoId")) : null;
        return set(c.deepCopy(), "title", s(a, "title"), "infoImage", s(a, "smallImage"), "time", s(c, "creationDate"));
    }

    /** LifeBean.commentBean. */
    private JsonObject lifeComment(JsonObject c) {
        return obj("circlesId", num(c, "infoId"), "id", num(c, "id"), "text", s(c, "text"), "userId", num(c, "userId"),
                "username", s(c, "realName"), "reply", s(one("comments", "id", s(c, "parentId")), "realName"));
    }

    /** LifeBean.VoteMarksBean: whether the caller liked the post and who did. */
    private JsonObject marks(String circleId) {
        List<JsonObject> ps = where("circlePraises", x -> eq(x, "circlesId", circleId));
        return obj("praiscCheck", ps.stream().anyMatch(this::mine),
                "praiseData", arr(ps, p -> new JsonPrimitive(s(one("users", "userId", s(p, "userId")), "realName"))));
    }

    /** LifeBean.Lifedata / LifeDetailBean.data: a post with its author, likes and comments. */
    private JsonObject circle(JsonObject c) {
        JsonObject o = dated(c), u = one("users", "userId", s(c, "userId"));
        String id = s(c, "id");
        for (String f : new String[]{"videoUrl", "videoImg", "content"}) {
            put(o, f, "");
        }
        if (!o.has("imgUrls")) {
            o.add("imgUrls", new JsonArray());
        }
        return set(o, "circlesUsername", s(u, "realName"), "circlesIcon", s(u, "icon"), "circlesBio", s(u, "bio"),
                "volunteerStatus", s(u, "volunteerStatus").equals("true"), "fansCount", count("follows", x -> eq(x, "followUserId", s(c, "userId"))),
                "PraiscCount", count("circlePraises", x -> eq(x, "circlesId", id)), "VoteMarks", marks(id),
                "Comments", arr(where("comments", x -> eq(x, "type", "1") && eq(x, "infoId", id)), this::lifeComment));
    }

    /** MyPushBean.MyPushData: the caller's post, its images as one comma-separated string. */
    private JsonObject push(JsonObject c) {
        JsonObject o = circle(c);
        List<String> imgs = new ArrayList<>();
        o.getAsJsonArray("imgUrls").forEach(i -> imgs.add(s(i.getAsJsonObject(), "image")));
        String t = (s(c, "createTime") + "          ").substring(0, 10);
        return set(o, "imgUrls", String.join(",", imgs), "cyear", t.substring(0, 4).trim(), "cmonth", t.substring(5, 7).trim(), "cday", t.substring(8).trim());
    }

    /** VolunteersBean.data: the record plus the dictionary texts of its keys. */
    private JsonObject volunteer(JsonObject v) {
        JsonObject o = set(v.deepCopy(), "id", s(v, "id"));
        String[][] m = {{"FaceValue", "politics_status", "politicsFace"}, {"GradeValue", "education_class", "educationGrade"},
                {"ConditionsValue", "working_conditions", "workingConditions"}};
        for (String[] f : m) {
            o.addProperty(f[0], s(first("dicts", d -> eq(d, "code", f[1]) && eq(d, "key", s(v, f[2]))), "value"));
        }
        return o;
    }

    /**
     * RankingBean.RankingData of a department: over its complaints of the last year, month, week or
     * day (type 0..3), the share that were replied to (classify 1), the mean rating out of 5 of the
     * rated ones (classify 0, satisfaction), or the mean of the two (classify 2).
     */
    private JsonObject ranking(JsonObject org, int classify, int type) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime since = type == 3 ? now.minusDays(1) : type == 2 ? now.minusWeeks(1) : type == 1 ? now.minusMonths(1) : now.minusYears(1);
        List<JsonObject> ts = where("transactions", t -> eq(t, "department", s(org, "name")) && s(t, "createTime").compareTo(since.format(TIME)) >= 0);
        double replied = ts.isEmpty() ? 0 : ts.stream().filter(t -> !s(t, "revertDetails").isEmpty()).count() / (double) ts.size();
        List<JsonObject> rated = ts.stream().filter(t -> num(t, "evaluateNum") > 0).collect(Collectors.toList());
        double satisfied = rated.isEmpty() ? 0 : rated.stream().mapToLong(t -> num(t, "evaluateNum")).sum() / (5.0 * rated.size());
        double p = classify == 0 ? satisfied : classify == 2 ? (satisfied + replied) / 2 : replied;
        return obj("id", num(org, "id"), "name", s(org, "name"), "percentage", Math.round(p * 100) / 100.0);
    }

    /** A record with "beforeDate" ("3小时前"), "Id" and "imageTitle" worked out from createTime, id and images. */
    private JsonObject dated(JsonObject x) {
        JsonArray imgs = x.has("images") && x.get("images").isJsonArray() ? x.getAsJsonArray("images") : new JsonArray();
        JsonObject o = set(x.deepCopy(), "beforeDate", ago(s(x, "createTime")), "Id", s(x, "id"));
        put(o, "imageTitle", imgs.size() > 0 ? s(imgs.get(0).getAsJsonObject(), "image") : "");
        return o;
    }

    static String ago(String time) {
        try {
            LocalDateTime t = LocalDateTime.parse(time.length() > 16 ? time.substring(0, 16) : time, TIME);
            long min = java.time.Duration.between(t, LocalDateTime.now()).toMinutes();
            return min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前" : min < 43200 ? min / 1440 + "天前" : time.substring(0, 10);
        } catch (RuntimeException e) {
            return time;
        }
    }

    // ------------------------------------------------------------------ generic operations

    static final Comparator<JsonObject> LATEST = Comparator.comparing((JsonObject x) -> -num(x, x.has("id") ? "id" : "messageId"));
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject x) -> s(x, "publishDate")).reversed().thenComparing(LATEST);

    private JsonObject articles(Req r, Predicate<JsonObject> extra) {
        JsonObject byNumber = r.has("number") ? one("nodes", "number", r.get("number")) : null;
        if (byNumber != null) {
            r.p.put("nodeId", s(byNumber, "id"));
        }
        // sequence "D" (the short videos' 点击量 order) sorts by views; anything else by date
        return list(r, "articles", this::news, by(r, "nodeId", "specialId", "p0", "p1").and(extra),
                r.get("sequence").equals("D") ? Comparator.comparing((JsonObject a) -> -num(a, "views")) : NEWEST);
    }

    /** Records whose fields equal the request's parameters; a spec "param=field" names a different field. */
    private static Predicate<JsonObject> by(Req r, String... specs) {
        Predicate<JsonObject> p = x -> true;
        for (String spec : specs) {
            String param = spec.contains("=") ? spec.substring(0, spec.indexOf('=')) : spec;
            String field = spec.substring(spec.indexOf('=') + 1);
            if (r.has(param)) {
                String v = r.get(param);
                p = p.and(x -> eq(x, field, v));
            }
        }
        return p;
    }

    private JsonObject list(Req r, String coll, Function<JsonObject, JsonObject> view, Predicate<JsonObject> filter) {
        return list(r, coll, view, filter, null);
    }

    /** {code, msg, list, page}: the matching records, sorted, then paged by pageNoNum/pageSizeNum (all when no size is given). */
    private JsonObject list(Req r, String coll, Function<JsonObject, JsonObject> view, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> rows = where(coll, filter);
        if (order != null) {
            rows.sort(order);
        }
        long size = Math.max(1, r.num(rows.size(), "pageSizeNum", "pageSize", "size", "rows"));
        long no = Math.max(1, r.num(1, "pageNoNum", "pageNo", "page"));
        int from = (int) Math.min(rows.size(), (no - 1) * size);
        int to = (int) Math.min(rows.size(), from + size);
        return set(withList(arr(rows.subList(from, to), view == null ? JsonObject::deepCopy : view)), "page", obj("total", rows.size(), "pages", (rows.size() + size - 1) / size, "number", no, "size", size,
                "pageNo", no, "pageSize", size, "totalPage", (rows.size() + size - 1) / size));
    }

    private JsonObject detail(String coll, String idField, String id, Function<JsonObject, JsonObject> view) {
        JsonObject x = one(coll, idField, id);
        return x == null ? fail("内容不存在") : data(view == null ? x.deepCopy() : view.apply(x));
    }

    /** Appends a record made of the request's own parameters (plus the caller's userId). */
    private JsonObject create(Req r, String coll, String idField, String msg) {
        JsonObject rec = add(coll, idField, obj("createTime", now()));
        if (me != null) {
            rec.add("userId", me.get("userId"));
        }
        copyParams(r, rec);
        return set(ok(msg), "data", rec.deepCopy());
    }

    /** "[url1, url2]" or "url1,url2" as a list of ImgsBean {image}. */
    private static JsonArray images(String urls) {
        JsonArray a = new JsonArray();
        Arrays.stream(urls.replaceAll("[\\[\\]]", "").split(",")).map(String::trim).filter(i -> !i.isEmpty()).forEach(i -> a.add(obj("image", i)));
        return a;
    }

    private static void copyParams(Req r, JsonObject rec) {
        r.p.forEach((k, v) -> {
            if (!SYSTEM.contains(k)) {
                rec.addProperty(k, v);
            }
        });
    }

    private JsonObject countAnswer(int n) {
        return data(obj("countNum", n + "", "count", n));
    }

    // ------------------------------------------------------------------ store access

    private JsonObject cfg() {
        return db.has("config") ? db.getAsJsonObject("config") : new JsonObject();
    }

    private JsonArray coll(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        coll(name).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    private JsonObject first(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).findFirst().orElse(null);
    }

    private JsonObject one(String name, String field, String value) {
        return value == null || value.isEmpty() ? null : first(name, x -> eq(x, field, value));
    }

    private int count(String name, Predicate<JsonObject> p) {
        return where(name, p).size();
    }

    /** Appends rec with the next free number in idField, unless it has one. */
    private JsonObject add(String name, String idField, JsonObject rec) {
        if (!rec.has(idField)) {
            rec.addProperty(idField, all(name).stream().mapToLong(x -> num(x, idField)).max().orElse(0) + 1);
        }
        coll(name).add(rec);
        return rec;
    }

    private void remove(String name, JsonObject rec) {
        for (Iterator<JsonElement> it = coll(name).iterator(); it.hasNext(); ) {
            if (it.next() == rec) {
                it.remove();
            }
        }
    }

    private boolean mine(JsonObject x) {
        return me != null && eq(x, "userId", s(me, "userId"));
    }

    private boolean has(String coll, String key, String id) {
        return me != null && first(coll, x -> mine(x) && eq(x, key, id)) != null;
    }

    private boolean subscribed(JsonObject n) {
        return n != null && has("subscriptions", "nodeId", s(n, "id"));
    }

    // ------------------------------------------------------------------ JSON helpers

    static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String f) {
        try {
            return Long.parseLong(s(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean eq(JsonObject o, String f, String v) {
        return o != null && s(o, f).equals(v);
    }

    /** Sets f to v only when the record lacks it. */
    private static void put(JsonObject o, String f, String v) {
        if (!o.has(f) || o.get(f).isJsonNull()) {
            o.addProperty(f, v);
        }
    }

    static JsonObject obj(Object... kv) {
        return set(new JsonObject(), kv);
    }

    /** Sets the given key/value pairs on o; values are JSON elements, numbers, booleans or text. */
    static JsonObject set(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonArray arr(List<JsonObject> rows, Function<JsonObject, ? extends JsonElement> view) {
        JsonArray a = new JsonArray();
        rows.forEach(x -> a.add(view.apply(x)));
        return a;
    }

    static JsonObject ok(String msg) {
        return obj("code", 1, "msg", msg);
    }

    static JsonObject fail(String msg) {
        return obj("code", 0, "msg", msg);
    }

    private static JsonObject data(JsonElement d) {
        return set(ok("成功"), "data", d == null ? new JsonObject() : d);
    }

    private static JsonObject withList(JsonArray list) {
        return set(ok("成功"), "list", list);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String today() {
        return LocalDate.now().format(DAY);
    }
}
