/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout by id in the given view and writes them
 * into its rvShortVideo and srlShortVideo fields; unbind sets those fields back to null.
 */
package io.dcloud.H51167406.fragment.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
    this.target = target;

    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
    target.srlShortVideo = Utils.findRequiredViewAsType(source, R.id.srl_short_video, "field 'srlShortVideo'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShortVideoFragment target = this.target;
    // Unbinding works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShortVideo = null;
    target.srlShortVideo = null;
  }
}
