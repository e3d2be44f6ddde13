package io.dcloud.H51167406.activity;

import android.app.Activity;
import android.view.View;

/** The store and helpers of the services tests. */
public abstract class ServicesTestBase extends AccountTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/services.json");
    }

    /** Taps the shown view with this text, or the nearest clickable view holding it. */
    static void tap(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(a));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** The class name of the activity that a asked for last (and takes it off the queue). */
    static String started(Activity a) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
