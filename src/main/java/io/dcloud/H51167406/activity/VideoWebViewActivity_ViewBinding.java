/*
 * Fills the activity's view fields by looking up each view id in its layout, and sets them back to
 * null on unbind. Each binding constructor fills every field from the given root; unbind then
 * clears them and forgets the target, so it can run only once.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.FScrollView;

/**
 * Holds the activity between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class VideoWebViewActivity_ViewBinding implements Unbinder {
  private VideoWebViewActivity target;

  @UiThread
  public VideoWebViewActivity_ViewBinding(VideoWebViewActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWebViewActivity_ViewBinding(VideoWebViewActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with the id and of the class given. The quoted field description
    // is used in the error raised when either requirement fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", FScrollView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWebViewActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // refers to the activity.
    this.target = null;

    // Each view field is set to null so the activity no longer keeps references to the bound
    // views.
    target.tvTitle = null;
    target.llBack = null;
    target.tvSubmit = null;
    target.tvVoice = null;
    target.tvComment = null;
    target.tvDetailTitle = null;
    target.tvSource = null;
    target.tvDate = null;
    target.tvLiulan = null;
    target.rvRelated = null;
    target.rvComment = null;
    target.llMore = null;
    target.llComments = null;
    target.llCollection = null;
    target.llLike = null;
    target.llShare = null;
    target.ivLike = null;
    target.ivCollection = null;
    target.web = null;
    target.sl = null;
    target.video = null;
  }
}
