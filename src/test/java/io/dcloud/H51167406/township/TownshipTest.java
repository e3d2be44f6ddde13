/*
 * Drives the township, village, organ, enterprise and government screens in Robolectric against
 * the seeded township data, checking which names each list shows and which screen each tap opens.
 * Sign-in, row lookup, clicks, fragment hosting and the subscription list come from FollowTest;
 * launching, following the started activity, text collection and settling come from AppTestBase.
 * Subscribe taps are checked through follows(), whose printed form lists the subscribed ids.
 */
package io.dcloud.H51167406.township;

import static io.dcloud.H51167406.follow.FollowTest.click;
import static io.dcloud.H51167406.follow.FollowTest.follows;
import static io.dcloud.H51167406.follow.FollowTest.host;
import static io.dcloud.H51167406.follow.FollowTest.login;
import static io.dcloud.H51167406.follow.FollowTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.CountryDetailActivity;
import io.dcloud.H51167406.activity.CunNewsActivity;
import io.dcloud.H51167406.activity.EnterpriseActivity;
import io.dcloud.H51167406.activity.EnterpriseDetailsActivity;
import io.dcloud.H51167406.activity.OrganActivity;
import io.dcloud.H51167406.activity.VillageNewsActivity;
import io.dcloud.H51167406.activity.VillagesAndTownsActivity;
import io.dcloud.H51167406.fragment.township.GovernmentFragment;
import io.dcloud.H51167406.fragment.township.TownshipFragment;

/** Townships, villages, enterprises and organs. A tall screen shows whole lists. */
@Config(qualifiers = "h1600dp")
public class TownshipTest extends AppTestBase {

    @Override
    protected String data() {
        // The names, ids and parent links asserted below all come from this file, which
        // server.store() exposes for tests to edit before launching.
        return read("src/test/resources/data/township.json");
    }

    @Test
    public void townshipsListTheirVillagesAndNews() {
        // Signing in first matters for the subscribe tap at the end of this test, whose result is
        // read back through follows().
        login();
        // The services menu opens the township screen with no extras.
        VillagesAndTownsActivity towns = launch(VillagesAndTownsActivity.class);
        List<String> shown = texts(towns);
        assertTrue(shown.toString(), shown.contains("贾家庄镇") && shown.contains("杏花村镇"));
        assertTrue(shown.contains("贾家庄镇位于汾阳西部"));
        assertTrue(shown.contains("贾家庄村") && shown.contains("东堡村"));
        // 杏花村 belongs only to the second township, so its absence shows that the right list starts
        // with the first township's villages.
        assertFalse(shown.contains("杏花村"));

        RecyclerView left = towns.findViewById(R.id.rv_country);
        RecyclerView right = towns.findViewById(R.id.rv_country_cun);
        // Picking a township on the left refills the right list with that township's villages
        // alone, so 东堡村 drops out.
        click(row(left, "杏花村镇"), R.id.rl_open);
        assertTrue(texts(right).contains("杏花村"));
        assertFalse(texts(right).contains("东堡村"));

        // A village opens its news.
        click(row(left, "贾家庄镇"), R.id.rl_open);
        // The preceding tap put 贾家庄镇 back on the left, so the right list again holds 贾家庄村 when it
        // is looked up here.
        click(row(right, "贾家庄村"), R.id.ll_open);
        CunNewsActivity village = (CunNewsActivity) follow(towns);
        assertTrue(texts(village).containsAll(java.util.Arrays.asList("贾家庄村", "贾家庄村的介绍", "贾家庄村文化广场落成")));

        // The township's picture opens its page: its own and its villages' news, and subscribing.
        towns.findViewById(R.id.iv_country).performClick();
        CountryDetailActivity town = (CountryDetailActivity) follow(towns);
        shown = texts(town);
        assertTrue(shown.contains("贾家庄镇召开春耕会") && shown.contains("贾家庄村文化广场落成"));
        // 理论宣讲进基层 is an organ column's news, so the township page must not mix it in with its own
        // and its villages' news.
        assertFalse(shown.contains("理论宣讲进基层"));
        // performClick bypasses the click helper, so settle runs explicitly before follows() is
        // read; the subscription is recorded as 2511 and the label flips.
        town.findViewById(R.id.tv_dy).performClick();
        settle();
        assertEquals("[2511]", follows().toString());
        assertTrue(texts(town).contains("取消订阅"));
    }

    @Test
    public void withoutTownshipsTheTownPictureOpensNothing() {
        JsonArray nodes = server.store().getAsJsonArray("nodes");
        // Walks backwards so that removing index i only shifts entries already visited: with five
        // nodes, removing index 3 moves index 4 down to 3, which the loop has passed.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            // Every node with parentId 251 is removed, leaving the township list empty before the
            // screen launches.
            if (nodes.get(i).getAsJsonObject().get("parentId").getAsInt() == 251) {
                nodes.remove(i);
            }
        }
        VillagesAndTownsActivity towns = launch(VillagesAndTownsActivity.class);
        towns.findViewById(R.id.iv_country).performClick();
        settle();
        // With no townships loaded, the picture tap must start no activity at all.
        assertNull(shadowOf(towns).getNextStartedActivity());
    }

    @Test
    public void organsAndEnterprisesListTheirColumns() {
        login();
        OrganActivity organs = launch(OrganActivity.class);
        assertTrue(texts(organs).containsAll(java.util.Arrays.asList("机关", "市委宣传部")));
        RecyclerView list = organs.findViewById(R.id.rv_department);
        click(row(list, "市委宣传部"), R.id.ll_open);
        VillageNewsActivity news = (VillageNewsActivity) follow(organs);
        assertTrue(texts(news).contains("理论宣讲进基层"));

        EnterpriseActivity firms = launch(EnterpriseActivity.class);
        RecyclerView rows = firms.findViewById(R.id.rv_business);
        // The padded label is matched exactly as the row shows it, spaces included.
        assertTrue(texts(row(rows, "汾酒集团")).contains("  订    阅  "));
        click(row(rows, "汾酒集团"), R.id.tv_dy);
        assertEquals("[2531]", follows().toString());
        assertTrue(texts(row(rows, "汾酒集团")).contains("取消订阅"));
    }

    @Test
    public void townshipTabsOpenEnterpriseDetails() {
        AppCompatActivity host = host(new TownshipFragment());
        TabLayout tabs = host.findViewById(R.id.tab_township);
        // Three tabs; index 2, the third, shows the enterprise list in rv_business.
        assertEquals(3, tabs.getTabCount());
        assertTrue(texts(host).contains("贾家庄镇"));
        tabs.getTabAt(2).select();
        settle();
        RecyclerView firms = host.findViewById(R.id.rv_business);
        click(row(firms, "汾酒集团"), R.id.ll_open);
        EnterpriseDetailsActivity details = (EnterpriseDetailsActivity) follow(host);
        assertTrue(texts(details).contains("汾酒集团是白酒企业"));
        assertFalse(texts(details).contains("汾酒集团销售稳中有升"));
        TabLayout type = details.findViewById(R.id.tab_type);
        // The type tab switches the details between the enterprise's introduction (index 0) and
        // its news (index 1), each hiding the other.
        type.getTabAt(1).select();
        settle();
        assertTrue(texts(details).contains("汾酒集团销售稳中有升"));
        assertFalse(texts(details).contains("汾酒集团是白酒企业"));
    }

    @Test
    public void governmentPageListsSectionsAndTheirNews() {
        AppCompatActivity host = host(new GovernmentFragment());
        assertTrue(texts(host).containsAll(java.util.Arrays.asList("政务公开", "财政预算")));
        // The government page reuses the rv_country_cun id for its section list.
        click(row(host.findViewById(R.id.rv_country_cun), "财政预算"), R.id.ll_open);
        VillageNewsActivity news = (VillageNewsActivity) follow(host);
        assertTrue(texts(news).contains("2025年财政预算公开"));
    }
}
