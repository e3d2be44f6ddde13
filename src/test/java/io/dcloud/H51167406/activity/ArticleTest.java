package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.R;

/** J3: read an article and react to it (comment, like, favourite, listen). */
public class ArticleTest extends ReadingTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/article.json");
    }

    /** The article screen as a home-feed row opens it (UserUtil.startNew, p0 1). */
    private static WebViewActivity open(String infoId) {
        Intent intent = new Intent();
        intent.putExtra("infoId", infoId);
        return launch(WebViewActivity.class, intent);
    }

    /** Types text into the comment dialog shown under tag and taps send. */
    private static void send(WebViewActivity a, String tag, String text) {
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        findEdit(root).setText(text);
        withText(root, "发送").performClick();
        settle();
    }

    @Test
    public void readsAndComments() {
        logIn();
        WebViewActivity a = open("1");
        assertTrue(texts(a).contains("汾阳召开重点项目推进会"));
        assertTrue(texts(a).contains("汾阳融媒"));
        assertTrue(texts(a).contains("项目建设加油！"));
        assertTrue(texts(a).contains("汾阳文化节开幕"));
        WebView web = a.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("会议总结了上半年重点项目建设情况。"));

        a.findViewById(R.id.tv_submit).performClick();
        settle();
        send(a, "55", "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().getAsJsonArray("comments").size());

        send(a, "55", "支持家乡发展");
        JsonArray comments = server.store().getAsJsonArray("comments");
        assertEquals(2, comments.size());
        JsonObject c = comments.get(1).getAsJsonObject();
        assertEquals("支持家乡发展", c.get("text").getAsString());
        assertEquals("1", c.get("infoId").getAsString());
        assertTrue(texts(a).contains("支持家乡发展"));
    }
}
