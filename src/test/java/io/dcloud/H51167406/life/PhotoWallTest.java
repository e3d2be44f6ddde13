/*
 * Covers the photo wall reached from the home page's 影像汾阳 tab and a photographer's page, against
 * the store from photo.json. The first test goes from the wall to a photo set
 * (ImagesFenYangActivity), then to one photo, then to the large view, checking texts, the grid's
 * tile count and the large image. The second logs in user 1 through SpUtil and opens a
 * photographer page by nodeId. It follows the photographer, checks the stored subscription, and
 * then opens a set from that page. Row lookups reuse LifeCircleTest.row.
 */
package io.dcloud.H51167406.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import io.dcloud.H51167406.AppTestBase;
import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.ImagesFYDetailActivity;
import io.dcloud.H51167406.activity.ImagesFenYangActivity;
import io.dcloud.H51167406.activity.MainActivity;
import io.dcloud.H51167406.activity.MyBigphotoActivity;
import io.dcloud.H51167406.activity.PhotoCircleDetailActivity;
import io.dcloud.sxys.view.util.SpUtil;

/** The photo wall (the home page's 影像汾阳 tab), a photo set and one photo. */
@Config(qualifiers = "w400dp-h1600dp")
public class PhotoWallTest extends AppTestBase {

    @Override
    protected String data() {
        return read("src/test/resources/data/photo.json");
    }

    @Test
    public void wallListsSetsASetOpensItsPhotosAndAPhotoOpensLarge() {
        Activity wall = launch(MainActivity.class);
        ((View) withText(wall.getWindow().getDecorView(), "影像汾阳").getParent()).performClick();
        settle();
        assertTrue(texts(wall).toString(), texts(wall).contains("古城春色"));
        assertTrue(texts(wall).contains("秋收时节"));
        assertTrue(texts(wall).contains("汾阳影像社"));

        LifeCircleTest.row(withText(wall.getWindow().getDecorView(), "古城春色")).findViewById(R.id.ll_open).performClick();
        Activity set = follow(wall);
        assertTrue(set instanceof ImagesFenYangActivity);
        assertTrue(texts(set).contains("古城春色"));
        android.support.v7.widget.RecyclerView grid = set.findViewById(R.id.rv_short_video);
        // Only grid children holding an iv_video view count as photo tiles, and the set must show
        // exactly two of them.
        int tiles = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            tiles += grid.getChildAt(i).findViewById(R.id.iv_video) != null ? 1 : 0;
        }
        assertEquals(2, tiles);

        // Child 0 is the first tile; its ll_open opens the photo detail, which must show the
        // photo's title and the text 拍得真好.
        grid.getChildAt(0).findViewById(R.id.ll_open).performClick();
        Activity photo = follow(set);
        assertTrue(photo instanceof ImagesFYDetailActivity);
        assertTrue(texts(photo).contains("东门晨光"));
        assertTrue(texts(photo).contains("拍得真好"));

        photo.findViewById(R.id.iv_img).performClick();
        Activity large = follow(photo);
        assertTrue(large instanceof MyBigphotoActivity);
        // Only the end of the img extra is compared, since the base address belongs to the test
        // server; a non-null drawable in big_img shows the image was loaded.
        assertTrue(large.getIntent().getStringExtra("img").endsWith("files/img/p1.png"));
        assertNotNull(((ImageView) large.findViewById(R.id.big_img)).getDrawable());
    }

    @Test
    public void aPhotographersPageFollowsAndOpensASetUnderItsName() {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1");
        SpUtil.put("userToken", "tok1");
        // nodeId 900 picks the photographer from the store, and the page must list that
        // photographer's set 秋收时节.
        Activity page = launch(PhotoCircleDetailActivity.class, new Intent().putExtra("nodeId", "900"));
        assertTrue(texts(page).toString(), texts(page).contains("汾阳影像社"));
        assertTrue(texts(page).contains("秋收时节"));

        page.findViewById(R.id.tv_follow).performClick();
        settle();
        // Following must add exactly one subscription, with type Q, and the page must then show
        // 已关注.
        assertEquals(1, server.store().getAsJsonArray("subscriptions").size());
        assertEquals("Q", server.store().getAsJsonArray("subscriptions").get(0).getAsJsonObject().get("type").getAsString());
        assertTrue(texts(page).contains("已关注"));

        // Here the whole row is clicked, unlike the wall's ll_open, and the set screen must use
        // the set's name as its title.
        LifeCircleTest.row(withText(page.getWindow().getDecorView(), "古城春色")).performClick();
        Activity set = follow(page);
        assertTrue(set instanceof ImagesFenYangActivity);
        assertEquals("古城春色", ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
    }
}
