/*
 * Binds the list, the point text and the back button of ZQJFActivity by id from a view tree and
 * clears them on unbind. The one-argument constructor uses the activity's decor view as the view
 * tree.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class ZQJFActivity_ViewBinding implements Unbinder {
  private ZQJFActivity target;

  public ZQJFActivity_ViewBinding(ZQJFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZQJFActivity_ViewBinding(ZQJFActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the tree or the view has another type.
    target.rv_jf = Utils.findRequiredViewAsType(source, R.id.rv_jf, "field 'rv_jf'", RecyclerView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZQJFActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_jf = null;
    target.tv_jifen = null;
    target.llBack = null;
  }
}
