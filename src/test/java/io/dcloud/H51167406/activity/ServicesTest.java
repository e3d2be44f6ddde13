package io.dcloud.H51167406.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H51167406.R;

import java.util.Arrays;

/** The services tab of the main screen, and the people's query screen with place and weather. */
public class ServicesTest extends ServicesTestBase {

    /** Opens the main screen's fourth tab, the services hub. */
    static Activity servicesTab() {
        Activity main = launch(MainActivity.class);
        click(main, R.id.ll_tab_4);
        return main;
    }

    @Test
    public void theHubListsTheServicesAndEachKindOpensItsScreen() {
        Activity main = servicesTab();
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("服务", "政务", "汇聚", "便民", "文明实践", "学习平台")));

        tap(main, "政务");
        assertEquals(GovernmentActivity.class.getName(), started(main));
        tap(main, "汇聚");
        assertEquals(PublicBlogActivity.class.getName(), started(main));
        tap(main, "便民");
        assertEquals(PeopleQueryActivity.class.getName(), started(main));
        // A number the hub does not know opens the column's news list.
        tap(main, "文明实践");
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(VillageNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("5876", news.getStringExtra("infoId"));
        assertEquals("文明实践", news.getStringExtra("name"));
        // A web address wins over the number.
        tap(main, "学习平台");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/study", web.getStringExtra("url"));
    }

    /**
     * The "more" screen lists the same services but routes them by name. No screen of the first
     * commit opens it, so it starts here with no extras.
     */
    @Test
    public void theMoreScreenRoutesByName() {
        Activity more = launch(MoreServiceActivity.class);
        assertTrue(texts(more).containsAll(Arrays.asList("更多", "政务", "便民", "文明实践", "学习平台")));
        tap(more, "便民");
        assertEquals(PeopleQueryActivity.class.getName(), started(more));
        // 文明实践 always opens column 593, whatever its own id is.
        tap(more, "文明实践");
        assertEquals("593", shadowOf(more).getNextStartedActivity().getStringExtra("infoId"));
        tap(more, "学习平台");
        assertEquals("5877", shadowOf(more).getNextStartedActivity().getStringExtra("infoId"));
    }

    @Test
    public void peopleQueryShowsThePlaceItsWeatherAndTheColumns() {
        System.setProperty("stub.location.province", "山西省");
        System.setProperty("stub.location.city", "吕梁市");
        System.setProperty("stub.location.district", "汾阳市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Activity main = servicesTab();
        tap(main, "便民");
        Activity query = follow(main);
        assertTrue(query instanceof PeopleQueryActivity);
        assertTrue(texts(query).toString(), texts(query).containsAll(Arrays.asList("便民服务", "山西省-吕梁市-汾阳市", "18",
                "晴/西北风", "空气质量：优", "生活服务", "生活缴费", "停车", "社保医保", "社保查询")));
        TabLayout tabs = query.findViewById(R.id.tab_type);
        assertEquals(2, tabs.getTabCount());
        assertEquals("社保医保", tabs.getTabAt(1).getText().toString());

        // Neither Alipay nor WeChat is installed here.
        tap(query, "生活缴费");
        assertEquals("未安装支付宝，请下载安装", toast());
        tap(query, "停车");
        assertEquals("未安装微信，请下载安装", toast());

        // A city that the store has no weather for: the place shows, the weather lines stay empty.
        System.setProperty("stub.location.city", "太原市");
        System.setProperty("stub.location.district", "小店区");
        tap(main, "便民");
        query = follow(main);
        assertTrue(texts(query).contains("山西省-太原市-小店区"));
        for (int id : new int[]{R.id.tv_temperature, R.id.tv_weather, R.id.tv_aqi}) {
            assertEquals("", ((TextView) query.findViewById(id)).getText().toString());
        }
    }


    @After
    public void forgetThePlace() {
        for (String p : new String[]{"province", "city", "district"}) {
            System.clearProperty("stub.location." + p);
        }
    }
}
