/*
 * Binds WebshopActivity's seven views from its layout to the activity's fields, and nulls them
 * again in unbind(). The constructor looks up each view by id under a root view; unbind() works
 * only once per binding.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;

import io.dcloud.H51167406.R;

public class WebshopActivity_ViewBinding implements Unbinder {
    private WebshopActivity target;

    /**
     * @param target 目标
     */
    public WebshopActivity_ViewBinding(WebshopActivity target) {
        // The decor view is the root, so the lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标
     * @param source 控制视图
     */
    public WebshopActivity_ViewBinding(WebshopActivity target, View source) {
        this.target = target;

        // Each required, typed lookup fails at bind time if its id is missing from the layout or
        // its view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", RollPagerView.class);
        target.rvWebShop = Utils.findRequiredViewAsType(source, R.id.rv_web_shop, "field 'rvWebShop'", RecyclerView.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
        target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'srlShop'", SwipeRefreshLayout.class);
    }

    /**
     * 解绑
     */
    @Override
    public void unbind() {
        WebshopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views, so a second unbind() throws instead of running
        // again.
        this.target = null;

        target.tvTitle = null;
        target.llBack = null;
        target.vpShop = null;
        target.rvWebShop = null;
        target.rvHot = null;
        target.rvTuijian = null;
        target.srlShop = null;
    }
}
