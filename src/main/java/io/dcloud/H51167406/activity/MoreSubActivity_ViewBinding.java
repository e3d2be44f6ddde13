/*
 * Connects MoreSubActivity's four view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so it only works
 * after the content view has been set.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MoreSubActivity_ViewBinding implements Unbinder {
    private MoreSubActivity target;

    @UiThread
    public MoreSubActivity_ViewBinding(MoreSubActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreSubActivity_ViewBinding(MoreSubActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name is used in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoreSubActivity target = this.target;
        // A second unbind throws here, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llBack = null;
        target.rvNews = null;
        target.srlNews = null;
    }
}
