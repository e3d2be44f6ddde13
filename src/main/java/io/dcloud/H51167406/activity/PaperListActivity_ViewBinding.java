/*
 * Binds PaperListActivity's five view fields to views found by id, and `unbind` clears them again.
 * The constructor taking only the activity searches the window's decor view.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class PaperListActivity_ViewBinding implements Unbinder {
    private PaperListActivity target;

    public PaperListActivity_ViewBinding(PaperListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * `findRequiredViewAsType` fails with the quoted field name if an id is missing or its view is
     * of another type.
     */
    public PaperListActivity_ViewBinding(PaperListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
        target.srlMedia = Utils.findRequiredViewAsType(source, R.id.srl_media, "field 'srlMedia'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PaperListActivity target = this.target;
        // A second `unbind` throws, because `target` is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llBack = null;
        target.rlTitle = null;
        target.rvMedia = null;
        target.srlMedia = null;
    }
}
