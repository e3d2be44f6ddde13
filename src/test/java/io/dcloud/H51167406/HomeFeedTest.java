package io.dcloud.H51167406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MyActivity;
import io.dcloud.sxys.view.util.SpUtil;

/**
 * The home feed by column: the index's column tabs and the home page's sections.
 */
public class HomeFeedTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/start.json");
    }

    @Test
    public void homeFeedShowsTheColumnsAndArticles() {
        MainActivity main = launch(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_news);
        assertEquals(3, tabs.getTabCount());
        assertEquals("汾阳新闻", tabs.getTabAt(2).getText().toString());
        // The pager opens on the second column, the home page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_news)).getCurrentItem());
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("关注", "推荐", "汾阳新闻",
                "重点项目推进会召开", "端午节放假通知", "电子政务", "夏粮收购全面启动", "古城修缮进展顺利", "贾家庄镇")));
        // The search box scrolls the server's search words.
        assertTrue(shown.contains("汾酒文化节"));
    }

    /** The user button at the top opens the login screen for a visitor and the account for a user. */
    @Test
    public void userButtonOpensLoginOrAccount() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SpUtil.put("is_login", true);
        main.findViewById(R.id.ll_right).performClick();
        assertEquals(MyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
