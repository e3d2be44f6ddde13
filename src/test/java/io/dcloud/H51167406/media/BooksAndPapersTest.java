/*
 * Checks that the e-book entry downloads its PDF from the test server into sdcard/fanshi/download
 * and opens it in the PDF view. It also checks that the paper entries on the media tab and in the
 * papers list lead to their PDFs. Both tests read the same media.json store. removeDownload runs
 * before and after each test, so the file checks in the first test can only pass on a download
 * made during that test. The tap helper and the media-tab start come from TvAndFilmsTest.
 */
package io.dcloud.H51167406.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.Html5Activity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MoreMediaActivity;
import io.dcloud.H51167406.activity.PDFBookActivity;
import io.dcloud.H51167406.activity.PaperListActivity;

/**
 * An e-book downloads from the server and opens in the PDF view; the papers show on the media
 * tab and in the papers list.
 */
public class BooksAndPapersTest extends AppTestBase {

    /** Where PDFBookActivity keeps its downloads: Constant.destFileDir + "download/", under the working directory. */
    private static final File BOOK = new File("sdcard/fanshi/download/book_13.pdf");

    @Override
    protected String data() {
        // Every test in this class runs against this one store file, so the book and paper titles
        // asserted below come from it.
        return read("src/test/resources/data/media.json");
    }

    @Before
    @After
    public void removeDownload() {
        // The file goes first because the loop below can only remove folders that are already
        // empty; a missing file makes delete return false and is no error.
        BOOK.delete();
        // Climbs from download/ upward and stops at the first folder that cannot be deleted,
        // because it still holds something or does not exist. For this relative path the parent
        // chain is sdcard/fanshi/download, then sdcard/fanshi, then sdcard, then null, which ends
        // the loop.
        for (File d = BOOK.getParentFile(); d != null && d.delete(); d = d.getParentFile()) {
            // the folders the download made, once empty
        }
    }

    @Test
    public void anEBookDownloadsAndOpensInThePdfView() throws Exception {
        Intent intent = new Intent();
        // The list opened with these extras must contain the entry tapped below, or tap fails its
        // assertion.
        intent.putExtra("name", "电子书");
        intent.putExtra("typeId", "8");
        MoreMediaActivity more = launch(MoreMediaActivity.class, intent);
        TvAndFilmsTest.tap(more.getWindow().getDecorView(), "汾阳县志");
        // follow returns the screen the tap started; it must be the PDF view and not a web view.
        Activity book = follow(more);
        assertTrue(book instanceof PDFBookActivity);

        // Request paths are recorded without the base URL, so the file path is matched as it
        // stands.
        assertTrue(server.requests().contains("files/media/book_13.pdf"));
        assertTrue(BOOK.isFile());
        // ISO-8859-1 maps each byte to exactly one char, so any bytes decode and the first four
        // chars are the first four bytes; a PDF starts with %PDF, which rules out an error page
        // saved under that name.
        assertTrue(new String(Files.readAllBytes(BOOK.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // Matching the path as well as the "loaded " prefix shows the view opened this download
        // and not some other file.
        assertTrue(ShadowLog.getLogsForTag("PDFView").stream().anyMatch(l -> l.msg.startsWith("loaded " + BOOK.getPath())));

        // The full-screen switch turns the page and its label.
        book.findViewById(R.id.ll_full).performClick();
        // After the switch only the back mark and the exit label remain as text, in that order.
        assertEquals(Arrays.asList("‹", "退出全屏"), texts(book));
    }

    @Test
    public void thePapersShowOnTheMediaTabAndInThePapersList() {
        MainActivity main = TvAndFilmsTest.mediaTab();
        TvAndFilmsTest.tap(main.findViewById(R.id.rv_type), "报纸媒体");
        RecyclerView sections = main.findViewById(R.id.rv_media);
        // The section has to be scrolled into view and laid out by settle before
        // findViewByPosition can return it; off screen it gives null.
        sections.scrollToPosition(3);
        settle();
        List<String> shown = texts(sections.getLayoutManager().findViewByPosition(3));
        // The newer paper comes first: 6月10日 before 6月3日.
        assertEquals(Arrays.asList("报纸媒体", "汾阳报 6月10日", "汾阳报 6月3日"), shown);
        TvAndFilmsTest.tap(sections, "汾阳报 6月3日");
        // Papers open in Html5Activity with the PDF's full URL (server base plus file path) and
        // the paper's title as extras.
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), read.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/media/p2.pdf", read.getStringExtra("url"));
        assertEquals("汾阳报 6月3日", read.getStringExtra("title"));

        Intent intent = new Intent();
        intent.putExtra("name", "报纸");
        PaperListActivity papers = launch(PaperListActivity.class, intent);
        // The footer 没有更多了 follows the two papers, so the list offers no further page.
        assertEquals(Arrays.asList("‹", "报纸", "汾阳报 6月10日", "汾阳报 6月3日", "没有更多了"), texts(papers));
    }
}
