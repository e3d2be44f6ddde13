/*
 * Assigns MoviePlayDetailActivity's back button, video player, title, source, list header, intro
 * and list fields from its layout by resource ID, and nulls them on unbind. The activity's
 * ButterKnife.bind builds this binder after setContentView, because the single-argument
 * constructor searches the window's decor view. The fields must be filled before initAdapter and
 * getData use them.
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

public class MoviePlayDetailActivity_ViewBinding implements Unbinder {
  private MoviePlayDetailActivity target;

  public MoviePlayDetailActivity_ViewBinding(MoviePlayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoviePlayDetailActivity_ViewBinding(MoviePlayDetailActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvJuji = Utils.findRequiredViewAsType(source, R.id.tv_juji, "field 'tvJuji'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.rvJuJi = Utils.findRequiredViewAsType(source, R.id.rv_juji, "field 'rvJuJi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoviePlayDetailActivity target = this.target;
    // Clearing target before the fields means a second unbind finds it null and throws
    // IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.video = null;
    target.tvVideoTitle = null;
    target.tvSource = null;
    target.tvJuji = null;
    target.tvJianjie = null;
    target.rvJuJi = null;
  }
}
