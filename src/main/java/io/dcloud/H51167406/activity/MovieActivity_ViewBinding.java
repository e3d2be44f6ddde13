/*
 * Fills MovieActivity's title, back, video player, two text and list fields from its layout by
 * resource ID, and nulls them on unbind. ButterKnife.bind(this) builds this binder with the
 * window's decor view as root, so the content view must be set beforehand. unbind clears the
 * target first, so a repeated call throws instead of running twice.
 */
package io.dcloud.H51167406.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import io.dcloud.H51167406.R;

public class MovieActivity_ViewBinding implements Unbinder {
  private MovieActivity target;

  public MovieActivity_ViewBinding(MovieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MovieActivity_ViewBinding(MovieActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
    target.tvTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tv_title, "field 'tvTvTitle'", TextView.class);
    target.tvTvType = Utils.findRequiredViewAsType(source, R.id.tv_tv_type, "field 'tvTvType'", TextView.class);
    // Each required lookup fails at bind time if the ID is absent or the view is not of the stated
    // class, rather than leaving the field null.
    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rvMovie'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MovieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.video = null;
    target.tvTvTitle = null;
    target.tvTvType = null;
    target.rvMovie = null;
  }
}
