/*
 * Binds SuggestionDetailActivity's ten view fields (nine TextViews or LinearLayout and one
 * RecyclerView) by id from a root view and clears them on unbind. findRequiredViewAsType fails as
 * soon as one id is missing or has the wrong view type, naming the field in its message.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class SuggestionDetailActivity_ViewBinding implements Unbinder {
  private SuggestionDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set with
   * setContentView.
   */
  public SuggestionDetailActivity_ViewBinding(SuggestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so the layout must contain all ten ids with matching view types or
   * construction stops at the first one that fails.
   */
  public SuggestionDetailActivity_ViewBinding(SuggestionDetailActivity target, View source) {
    this.target = target;

    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGfTime = Utils.findRequiredViewAsType(source, R.id.tv_gf_time, "field 'tvGfTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGfcontent = Utils.findRequiredViewAsType(source, R.id.tv_gfcontent, "field 'tvGfcontent'", TextView.class);
    target.tvGfName = Utils.findRequiredViewAsType(source, R.id.tv_gf_name, "field 'tvGfName'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuggestionDetailActivity target = this.target;
    // Guards against a second unbind: target is set to null on the first call, so a repeat call
    // throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if this binding object outlives
    // it.
    this.target = null;

    target.tvTitleTop = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvGfTime = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvGfcontent = null;
    target.tvGfName = null;
    target.rvImg = null;
    target.llBack = null;
  }
}
