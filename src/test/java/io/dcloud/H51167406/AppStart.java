package io.dcloud.H51167406;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.dcloud.H51167406.activity.LaunchActivity;

/**
 * The start: does the host's part that Android does on a phone. It serves the API replacement
 * server's store (stubs/server/data.json, or the file that -Dstub.data names), points the app at
 * it, launches LaunchActivity as the launcher does and follows each screen that is started. For
 * each screen it prints the texts shown and writes a PNG to target/. A first launch asks for
 * consent; the start answers as a user who agrees (-Dstart.agree=false declines).
 * Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Override
    protected String data() {
        String file = System.getProperty("stub.data");
        return read(file != null && !file.isEmpty() ? file : "stubs/server/data.json");
    }

    @Test
    public void start() throws IOException {
        System.out.println("API server at " + server.baseUrl());
        Activity screen = launch(LaunchActivity.class);
        int step = 0;
        show(screen, step++);
        Dialog consent = latestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("[dialog] " + texts(consent.getWindow().getDecorView()));
            boolean agree = !"false".equals(System.getProperty("start.agree"));
            View button = withText(consent.getWindow().getDecorView(), agree ? "同意" : "不同意");
            if (button != null) {
                button.performClick();
            }
            settle();
        }
        // Time goes on in steps of a second. Each activity that is started is followed and shown;
        // a screen is shown again when the number of its texts changes (the start ad appearing),
        // not when they only turn over (a countdown, banners). It ends when nothing happens for a
        // while.
        int shown = texts(screen).size();
        int quiet = 0;
        while (step < 16 && quiet < 8) {
            advance(1000);
            Dialog dialog = latestDialog();
            if (dialog != consent && dialog != null && dialog.isShowing()) {
                consent = dialog;
                System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
            }
            Activity next = follow(screen);
            if (next != null) {
                screen = next;
            } else if (screen.isFinishing() || texts(screen).size() == shown) {
                quiet++;
                continue;
            }
            quiet = 0;
            shown = texts(screen).size();
            show(screen, step++);
        }
        System.out.println("[finished] " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
    }

    private static void show(Activity activity, int step) throws IOException {
        View decor = activity.getWindow().getDecorView();
        System.out.println("[screen " + step + "] " + activity.getClass().getSimpleName() + ": " + texts(decor));
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", "start-" + step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[png] " + png.getPath());
    }
}
