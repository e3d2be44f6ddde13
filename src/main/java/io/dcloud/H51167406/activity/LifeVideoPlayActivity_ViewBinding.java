/*
 * Connects LifeVideoPlayActivity's back button and video view fields to their views by id, through
 * ButterKnife's binding contract, and clears them in unbind.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import io.dcloud.H51167406.R;

public class LifeVideoPlayActivity_ViewBinding implements Unbinder {
  private LifeVideoPlayActivity target;

  @UiThread
  public LifeVideoPlayActivity_ViewBinding(LifeVideoPlayActivity target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeVideoPlayActivity_ViewBinding(LifeVideoPlayActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeVideoPlayActivity target = this.target;
    // Unbinding twice throws; the target is nulled before its two fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.video = null;
  }
}
