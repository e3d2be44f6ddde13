package io.dcloud.H51167406.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.sxys.view.util.SpUtil;

/** The "my" tab of the main screen, with user 1 of data/my.json logged in as UserUtil.saveUserInfo leaves it. */
abstract class MyTestBase extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/my.json");
    }

    static void login() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
        SpUtil.put("username", "13800138000");
        SpUtil.put("real_name", "小李");
        SpUtil.put("intro", "爱家乡");
        SpUtil.put("gender", "1");
    }

    /** Starts the app's main screen and taps its "my" tab. */
    static ActivityController<MainActivity> myTab() {
        Intent intent = new Intent().setClassName("io.dcloud.H51167406", MainActivity.class.getName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        main.get().findViewById(R.id.ll_tab_5).performClick();
        settle();
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    /** Taps the view with id on from and follows to the screen it starts. */
    static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        settle();
        return follow(from);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view of type cls under root, or null. */
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The store's records of coll whose field equals value. */
    static int count(String coll, String field, String value) {
        int n = 0;
        for (JsonElement e : server.store().getAsJsonArray(coll)) {
            if (((JsonObject) e).get(field).getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }

    static JsonObject record(String coll, String field, String value) {
        for (JsonElement e : server.store().getAsJsonArray(coll)) {
            if (((JsonObject) e).get(field).getAsString().equals(value)) {
                return (JsonObject) e;
            }
        }
        return null;
    }
}
