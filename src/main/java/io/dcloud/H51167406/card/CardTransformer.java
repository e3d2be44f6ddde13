/*
 * ViewPager page transformer that enlarges the page nearest the centre to at most 1.2 times normal
 * size and shrinks neighbours back to 1 as they move away.
 */
package io.dcloud.H51167406.card;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 设置ViewPager缩放
 */
public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 1.2f;

    @Override
    public void transformPage(View page, float position) {
        // position是当前page距离中心位置的偏移值[-1,0]v[0,1]
        if (position >= -1 && position <= 1) {
            // 计算当前View的缩放比例
            float scale = (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position)) + MIN_SCALE;
            // 缩放
            page.setScaleX(scale);
            // 左右页面向中心轻微平移
            if (position > 0) {
                // Example: position 0.5 gives scale 0.2 × 0.5 + 1 = 1.1, so the right-hand page
                // shifts 2.2 pixels left toward the centre.
                page.setTranslationX(-scale * 2);
            } else if (position < 0) {
                page.setTranslationX(scale * 2);
            }
            page.setScaleY(scale);
        } else {
            page.setScaleX(1);
            page.setScaleY(1);
        }
    }
}
