package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.sxys.view.util.SpUtil;

/** Helpers shared by the reading, list and search tests. */
abstract class ReadingTestBase extends AppTestBase {

    /** Logs user 1 (token tok1) in, as UserUtil.saveUserInfo leaves the preferences. */
    static void logIn() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
    }

    /** The home columns (首页 tab) that MainActivity needs, as store JSON records. */
    static final String HOME_NODES = "{\"id\":211,\"parentId\":210,\"name\":\"关注\",\"sort\":0},"
            + "{\"id\":212,\"parentId\":210,\"name\":\"推荐\",\"sort\":1}";

    /** The app's main screen, as the launcher leaves it after the start. */
    static MainActivity main() {
        return launch(MainActivity.class);
    }

    /** Taps the list row where text shows: the tap lands on the nearest clickable view that holds it. */
    static void tapRow(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The texts of every row of the list, scrolling it row by row as the user would. */
    static List<String> listTexts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                out.addAll(texts(holder.itemView));
            }
        }
        return out;
    }

    static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
