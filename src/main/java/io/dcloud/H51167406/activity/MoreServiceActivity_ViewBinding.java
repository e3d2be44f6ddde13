/*
 * Looks up the title text, back button and grid views of a MoreServiceActivity by resource id and
 * stores them in its fields. unbind sets those fields back to null. Each lookup fails with the
 * quoted field name if the view is absent or of the wrong type.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MoreServiceActivity_ViewBinding implements Unbinder {
  private MoreServiceActivity target;

  public MoreServiceActivity_ViewBinding(MoreServiceActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreServiceActivity_ViewBinding(MoreServiceActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvHomeType = Utils.findRequiredViewAsType(source, R.id.rv_home_type, "field 'rvHomeType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreServiceActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvHomeType = null;
  }
}
