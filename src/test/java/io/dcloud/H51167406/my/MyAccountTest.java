/*
 * Checks the my tab and the screens it leads to against my.json: counts and own lists, messages
 * and their read state, paging after returning to a list, the profile screen from the home tab,
 * name editing, the login gate, and cancelling favourites and follows. Most tests call login()
 * first and start from myTab(). Entries are tapped with open(). Assertions go both to screen texts
 * and to the server store, read through record() and count().
 */
package io.dcloud.H51167406.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.InvitationActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MyActivity;
import io.dcloud.H51167406.activity.TaskCenterActivity;

/** The "my" tab and the user's own lists, messages and user info. */
public class MyAccountTest extends MyTestBase {

    @Test
    public void hubShowsUserCountsAndOwnItems() {
        login();
        Activity main = myTab().get();
        assertTrue(texts(main).contains("小李"));
        assertTrue(texts(main).contains("简介：爱家乡"));
        // Counts of user 1's posts and follows, as my.json holds them.
        assertEquals("1", text(main, R.id.tv_push_num));
        assertEquals("2", text(main, R.id.tv_follow_num));

        List<String> collect = texts(open(main, R.id.rl_my_collect));
        assertTrue(collect.contains("收藏的新闻"));
        // Other users' records in the same collections must not show; each list is filtered to
        // user 1.
        assertFalse(collect.contains("别人收藏的新闻"));
        List<String> like = texts(open(main, R.id.rl_my_like));
        assertTrue(like.contains("点赞的新闻"));
        assertFalse(like.contains("别人收藏的新闻"));
        List<String> comments = texts(open(main, R.id.rl_comments));
        assertTrue(comments.contains("我的评论内容"));
        assertFalse(comments.contains("别人的评论"));
        List<String> push = texts(open(main, R.id.ll_push));
        assertTrue(push.contains("我发布的动态"));
        assertFalse(push.contains("别人的动态"));
        List<String> follows = texts(open(main, R.id.ll_follow));
        assertTrue(follows.contains("县城区") && follows.contains("杏花镇"));
        assertFalse(follows.contains("摄影小组"));

        Activity messages = open(main, R.id.rl_msg);
        assertTrue(texts(messages).contains("王芳 评论了你") && texts(messages).contains("王芳 赞了你"));
        assertFalse(texts(messages).contains("给别人的消息"));
        // rl_comments here is the comment-message entry on the messages screen; it has the same id
        // as the comments entry on the my tab.
        Activity commentMessages = open(messages, R.id.rl_comments);
        assertEquals("评论", text(commentMessages, R.id.tv_title));
        assertTrue(texts(commentMessages).contains("王芳 评论了你"));
        assertFalse(texts(commentMessages).contains("王芳 赞了你"));
        // Opening the message marks it read in the store.
        commentMessages.findViewById(R.id.ll_open).performClick();
        settle();
        assertFalse(record("messages", "messageId", "1").get("isUnread").getAsBoolean());
    }

    @Test
    public void returningToAPagedMessageListShowsEachMessageOnce() {
        login();
        JsonArray messages = server.store().getAsJsonArray("messages");
        // Eleven copies of the first message, with ids 10 to 20, give twelve comment messages,
        // which need a second page.
        for (int id = 10; id < 21; id++) {
            JsonObject m = messages.get(0).getAsJsonObject().deepCopy();
            m.addProperty("messageId", id);
            messages.add(m);
        }
        Activity list = open(open(myTab().get(), R.id.rl_msg), R.id.rl_comments);
        RecyclerView rv = list.findViewById(R.id.rv_msg_detail);
        // Scrolling near the end loads the next page: 12 messages plus the footer row.
        rv.scrollToPosition(10);
        settle();
        assertEquals(12 + 1, rv.getAdapter().getItemCount());

        // Pause and resume make the list load again; the count must stay 13 and not grow by a
        // repeated page.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        settle();
        rv.scrollToPosition(10);
        settle();
        assertEquals(12 + 1, rv.getAdapter().getItemCount());
    }

    @Test
    public void profileScreenFromTheHomeTabOpensItsEntries() {
        login();
        // Started with an explicit component in the app's package, as myTab() does.
        Intent intent = new Intent().setClassName("io.dcloud.H51167406", MainActivity.class.getName());
        Activity main = launch(MainActivity.class, intent);
        // Drops whatever the launch itself started, so the next followed activity is the one the
        // tap opens.
        shadowOf(main).clearNextStartedActivities();
        Activity my = open(main, R.id.ll_right);
        assertTrue(my instanceof MyActivity);
        assertTrue(texts(my).contains("小李") && texts(my).contains("爱家乡"));
        assertTrue(texts(open(my, R.id.ll_fans)).contains("我的粉丝"));
        assertTrue(open(my, R.id.ll_invitation) instanceof InvitationActivity);
        assertTrue(open(my, R.id.rl_task) instanceof TaskCenterActivity);
        assertTrue(texts(open(my, R.id.rl_my_like)).contains("点赞的新闻"));

        // Logged out in the settings, the user is gone from the screen when it shows again.
        open(my, R.id.rl_set).findViewById(R.id.tv_login_out).performClick();
        // The profile reads its user again on resume, so after this pair the names must be gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(my);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(my);
        assertFalse(texts(my).contains("小李") || texts(my).contains("爱家乡"));
    }

    @Test
    public void userInfoEditIsStored() {
        login();
        ActivityController<MainActivity> main = myTab();
        Activity info = open(main.get(), R.id.ll_user);
        assertTrue(texts(info).contains("小李"));
        info.findViewById(R.id.rl_name).performClick();
        // Name editing uses an AlertDialog holding an EditText; find locates the field by its type
        // among the dialog's views.
        AlertDialog dialog = (AlertDialog) latestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("老李");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // The new name is saved as realName on user 1 in the store.
        assertEquals("老李", record("users", "userId", "1").get("realName").getAsString());
        assertTrue(texts(info).contains("老李"));
        // The main screen shows the new name after pause and resume.
        main.pause().resume();
        settle();
        assertTrue(texts(main.get()).contains("老李"));
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // No login() here, so the tab starts logged out.
        ActivityController<MainActivity> main = myTab();
        assertTrue(texts(main.get()).contains("登录/注册"));
        for (int id : new int[]{R.id.ll_user, R.id.rl_my_collect, R.id.rl_msg, R.id.rl_task}) {
            main.get().findViewById(id).performClick();
            // Each entry, clicked while logged out, starts LoginActivity instead of its own
            // screen.
            assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
        // The logged-out tab asks the server for no counts.
        assertFalse(server.requests().contains("my/subscriptionCount"));
    }

    @Test
    public void cancellingAFavouriteOrAFollowRemovesOnlyMine() {
        login();
        Activity main = myTab().get();
        Activity collect = open(main, R.id.rl_my_collect);
        collect.findViewById(R.id.ll_cancel_colloge).performClick();
        settle();
        // User 1 has no favourite left, while another user's favourite of the same infoId 3 is
        // kept.
        assertNull(record("favorites", "userId", "1"));
        assertEquals(1, count("favorites", "infoId", "3"));
        assertFalse(texts(collect).contains("收藏的新闻"));

        Activity follows = open(main, R.id.ll_follow);
        follows.findViewById(R.id.tv_follow).performClick();
        settle();
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());
        // Cancelling removes the subscription to node 10 and keeps the one to node 11; the button
        // turns back to 关注.
        assertEquals(0, count("subscriptions", "nodeId", "10"));
        assertEquals(1, count("subscriptions", "nodeId", "11"));
        assertEquals("关注", text(follows, R.id.tv_follow));
    }
}
