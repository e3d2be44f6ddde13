/*
 * Tests column lists and topic lists, reached from the home feed or launched with a column id.
 * data builds the store in code: column 214 holds twelve articles and has a child column 215 with
 * one more. This lets the paging test count rows and requests exactly. The counts assume ten
 * articles per page, plus a header row and a footer row.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import io.dcloud.H51167406.R;

/** Column and topic lists. */
public class ColumnListTest extends ReadingTestBase {

    /** Column 214 with 12 articles (newest first: 新闻12 ... 新闻1) and one child column; column 215 with one. */
    @Override
    protected String data() {
        // Ids 1 to 12 go to column 214 and id 13 to column 215; the date's day equals the id, so a
        // higher id is newer, and only article 12 also carries the importantList slot.
        StringBuilder articles = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            articles.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"nodeId\":").append(i == 13 ? 215 : 214)
                    .append(",\"title\":\"新闻").append(i).append("\",\"p0\":1,\"status\":\"P\",\"publishDate\":\"2025-06-")
                    .append(String.format("%02d", i)).append(" 08:00\",\"images\":[]").append(i == 12 ? ",\"slot\":\"importantList\"}" : "}");
        }
        // HOME_NODES comes from ReadingTestBase; homeParent 210 makes column 214 a home-feed
        // column, and 215 its child.
        return "{\"config\":{\"homeParent\":\"210\"},\"nodes\":[" + HOME_NODES + ",{\"id\":214,\"parentId\":210,\"name\":\"最新要闻\",\"number\":\"zxyw\"},"
                + "{\"id\":215,\"parentId\":214,\"name\":\"城区动态\",\"number\":\"cqdt\"}],"
                + "\"articles\":[" + articles + "]}";
    }

    private static int rows(RecyclerView rv) {
        // Counts every adapter row, the header and footer included, not just articles.
        return rv.getAdapter().getItemCount();
    }

    /** From the start: the home feed's 最新要闻 "more" opens its column, which pages to the end. */
    @Test
    public void columnListPagesToTheEnd() {
        MainActivity main = main();
        main.findViewById(R.id.tv_more_new).performClick();
        VillageNewsActivity a = (VillageNewsActivity) follow(main);
        assertTrue(texts(a).contains("最新要闻"));
        assertTrue(texts(a).contains("城区动态"));
        assertTrue(texts(a).contains("新闻12"));
        // Article 13 lives in the child column, so the parent column's own list leaves it out.
        assertFalse(texts(a).contains("新闻13"));
        RecyclerView rv = a.findViewById(R.id.rv_news);
        // header + 10 articles + footer
        assertEquals(12, rows(rv));

        // Scrolling to the last row makes the list load its next page.
        rv.scrollToPosition(rows(rv) - 1);
        settle();
        // 14 rows: header, the remaining 2 of the 12 articles added to the first 10, and footer.
        assertEquals(14, rows(rv));
        rv.scrollToPosition(rows(rv) - 1);
        settle();
        assertTrue(texts(a).contains("新闻1"));
        assertTrue(texts(a).contains("没有更多了"));
        // Exactly two list requests: a third scroll past the end shows the "no more" footer
        // without asking the server again.
        assertEquals(2, server.requests().stream().filter(p -> p.endsWith("article/list")).count());
        assertEquals(14, rows(rv));
    }

    /** A topic row of a column opens the topic (UserUtil.startNew, p0 7), which lists the topic's articles. */
    @Test
    public void topicRowOpensTopicList() {
        server.load("{\"articles\":["
                + "{\"id\":1,\"nodeId\":214,\"title\":\"文明城市创建\",\"p0\":7,\"tags\":5901,\"status\":\"P\",\"publishDate\":\"2025-06-03 08:00\",\"images\":[]},"
                + "{\"id\":2,\"nodeId\":300,\"specialId\":5901,\"title\":\"文明交通从我做起\",\"p0\":1,\"status\":\"P\",\"publishDate\":\"2025-06-02 08:00\",\"images\":[]},"
                + "{\"id\":3,\"nodeId\":300,\"title\":\"其他新闻\",\"p0\":1,\"status\":\"P\",\"publishDate\":\"2025-06-01 08:00\",\"images\":[]}]}");
        Intent intent = new Intent();
        intent.putExtra("name", "汾阳新闻");
        intent.putExtra("infoId", "214");
        VillageNewsActivity list = launch(VillageNewsActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.rv_news);
        // Position 1 is the topic row (p0 7), after the header at 0.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_open).performClick();
        Activity topic = follow(list);
        assertTrue(topic instanceof ZtDetailActivity);
        List<String> shown = listTexts((RecyclerView) topic.findViewById(R.id.rv_news));
        assertTrue(shown.contains("文明城市创建"));
        assertTrue(shown.contains("文明交通从我做起"));
        // 其他新闻 has no specialId, so it stays out; the listed article's specialId 5901 matches the
        // topic row's tags.
        assertFalse(shown.contains("其他新闻"));
    }
}
