/*
 * Tests the real-name form, RealNameConfirmActivity, reached through SuggestionActivity's
 * complaint entry, against the test server's "autonyms" and "files" arrays. openFromComplaints
 * logs in and checks that the entry leads to the form. pick answers the image picker for one card
 * side with a PNG written to the app's files directory, which the form uploads at once. upload
 * reads back the stored path of the i-th upload, so the front and back can be matched to the
 * record's addresses in the order they were picked. The tests cover a complete submission, the
 * field checks in order, and a form reopened prefilled from a refused record.
 */
package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import io.dcloud.H51167406.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The real-name form. UserUtil.isRove sends a user who has not been checked to
 * RealNameConfirmActivity from the "我要投诉" entry of SuggestionActivity.
 */
public class RealNameTest extends AccountTestBase {

    /**
     * A fixed card number, typed into the form and expected back unchanged in the stored record.
     */
    private static final String ID = "11010519491231002X";

    /** SuggestionActivity's complaint entry, for the logged-in user; returns the screen it opened. */
    private Activity openFromComplaints() {
        logIn();
        Activity list = launch(SuggestionActivity.class);
        click(list, R.id.tv_tousu);
        Activity form = follow(list);
        // The complaint entry leads to the form in every test here, both with no record and with a
        // refused one.
        assertTrue(form instanceof RealNameConfirmActivity);
        return form;
    }

    /** Picks a picture for the card side behind the given frame, as the image picker hands it back. */
    private void pick(Activity a, int frame) throws IOException {
        a.findViewById(frame).performClick();
        // The frame asks for the picker with a result, so the request is taken from the for-result
        // queue.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // The file is named after the frame's id, so the front and back pictures are separate
        // files.
        File f = new File(a.getFilesDir(), "card" + frame + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(f.getPath());
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, chosen));
        settle();
    }

    /** The path under which the server keeps the i-th uploaded file. */
    private static String upload(int i) {
        // Indexes follow upload order in the store's files array.
        return server.store().getAsJsonArray("files").get(i).getAsJsonObject().get("path").getAsString();
    }

    @Test
    public void theFormIsSentAndStored() throws IOException {
        Activity a = openFromComplaints();
        // Before anything is typed, the toast reports the user's current check state.
        assertEquals("未认证", toast());
        assertTrue(texts(a).contains("实名认证"));
        type(a, R.id.et_card_name, "张三");
        type(a, R.id.et_card_num, ID);
        pick(a, R.id.ll_add_z);
        pick(a, R.id.ll_add_f);
        // Each pick has uploaded once, so two files exist before the form is sent.
        assertEquals(2, server.store().getAsJsonArray("files").size());
        click(a, R.id.tv_ok);

        JsonObject rec = stored("autonyms", "userId", "1");
        assertEquals("张三", rec.get("cardName").getAsString());
        assertEquals(ID, rec.get("cardNum").getAsString());
        // The record keeps full addresses, the server's base URL followed by the stored path: the
        // front comes from the first pick (index 0) and the reverse from the second (index 1).
        assertEquals(server.baseUrl() + upload(0), rec.get("cardIdFront").getAsString());
        assertEquals(server.baseUrl() + upload(1), rec.get("cardIdReverse").getAsString());
        assertEquals("1", rec.get("cardStatus").getAsString());
        assertEquals("已上传成功，待管理员审核", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anEmptyFieldIsRefused() throws IOException {
        Activity a = openFromComplaints();
        type(a, R.id.et_card_num, ID);
        click(a, R.id.tv_ok);
        // The form checks the name first, then the front, then the back, and each click stops at
        // the first missing one.
        assertEquals("输入真实姓名", toast());

        type(a, R.id.et_card_name, "张三");
        click(a, R.id.tv_ok);
        assertEquals("请上传身份证正面", toast());

        pick(a, R.id.ll_add_z);
        click(a, R.id.tv_ok);
        assertEquals("请上传身份证反面", toast());
        // None of the refusals sent the update request or created a record.
        assertFalse(server.requests().contains("my/autonymUpdate"));
        assertNull(stored("autonyms", "userId", "1"));
    }

    @Test
    public void aRefusedCheckReopensTheFormFilledAndSendsItAgain() {
        // A refused record (cardStatus "2") for user 1 whose two card images are already set.
        server.store().getAsJsonArray("autonyms").add(new com.google.gson.JsonParser().parse(
                "{\"id\":1,\"userId\":1,\"cardStatus\":\"2\",\"cardName\":\"张三\",\"cardNum\":\"" + ID + "\","
                        + "\"cardIdFront\":\"{base}files/upload/9.png\",\"cardIdReverse\":\"{base}files/upload/8.png\"}"));
        Activity a = openFromComplaints();
        assertEquals("认证未通过", toast());
        assertEquals("张三", text(a, R.id.et_card_name));
        assertEquals(ID, text(a, R.id.et_card_num));
        // Sent without picking again, so the form reuses the prefilled name, number and images.
        click(a, R.id.tv_ok);

        JsonObject rec = stored("autonyms", "userId", "1");
        // Resubmitting moves the status from "2" to "1", the same value a fresh submission stores.
        assertEquals("1", rec.get("cardStatus").getAsString());
        // The old front image is sent back unchanged, and only its ending is compared.
        assertTrue(rec.get("cardIdFront").getAsString().endsWith("files/upload/9.png"));
        assertTrue(a.isFinishing());
    }
}
