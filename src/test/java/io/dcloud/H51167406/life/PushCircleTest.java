/*
 * Publishes a life-circle post against the store from life.json, with user 1 logged in before each
 * test. photo writes a small PNG into the app's files directory. pick answers the image picker the
 * way the platform returns a result to an activity that asked for one. tap sends real touch
 * events, so a disabled button gets no click. The first test goes from the life tab's publish
 * button, through picking an image that is uploaded at once, to the stored post and the review
 * toast. The second checks that an empty form sends no save request.
 */
package io.dcloud.H51167406.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.PushCircleActivity;
import io.dcloud.sxys.view.util.SpUtil;

/** Publishing a life-circle post from the life tab, with a picked image. */
@Config(qualifiers = "w400dp-h1600dp")
public class PushCircleTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/life.json");
    }

    @Before
    public void logIn() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
    }

    /** A small PNG written where the picker would find a photo. */
    static String photo() throws IOException {
        // An 8 by 6 solid-colour bitmap saved as PNG gives a real file that the publish screen can
        // read and upload; the quality argument of 100 is ignored for this lossless format.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Bitmap b = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Picks paths in the image picker that from started, and hands them back as Android would. */
    static void pick(Activity from, String... paths) {
        // Takes the intent most recently started for a result, so pick must follow right after the
        // click that opened the picker; the paths go back in the selectItems extra with RESULT_OK.
        android.content.Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(java.util.Arrays.asList(paths)));
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, result);
        settle();
    }

    /** A finger's tap: unlike performClick, it does nothing on a disabled view. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at (1,1) within 50 ms count as a click only on an enabled, clickable
        // view; a disabled clickable view takes the touch without clicking.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    @Test
    public void aPostWithAPickedImageIsUploadedAndStored() throws IOException {
        Activity tab = LifeCircleTest.lifeTab();
        withText(tab.getWindow().getDecorView(), "发布动态").performClick();
        Activity push = follow(tab);
        assertTrue(push instanceof PushCircleActivity);

        ((EditText) push.findViewById(R.id.et_content)).setText("城墙下的晚霞");
        // ll_add opens a chooser dialog; choosing 图片 starts the image picker for a result, which
        // pick then answers.
        push.findViewById(R.id.ll_add).performClick();
        withText(latestDialog().getWindow().getDecorView(), "图片").performClick();
        pick(push, photo());
        // The picked image is uploaded as soon as it is chosen, before publishing: files must gain
        // one entry and the image grid must become visible.
        assertEquals(1, server.store().getAsJsonArray("files").size());
        assertEquals(View.VISIBLE, push.findViewById(R.id.rv_img).getVisibility());

        tap(push.findViewById(R.id.ll_right));
        // Index 4 is the new post, after the four the store holds (the count anEmptyPostIsRefused
        // checks). It must carry type 0 and userId 1 from the login.
        JsonObject post = server.store().getAsJsonArray("circles").get(4).getAsJsonObject();
        assertEquals("城墙下的晚霞", post.get("content").getAsString());
        assertEquals("0", post.get("type").getAsString());
        assertEquals("1", post.get("userId").getAsString());
        String url = post.getAsJsonArray("imgUrls").get(0).getAsJsonObject().get("image").getAsString();
        // The url is accepted if it ends in the uploaded name 1.png, or if it contains
        // files/upload/1. followed by some other extension.
        assertTrue(url, url.endsWith("files/upload/1.png") || url.contains("files/upload/1."));
        assertEquals("发布成功，请等待管理员审核！", ShadowToast.getTextOfLatestToast());
        assertTrue(push.isFinishing());
    }

    @Test
    public void anEmptyPostIsRefused() {
        Activity push = launch(PushCircleActivity.class);
        // With nothing typed and no image picked, the tap must send no save request and leave the
        // store at four posts.
        tap(push.findViewById(R.id.ll_right));
        assertFalse(server.requests().contains("circles/circlesSave"));
        assertEquals(4, server.store().getAsJsonArray("circles").size());
    }
}
