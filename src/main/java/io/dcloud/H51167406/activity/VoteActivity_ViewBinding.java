/*
 * Butter Knife view binding for VoteActivity. The constructor looks up thirteen views in the given
 * root and stores them in the activity's fields, and unbind clears those fields again. The binding
 * keeps the activity in target, which unbind drops, so a binding can be unbound at most once.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

/**
 * Binds the top image, the title bar and the three bottom tabs of VoteActivity.
 */
public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout has
    // to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the message names
    // the field.
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_1, "field 'ivTab1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_2, "field 'ivTab2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_3, "field 'ivTab3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.llTab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab_3, "field 'llTab3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field, so later code sees null rather than a view from the torn-down
    // layout.
    target.ivTopImg = null;
    target.tvTitle = null;
    target.llMore = null;
    target.llBack = null;
    target.ivTab1 = null;
    target.tv1 = null;
    target.llTab1 = null;
    target.ivTab2 = null;
    target.tv2 = null;
    target.llTab2 = null;
    target.ivTab3 = null;
    target.tv3 = null;
    target.llTab3 = null;
  }
}
