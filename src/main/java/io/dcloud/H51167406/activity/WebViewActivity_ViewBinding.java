/*
 * Binds the views of WebViewActivity's layout to its fields and clears them again. The constructor
 * looks up each view by id under a root view and assigns it to the matching field of the activity.
 * unbind() sets every one of those fields back to null and can run only once per binding.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs; null means the bindings are already cleared.
     */
    private WebViewActivity target;

    /**
     * @param target 目标
     */
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标
     * @param source 控制视图
     */
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, so if an id is missing from the layout, or its view
        // is of another type, binding fails at once instead of leaving a null field. The quoted
        // text names that field in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
        target.tvYulan = Utils.findRequiredViewAsType(source, R.id.tv_yulan, "field 'tvYulan'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecyclerView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", NestedScrollView.class);
    }

    /**
     * 解绑
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so a second call finds null and throws.
        WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing each view field stops the activity from keeping the old view tree alive after
        // unbinding.
        target.tvTitle = null;
        target.tvSubmit = null;
        target.tvVoice = null;
        target.tvComment = null;
        target.tvDetailTitle = null;
        target.tvSource = null;
        target.tvDate = null;
        target.tvLiulan = null;
        target.tvYulan = null;
        target.llBack = null;
        target.rvRelated = null;
        target.rvComment = null;
        target.llComments = null;
        target.llCollection = null;
        target.llLike = null;
        target.llShare = null;
        target.ivLike = null;
        target.ivCollection = null;
        target.web = null;
        target.sl = null;
    }
}
