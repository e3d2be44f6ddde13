/*
 * Checks the feedback form reached through the settings of the my tab. A filled form with one
 * picked image is saved on the server with the user's id and the uploaded file's path. Text made
 * only of spaces is refused before any request is sent. feedback() logs user 1 in and walks from
 * the my tab to settings to feedback, and type fills an EditText by id. The image picker is
 * answered by hand with a result that holds the path of one real PNG.
 */
package io.dcloud.H51167406.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.FeedbackActivity;

/** Feedback from the settings of the "my" tab. */
public class FeedbackTest extends MyTestBase {

    private Activity feedback() {
        // login has to come before the tab opens, so the screens find a logged-in user.
        login();
        Activity setup = open(myTab().get(), R.id.rl_set);
        Activity feedback = open(setup, R.id.rl_feed_back);
        assertTrue(feedback instanceof FeedbackActivity);
        return feedback;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackWithItsImageIsStored() throws IOException {
        Activity feedback = feedback();
        feedback.findViewById(R.id.ll_add).performClick();
        // The add button starts the picker for a result; its intent is needed to deliver the
        // answer to that same request.
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File img = new File(feedback.getCacheDir(), "pick.png");
        // A real 8×8 PNG in the app cache gives the upload actual image bytes to send.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", img);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(img.getPath());
        // The form reads the picked paths from the selectItems string-list extra.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        settle();
        type(feedback, R.id.et_ask, "希望增加夜间模式");
        type(feedback, R.id.et_name, "小李");
        type(feedback, R.id.et_phone, "13800138000");
        feedback.findViewById(R.id.tv_ok).performClick();
        settle();

        JsonObject saved = server.store().getAsJsonArray("guestbooks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", saved.get("text").getAsString());
        assertEquals("小李", saved.get("username").getAsString());
        assertEquals("13800138000", saved.get("mobile").getAsString());
        // userId 1 is the user that login() stores.
        assertEquals(1, saved.get("userId").getAsInt());
        String path = server.store().getAsJsonArray("files").get(0).getAsJsonObject().get("path").getAsString();
        // The upload is stored first in files, and the feedback record's image field must contain
        // that file's path.
        assertTrue(saved.get("imagesImage").getAsString().contains(path));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the form.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyTextIsRefused() {
        Activity feedback = feedback();
        // Only spaces: the form must treat this as empty text.
        type(feedback, R.id.et_ask, "   ");
        type(feedback, R.id.et_name, "小李");
        type(feedback, R.id.et_phone, "13800138000");
        feedback.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("请填写您的意见或建议", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the client: no save request reached the server and nothing was
        // stored.
        assertFalse(server.requests().contains("my/guestbookSave"));
        assertEquals(0, server.store().getAsJsonArray("guestbooks").size());
        assertFalse(feedback.isFinishing());
    }
}
