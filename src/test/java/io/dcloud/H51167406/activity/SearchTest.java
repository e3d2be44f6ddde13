/*
 * Tests SearchActivity against a store built inline, with two home columns and three published
 * articles, two of which mention 文化. searches counts the server's "article/listText" requests,
 * which shows whether a search went out. One test opens the search from the 首页 tab and searches by
 * text. The other starts voice input with no speech.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.R;

/** Search by text or voice. */
public class SearchTest extends ReadingTestBase {

    @Override
    protected String data() {
        return "{\"config\":{\"homeParent\":\"210\"},\"nodes\":[" + HOME_NODES + "],\"articles\":["
                + "{\"id\":1,\"nodeId\":214,\"title\":\"汾阳文化节开幕\",\"p0\":1,\"status\":\"P\",\"publishDate\":\"2025-06-01 08:00\",\"images\":[]},"
                + "{\"id\":2,\"nodeId\":214,\"title\":\"重点项目推进会\",\"description\":\"文化产业园开工\",\"p0\":1,\"status\":\"P\",\"publishDate\":\"2025-06-02 08:00\",\"images\":[]},"
                + "{\"id\":3,\"nodeId\":214,\"title\":\"夏粮收购开始\",\"p0\":1,\"status\":\"P\",\"publishDate\":\"2025-06-03 08:00\",\"images\":[]}]}";
    }

    /**
     * Counts the requests so far whose path ends in "article/listText"; each text search adds one.
     */
    private static long searches() {
        return server.requests().stream().filter(p -> p.endsWith("article/listText")).count();
    }

    /** From the start: the search box of the 首页 tab opens the search. */
    @Test
    public void keywordListsMatchingArticles() {
        MainActivity main = main();
        main.findViewById(R.id.ll_center).performClick();
        SearchActivity a = (SearchActivity) follow(main);
        EditText et = a.findViewById(R.id.et_search);

        // An empty box is refused on the screen, and no request is sent.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, searches());

        et.setText("文化");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, searches());
        List<String> found = listTexts((RecyclerView) a.findViewById(R.id.rv_search));
        assertTrue(found.contains("汾阳文化节开幕"));
        // Article 2 matches through its description, "文化产业园开工", not through its title.
        assertTrue(found.contains("重点项目推进会"));
        // Article 3 has 文化 in neither its title nor its description.
        assertFalse(found.contains("夏粮收购开始"));
        // the keyword joins the search history
        assertTrue(texts(a.findViewById(R.id.rv_tag)).contains("文化"));
    }

    @Test
    public void voiceSearchWithoutSpeechSearchesNothing() {
        // Granted so the voice button can start listening without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SearchActivity a = launch(SearchActivity.class);
        a.findViewById(R.id.ll_voice).performClick();
        settle();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // With no speech, the voice dialog shows its 没有说话 message and the search box stays empty.
        assertTrue(texts(dialog.getWindow().getDecorView()).toString().contains("没有说话"));
        assertEquals("", ((EditText) a.findViewById(R.id.et_search)).getText().toString());
        assertEquals(0, searches());
    }
}
