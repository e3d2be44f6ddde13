package io.dcloud.H51167406.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.activity.*;
import io.dcloud.H51167406.fragment.my.MyFragment;
import io.dcloud.sxys.view.util.SpUtil;

public class ProbeTest extends AppTestBase {

    @Override
    protected String data() {
        return read("stubs/server/data.json").replaceFirst("\"userToken\":\"\"", "\"userToken\":\"tok1\"");
    }

    private void login() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
        SpUtil.put("real_name", "汾阳小李");
        SpUtil.put("intro", "bio");
        SpUtil.put("headImg", server.baseUrl() + "files/img/a.png");
    }

    @Test
    public void probe() {
        login();
        Class<?>[] cs = {MyActivity.class, CommentActivity.class, MyCollectActivity.class, MyLikeActivity.class, MyMessageActivity.class,
                MyPushActivity.class, MyFollowsActivity.class, FeedbackActivity.class, InvitationActivity.class, IntegralRulesActivity.class,
                CouponDetailActivity.class, TaskCenterActivity.class, TaskCenterActivity2.class, ZQJFActivity.class, MyFansActivity.class,
                UserInfoActivity.class};
        for (Class<?> c : cs) {
            try {
                Intent i = new Intent();
                if (c == MessageDetailActivity.class) { i.putExtra("senderType", "12"); i.putExtra("title", "评论"); }
                Activity a = launch((Class<Activity>) c, i);
                System.out.println("OK " + c.getSimpleName() + " " + texts(a));
            } catch (Throwable t) {
                System.out.println("FAIL " + c.getSimpleName() + " " + t);
                Throwable x = t; while (x.getCause() != null) x = x.getCause();
                StackTraceElement[] st = x.getStackTrace();
                for (int k = 0; k < Math.min(6, st.length); k++) System.out.println("    " + st[k]);
            }
        }
        try {
            Intent i = new Intent(); i.putExtra("senderType", "12"); i.putExtra("title", "评论");
            Activity a = launch(MessageDetailActivity.class, i);
            System.out.println("OK MessageDetail " + texts(a));
        } catch (Throwable t) { System.out.println("FAIL MessageDetail " + t); t.printStackTrace(System.out); }
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
            settle();
            System.out.println("OK MyFragment " + texts(host));
        } catch (Throwable t) { System.out.println("FAIL MyFragment " + t); t.printStackTrace(System.out); }
        System.out.println("REQ " + server.requests());
        for (String path : new String[]{"my/commentList","my/favorite","my/praiseList","my/myMessageList","my/publishList","integral/signIndex","integral/signHistory","integral/earnIndex","my/subscriptionCount","my/circlesCount?countType=1","my/subscriptionList"}) {
            try {
                okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "api/" + path + (path.contains("?") ? "&" : "?") + "userId=1&userToken=tok1&pageNoNum=1&pageSizeNum=10").build()).execute();
                System.out.println("ANS " + path + " " + r.body().string());
            } catch (Exception e) { System.out.println("ANS " + path + " " + e); }
        }
    }
}
