package io.dcloud.H51167406.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.CouponActivity;
import io.dcloud.H51167406.activity.Html5Activity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.ShoppingMallActivity;
import io.dcloud.H51167406.activity.TravelFoodActivity;
import io.dcloud.H51167406.activity.WebViewActivity;
import io.dcloud.H51167406.activity.WebshopActivity;

/**
 * Shopping: the shop (from the life circle tab), the mall it opens, food and travel, and the
 * coupons.
 */
public class ShopTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/shop.json");
    }

    @Test
    public void shopAndMallListTheGoodsAndOpenThem() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_tab_3));
        click(main.findViewById(R.id.ll_task2));
        WebshopActivity shop = (WebshopActivity) follow(main);
        List<String> shown = texts(shop);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("电商", "汾酒礼盒八折", "美食购物", "特产", "旅游出行", "古城游", "核桃礼盒热卖")));
        assertFalse(shown.contains("汾阳烧卖"));

        // A promotion and a recommendation open their articles; a category entry with a web address opens it.
        open(shop, "汾酒礼盒八折", R.id.ll_open);
        assertOpened(shop, WebViewActivity.class, "infoId", "2");
        open(shop, "核桃礼盒热卖", R.id.ll_food);
        assertOpened(shop, WebViewActivity.class, "infoId", "3");
        open(shop, "古城游", R.id.ll_open);
        assertOpened(shop, Html5Activity.class, "url", server.baseUrl() + "page/guide");

        // A category entry without one opens the mall: a tab per column of the shop, each listing its goods.
        open(shop, "特产", R.id.ll_open);
        ShoppingMallActivity mall = (ShoppingMallActivity) follow(shop);
        TabLayout tabs = mall.findViewById(R.id.tab_shop);
        assertEquals("特色美食", tabs.getTabAt(0).getText().toString());
        assertEquals("文旅线路", tabs.getTabAt(1).getText().toString());
        assertTrue(texts(mall).contains("汾阳烧卖"));
        tabs.getTabAt(1).select();
        settle();
        assertTrue(texts(mall).contains("贾家庄一日游"));
        open(mall, "贾家庄一日游", R.id.ll_food);
        assertOpened(mall, WebViewActivity.class, "infoId", "7");
    }

    @Test
    public void foodListsItsGoodsAndTheCouponsOpen() {
        TravelFoodActivity food = launch(TravelFoodActivity.class, new Intent().putExtra("title", "美食").putExtra("tag", "food"));
        List<String> shown = texts(food);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("美食", "杏花村酒香鸡")));
        assertFalse(shown.contains("汾阳古城夜游"));
        open(food, "杏花村酒香鸡", R.id.ll_food);
        assertOpened(food, WebViewActivity.class, "infoId", "8");

        click(food.findViewById(R.id.ll_coupon));
        CouponActivity coupons = (CouponActivity) follow(food);
        assertTrue(texts(coupons).containsAll(Arrays.asList("优惠券", "暂无优惠券")));
    }

    /** The travel list over eleven more routes than the store had: 12 articles, two pages. */
    private static RecyclerView travelOfTwelve() {
        JsonArray articles = server.store().getAsJsonArray("articles");
        for (int i = 1; i <= 11; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", 100 + i);
            a.addProperty("nodeId", 582);
            a.addProperty("title", "线路" + i);
            a.addProperty("p0", 1);
            articles.add(a);
        }
        TravelFoodActivity travel = launch(TravelFoodActivity.class, new Intent().putExtra("title", "旅游").putExtra("tag", "travel"));
        return travel.findViewById(R.id.rv_shopping);
    }

    @Test
    public void travelPagingStopsAtTheTotal() {
        RecyclerView rv = travelOfTwelve();
        // 12 articles: a page of ten and the footer, then the last two and the end.
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.scrollToPosition(10);
        advance(100);
        assertEquals(13, rv.getAdapter().getItemCount());
        rv.scrollToPosition(12);
        advance(100);
        assertTrue(texts(rv).contains("没有更多了"));
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    @Test
    public void travelPageThatFailsOffersARetryOfTheSamePage() {
        RecyclerView rv = travelOfTwelve();
        long before = articleLists();
        // The server fails while page 2 is asked for: the footer offers a retry and asks nothing more.
        JsonArray articles = server.store().getAsJsonArray("articles");
        articles.add(new JsonPrimitive(0));
        rv.scrollToPosition(10);
        advance(1000);
        assertEquals(before + 1, articleLists());
        assertTrue(texts(rv).contains("加载失败，点击重试"));

        // A tap asks for page 2 again, which brings the last two routes.
        articles.remove(articles.size() - 1);
        click(withText(rv, "加载失败，点击重试"));
        assertEquals(before + 2, articleLists());
        assertEquals(13, rv.getAdapter().getItemCount());
        rv.scrollToPosition(12);
        advance(100);
        assertTrue(texts(rv).contains("没有更多了"));
    }

    private static long articleLists() {
        return server.requests().stream().filter("article/list"::equals).count();
    }

    private static void click(View v) {
        assertNotNull(v);
        v.performClick();
        settle();
    }

    /** Clicks the view id of the row that shows text (the row's own clickable part). */
    static void open(Activity a, String text, int id) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        click(v.findViewById(id));
    }

    static void assertOpened(Activity from, Class<?> cls, String key, String value) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }
}
