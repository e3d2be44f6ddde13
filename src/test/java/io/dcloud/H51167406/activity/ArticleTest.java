/*
 * Tests for the article screen: opening an article, commenting, liking, favouriting, replying,
 * reading aloud, and opening an H5 page from a column. Each test starts the screen against the
 * test server, acts through taps on its views, then checks the server's store and the toasts. The
 * private helper open builds the same intent a home-feed row sends. The helper send fills the
 * comment dialog that a prior tap put up. Because send looks the dialog up by fragment tag, that
 * tap must come first.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.R;

/** Read an article and react to it (comment, like, favourite, listen). */
public class ArticleTest extends ReadingTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/article.json");
    }

    /** The article screen as a home-feed row opens it (UserUtil.startNew, p0 1). */
    private static WebViewActivity open(String infoId) {
        // The intent carries only infoId, and the screen fetches that article when it launches;
        // the missing-article test shows this fetch already ran inside open.
        Intent intent = new Intent();
        intent.putExtra("infoId", infoId);
        return launch(WebViewActivity.class, intent);
    }

    /** Types text into the comment dialog shown under tag and taps send. */
    private static void send(WebViewActivity a, String tag, String text) {
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails here, rather than with a null pointer two lines on, if the tap before did not put
        // up a dialog under this tag; in these tests "55" is the new-comment dialog and "444" the
        // reply dialog.
        assertNotNull(dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        findEdit(root).setText(text);
        withText(root, "发送").performClick();
        // Lets the send request finish, so callers can read the store and toasts right after.
        settle();
    }

    /** From the start: a home-feed row opens the article, and a comment is stored and listed. */
    @Test
    public void readsAndComments() {
        logIn();
        MainActivity main = main();
        tapRow(main.getWindow().getDecorView(), "汾阳召开重点项目推进会");
        WebViewActivity a = (WebViewActivity) follow(main);
        assertTrue(texts(a).contains("汾阳召开重点项目推进会"));
        assertTrue(texts(a).contains("县融媒体中心"));
        assertTrue(texts(a).contains("项目建设加油！"));
        assertTrue(texts(a).contains("汾阳文化节开幕"));
        WebView web = a.findViewById(R.id.web);
        // The body reaches the WebView as data through loadDataWithBaseURL, not as a URL, so the
        // check reads the shadow's last recorded data call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("会议总结了上半年重点项目建设情况。"));

        a.findViewById(R.id.tv_submit).performClick();
        settle();
        // Text of spaces only is refused on the screen itself, so the store keeps just its one
        // seeded comment.
        send(a, "55", "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().getAsJsonArray("comments").size());

        send(a, "55", "支持家乡发展");
        JsonArray comments = server.store().getAsJsonArray("comments");
        assertEquals(2, comments.size());
        // The new comment is appended after the seeded one, hence index 1.
        JsonObject c = comments.get(1).getAsJsonObject();
        assertEquals("支持家乡发展", c.get("text").getAsString());
        assertEquals("1", c.get("infoId").getAsString());
        assertTrue(texts(a).contains("支持家乡发展"));
    }

    @Test
    public void likesFavouritesRepliesAndListens() {
        logIn();
        WebViewActivity a = open("1");
        a.findViewById(R.id.ll_like).performClick();
        settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().getAsJsonArray("praises").size());

        a.findViewById(R.id.ll_collection).performClick();
        settle();
        assertEquals(1, server.store().getAsJsonArray("favorites").size());
        // A second tap on the same button takes the favourite back, emptying the collection again.
        a.findViewById(R.id.ll_collection).performClick();
        settle();
        assertEquals(0, server.store().getAsJsonArray("favorites").size());

        // a reply to the listed comment is stored under it and only a notice is shown
        RecyclerView comments = a.findViewById(R.id.rv_comment);
        // Row 0 is the seeded comment; its tv_comment opens the reply dialog, tagged "444" rather
        // than "55".
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment).performClick();
        settle();
        send(a, "444", "同感");
        assertEquals("发布成功，请等待管理员审核！", ShadowToast.getTextOfLatestToast());
        JsonObject reply = server.store().getAsJsonArray("comments").get(1).getAsJsonObject();
        // A parentId of "1" ties the reply to the seeded comment with id 1.
        assertEquals("1", reply.get("parentId").getAsString());

        TextView voice = a.findViewById(R.id.tv_voice);
        // The button toggles: the first tap starts playback and relabels it, and the second stops
        // and restores the label.
        voice.performClick();
        assertEquals("播放中...", voice.getText().toString());
        voice.performClick();
        assertEquals("语音播放", voice.getText().toString());
    }

    @Test
    public void reactionsNeedLoginAndLikeStateComesFromServer() {
        WebViewActivity a = open("1");
        a.findViewById(R.id.ll_like).performClick();
        // getNextStartedActivity hands out started intents one at a time in order, so the next
        // check sees only the intent from the comment tap.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.store().getAsJsonArray("praises").size());

        // already liked on the server: the next tap takes the like back
        logIn();
        // Seeds a praise by user 1 for article 1, as if liked earlier; reopening the screen reads
        // this state, so the tap removes the like instead of adding one.
        server.store().getAsJsonArray("praises").add(new com.google.gson.JsonParser()
                .parse("{\"id\":1,\"userId\":1,\"infoId\":1}"));
        a = open("1");
        a.findViewById(R.id.ll_like).performClick();
        settle();
        assertEquals(0, server.store().getAsJsonArray("praises").size());
    }

    @Test
    public void missingArticleShowsServerMessage() {
        // Article 99 is not in the store, so the server answers with its not-found message, which
        // the screen shows as a toast.
        open("99");
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
    }

    /** An H5 row (p0 3) of a column opens the web page screen on the article's page. */
    @Test
    public void h5RowOpensItsPage() {
        // The assertion at the end expects the {base} placeholder to come back as the server's
        // base URL.
        server.load("{\"articles\":[{\"id\":5,\"nodeId\":214,\"title\":\"汾阳文旅一图看懂\",\"p0\":3,"
                + "\"webUrl\":\"{base}draw/jkx_details.html?infoId=5\",\"status\":\"P\",\"text\":\"<p>文旅</p>\",\"publishDate\":\"2025-06-05 08:00\",\"images\":[]}]}");
        Intent intent = new Intent();
        intent.putExtra("name", "汾阳新闻");
        intent.putExtra("infoId", "214");
        VillageNewsActivity list = launch(VillageNewsActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.rv_news);
        // Position 1 is the first article, because position 0 of this list is its header.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_open).performClick();
        Activity page = follow(list);
        assertTrue(page instanceof Html5Activity);
        assertTrue(texts(page).contains("汾阳文旅一图看懂"));
        // The page's WebView is added as the first child of web_layout, not found by id.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals(server.baseUrl() + "draw/jkx_details.html?infoId=5", shadowOf(web).getLastLoadedUrl());
    }
}
