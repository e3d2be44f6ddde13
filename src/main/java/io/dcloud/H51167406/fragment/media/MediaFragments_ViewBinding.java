/*
 * Connects the views of a MediaFragments layout to its fields and later clears them. The
 * constructor looks up seven views by id inside source and stores each in the matching field of
 * target. unbind drops both the fragment reference and those fields, and it may run only once per
 * binding.
 */
package io.dcloud.H51167406.fragment.media;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MediaFragments_ViewBinding implements Unbinder {
  private MediaFragments target;

  public MediaFragments_ViewBinding(MediaFragments target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name labels the error raised when a required view is absent or has another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.srlMedia = Utils.findRequiredViewAsType(source, R.id.srl_media, "field 'srlMedia'", SwipeRefreshLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MediaFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.rvType = null;
    target.rvMedia = null;
    target.srlMedia = null;
    target.ivTop = null;
    target.llMain = null;
  }
}
