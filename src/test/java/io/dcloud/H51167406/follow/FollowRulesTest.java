/*
 * Checks the rules around following and subscribing. These are the login gate on every follow
 * control, city publishers versus townships, one-key follow of all townships, and paging of
 * township and enterprise news up to the server's total. data() seeds one user, a node tree of
 * city publishers (type S) under 600, townships (type X) under 620 and one enterprise under 253,
 * 24 articles, and no subscriptions. The tests reuse FollowTest's helpers: login, row lookup,
 * click-and-settle, and follows(), which reads user 1's subscriptions from the server store.
 */
package io.dcloud.H51167406.follow;

import static io.dcloud.H51167406.follow.FollowTest.click;
import static io.dcloud.H51167406.follow.FollowTest.follows;
import static io.dcloud.H51167406.follow.FollowTest.login;
import static io.dcloud.H51167406.follow.FollowTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.EnterpriseDetailsActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MoreFollowActivity;
import io.dcloud.H51167406.activity.MoreSubActivity;
import io.dcloud.H51167406.activity.MoreTownNewsActivity;
import io.dcloud.H51167406.activity.TownDetailActivity;
import io.dcloud.H51167406.activity.TownListActivity;
import io.dcloud.H51167406.bean.ColumnBean;

/** Follow and subscribe rules: login gates, failure answers, paging to the total and one-key follow. */
@Config(qualifiers = "h1600dp")
public class FollowRulesTest extends AppTestBase {

    /** Two city publishers, two townships with 12 posts between them, an enterprise with 12 posts. */
    @Override
    protected String data() {
        // Builds 24 articles. Ids 1 to 12 alternate between township 622 (odd ids) and 621 (even
        // ids) and are titled 乡镇新闻1 to 12. Ids 13 to 24 belong to enterprise 2531 and are titled
        // 企业新闻1 to 12. Article i is dated day i of June; for example i = 13 gives node 2531, title
        // 企业新闻1 and date 2025-06-13.
        StringBuilder a = new StringBuilder();
        for (int i = 1; i <= 24; i++) {
            a.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"nodeId\":").append(i <= 12 ? (i % 2 == 0 ? 621 : 622) : 2531)
                    .append(",\"title\":\"").append(i <= 12 ? "乡镇新闻" : "企业新闻").append(i <= 12 ? i : i - 12)
                    .append("\",\"p0\":1,\"publishDate\":\"2025-06-").append(String.format("%02d", i)).append(" 08:00\"}");
        }
        // Nodes 600 and 620 carry the numbers the app looks up for its city and township lists;
        // subscriptions start empty so the follow counts start at zero.
        return "{\"users\":[{\"userId\":1,\"phone\":\"13800138000\",\"realName\":\"小李\",\"userToken\":\"tok1\"}],"
                + "\"nodes\":[{\"id\":211,\"parentId\":210,\"name\":\"关注\"},{\"id\":212,\"parentId\":210,\"name\":\"推荐\"},"
                + "{\"id\":600,\"parentId\":0,\"name\":\"市区订阅\",\"number\":\"subhome_subscription_shiqu\"},"
                + "{\"id\":601,\"parentId\":600,\"name\":\"融媒体中心\",\"nodeType\":\"S\"},"
                + "{\"id\":602,\"parentId\":600,\"name\":\"公安局\",\"nodeType\":\"S\"},"
                + "{\"id\":620,\"parentId\":0,\"name\":\"乡镇订阅\",\"number\":\"subhome_subscription_xiangzhen\"},"
                + "{\"id\":621,\"parentId\":620,\"name\":\"贾家庄镇\",\"nodeType\":\"X\"},"
                + "{\"id\":622,\"parentId\":620,\"name\":\"杏花村镇\",\"nodeType\":\"X\"},"
                + "{\"id\":253,\"parentId\":0,\"name\":\"企业\"},"
                + "{\"id\":2531,\"parentId\":253,\"name\":\"汾酒集团\",\"metaDescription\":\"白酒企业\"}],"
                + "\"articles\":[" + a + "],\"subscriptions\":[]}";
    }

    @Test
    public void aUserNotLoggedInIsSentToLoginAndNothingIsStored() {
        MainActivity home = FollowTest.followTab();
        withText(home.getWindow().getDecorView(), "添加关注").performClick();
        // With no login, the follow tab's add button starts LoginActivity rather than the follow
        // grid.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        MoreFollowActivity more = launch(MoreFollowActivity.class);
        // The follow button in the grid is gated in the same way.
        click(row(more.findViewById(R.id.rv_news), "贾家庄镇"), R.id.tv_follow);
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // The township page's own follow button asks the server, which answers with its message.
        Intent intent = new Intent().putExtra("nodeId", "621");
        TownDetailActivity town = launch(TownDetailActivity.class, intent);
        withText(town.getWindow().getDecorView(), "关注").performClick();
        settle();
        // The refusal text comes from the server's answer. The button keeps 关注, and the store
        // still holds no subscription.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(town).contains("关注"));
        assertFalse(texts(town).contains("已关注"));
        assertTrue(follows().isEmpty());
    }

    @Test
    public void cityPublishersAndOneKeyFollowOfTownships() {
        login();
        MoreSubActivity subs = launch(MoreSubActivity.class);
        RecyclerView list = subs.findViewById(R.id.rv_news);
        // Nothing is published under 601 and nobody follows it, so both counts read 0.
        assertTrue(texts(row(list, "融媒体中心")).contains("发布数：0 粉丝数：0"));
        // The city list holds only the children of 600, so township 621 is absent.
        assertFalse(texts(subs).contains("贾家庄镇"));
        click(row(list, "公安局"), R.id.tv_follow);
        // follows() formats each entry as nodeId:type, so this proves exactly one subscription, to
        // 602 with type S.
        assertEquals("[602:S]", follows().toString());
        assertTrue(texts(row(list, "公安局")).contains("已关注"));

        TownListActivity towns = launch(TownListActivity.class);
        // The one-key button subscribes every township in one go: both 621 and 622 are stored with
        // type X, and both grid cells switch to 已关注.
        towns.findViewById(R.id.ll_right).performClick();
        settle();
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follows().containsAll(java.util.Arrays.asList("621:X", "622:X")));
        RecyclerView grid = towns.findViewById(R.id.rv_town);
        assertTrue(texts(row(grid, "贾家庄镇")).contains("已关注"));
        assertTrue(texts(row(grid, "杏花村镇")).contains("已关注"));
    }

    @Test
    public void townshipAndEnterpriseNewsPageToTheTotal() {
        MoreTownNewsActivity news = launch(MoreTownNewsActivity.class);
        RecyclerView rv = news.findViewById(R.id.rv_town_news);
        assertTrue(texts(news).contains("乡镇新闻12"));
        // The first page holds 10 posts plus one footer row, newest first, so 乡镇新闻12 heads the
        // list.
        assertEquals(10 + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        // The list is scrolled to the end twice, yet only two requests are made in all: once 12 of
        // 12 are loaded the list stops asking and shows 没有更多了.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(12 + 1, rv.getAdapter().getItemCount());
        assertTrue(texts(news).contains("乡镇新闻1"));
        assertTrue(texts(news).contains("没有更多了"));
        assertEquals(2, server.requests().stream().filter(p -> p.endsWith("article/subscriptionUsersInfo")).count());

        // The enterprise screen takes its node from a ColumnData passed as the "enterprise" extra.
        ColumnBean.ColumnData firm = new ColumnBean.ColumnData();
        firm.setId("2531");
        firm.setName("汾酒集团");
        firm.setMetaDescription("白酒企业");
        EnterpriseDetailsActivity details = launch(EnterpriseDetailsActivity.class, new Intent().putExtra("enterprise", firm));
        RecyclerView list = details.findViewById(R.id.rv_news);
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        ((android.support.design.widget.TabLayout) details.findViewById(R.id.tab_type)).getTabAt(1).select();
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(12 + 1, list.getAdapter().getItemCount());
    }
}
