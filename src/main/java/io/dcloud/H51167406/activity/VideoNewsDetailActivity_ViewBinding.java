/*
 * Binds the seven view fields of VideoNewsDetailActivity to layout ids when constructed and sets
 * them back to null in unbind. Field names do not all match their ids, as tv_time is bound to
 * R.id.time.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.othershe.calendarview.weiget.CalendarView;

import io.dcloud.H51167406.R;

public class VideoNewsDetailActivity_ViewBinding implements Unbinder {
    private VideoNewsDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public VideoNewsDetailActivity_ViewBinding(VideoNewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required and typed: a missing id or a view of another class makes
     * construction fail with the quoted field description.
     */
    public VideoNewsDetailActivity_ViewBinding(VideoNewsDetailActivity target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.time, "field 'tv_time'", TextView.class);
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
        target.ivPrev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    }

    /**
     * Allowed once: the target is detached before the fields are cleared, and a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        VideoNewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.calendar = null;
        target.video = null;
        target.ivPrev = null;
        target.next = null;
        target.tvTitle = null;
        target.llBack = null;
    }
}
