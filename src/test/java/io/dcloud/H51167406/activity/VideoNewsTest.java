/*
 * Seeds subject 20 as the news subject, with one case per day on two days and a newer case in
 * another subject. The test then opens the video-news screen with no extras and taps calendar days
 * to check which day's news it shows.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.R;

/** The daily video news, opened from the home feed without extras, by calendar day. */
public class VideoNewsTest extends ReadingTestBase {

    @Override
    protected String data() {
        // config.newsSubjectId selects subject 20, so case 3 (subject 10), although dated latest,
        // is not news.
        return "{\"config\":{\"newsSubjectId\":\"20\"},\"cases\":["
                + "{\"caseId\":1,\"subjectId\":20,\"caseTitle\":\"汾阳新闻 2025-06-09\",\"casePic\":\"\",\"caseVideoUrl\":\"{base}files/media/n9.mp4\",\"publishTime\":\"2025-06-09\"},"
                + "{\"caseId\":2,\"subjectId\":20,\"caseTitle\":\"汾阳新闻 2025-06-10\",\"casePic\":\"\",\"caseVideoUrl\":\"{base}files/media/n10.mp4\",\"publishTime\":\"2025-06-10\"},"
                + "{\"caseId\":3,\"subjectId\":10,\"caseTitle\":\"电视剧\",\"casePic\":\"\",\"caseVideoUrl\":\"\",\"publishTime\":\"2025-06-11\"}]}";
    }

    @Test
    public void showsLatestAndPlaysTheChosenDay() {
        VideoNewsDetailActivity a = launch(VideoNewsDetailActivity.class);
        // The screen opens on 2025-06-10, the newest case within subject 20, not on the newer case
        // 3.
        assertTrue(texts(a).contains("汾阳新闻 2025-06-10"));
        assertTrue(texts(a).contains("2025-06-10"));

        withText(a.findViewById(R.id.calendar), "9").performClick();
        settle();
        assertTrue(texts(a).contains("汾阳新闻 2025-06-09"));
        assertTrue(texts(a).contains("2025-06-09"));

        // Day 3 has no case: a toast says so and the 2025-06-09 item stays on screen.
        withText(a.findViewById(R.id.calendar), "3").performClick();
        settle();
        assertEquals("当前日期没有可点播的新闻", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(a).contains("汾阳新闻 2025-06-09"));
    }
}
