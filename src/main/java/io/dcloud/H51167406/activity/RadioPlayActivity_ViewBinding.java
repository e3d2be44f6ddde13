/*
 * Fills RadioPlayActivity's annotated view fields by looking up each id in a root view. A missing
 * id or wrong view type fails with a message that names the field. unbind clears every field
 * again. The one-argument constructor uses the window's decor view as that root.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class RadioPlayActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private RadioPlayActivity target;

    public RadioPlayActivity_ViewBinding(RadioPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RadioPlayActivity_ViewBinding(RadioPlayActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRadioTitle = Utils.findRequiredViewAsType(source, R.id.tv_radio_title, "field 'tvRadioTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.laseMusic = Utils.findRequiredViewAsType(source, R.id.last_music, "field 'laseMusic'", ImageView.class);
        target.nextMusic = Utils.findRequiredViewAsType(source, R.id.next_music, "field 'nextMusic'", ImageView.class);
    }

    @Override
    public void unbind() {
        RadioPlayActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing; target is cleared before the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view hierarchy.
        target.tvTitle = null;
        target.tvRadioTitle = null;
        target.tvTime = null;
        target.tvDate = null;
        target.llBack = null;
        target.llBg = null;
        target.imgBg = null;
        target.ivLogo = null;
        target.ivPlay = null;
        target.laseMusic = null;
        target.nextMusic = null;
    }
}
