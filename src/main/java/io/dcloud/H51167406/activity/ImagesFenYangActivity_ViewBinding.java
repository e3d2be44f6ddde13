/*
 * Ties the six view fields of ImagesFenYangActivity to the views with matching ids and later
 * releases them. The one-argument constructor searches the activity window's decor view. The other
 * constructor looks up and casts each view under source, and unbind sets the same six fields back
 * to null.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class ImagesFenYangActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings are already cleared.
   */
  private ImagesFenYangActivity target;

  @UiThread
  public ImagesFenYangActivity_ViewBinding(ImagesFenYangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesFenYangActivity_ViewBinding(ImagesFenYangActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
    target.srlImg = Utils.findRequiredViewAsType(source, R.id.srl_img, "field 'srlImg'", SwipeRefreshLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesFenYangActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRight = null;
    target.rvShortVideo = null;
    target.srlImg = null;
    target.llBack = null;
    target.rlTitle = null;
  }
}
