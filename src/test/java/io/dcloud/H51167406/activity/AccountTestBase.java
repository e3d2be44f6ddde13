package io.dcloud.H51167406.activity;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.util.SpUtil;

/** Helpers shared by the account tests: the store, typing, clicking and the saved user. */
public abstract class AccountTestBase extends AppTestBase {

    /** The one user of the store: 13800138000 / 123456, userId 1, token tok1. */
    static final String PHONE = "13800138000";

    @Override
    protected String data() {
        return read("src/test/resources/data/account.json");
    }

    /** Starts the app's main screen, opens the "我的" tab and taps its settings entry; returns the screen it opens. */
    static Activity fromMyTab() {
        Activity main = launch(MainActivity.class);
        click(main, R.id.ll_tab_5);
        click(main, R.id.rl_set);
        return follow(main);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Saves the store's user as logged in, as UserUtil.saveUserInfo does after a login. */
    static void logIn() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
        SpUtil.put("username", PHONE);
    }

    /** The store's record in coll whose field equals value, or null. */
    static JsonObject stored(String coll, String field, String value) {
        if (!server.store().has(coll)) {
            return null;
        }
        for (JsonElement e : server.store().getAsJsonArray(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A code other than the one the server sent, so it is surely wrong. */
    static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }
}
