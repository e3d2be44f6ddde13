/*
 * Connects each view field of VideoDetailActivity to the view with the matching id in its layout.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor looks up every id under that root and assigns it with a type check. unbind clears
 * the target and every field so the activity stops holding its views.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.NestedScrollView;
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

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The content view must already be set, because the lookups below search the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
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
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", NestedScrollView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer refers to its views after unbinding.
    target.tvTitle = null;
    target.llBack = null;
    target.tvSubmit = null;
    target.tvVoice = null;
    target.tvComment = null;
    target.tvDetailTitle = null;
    target.tvSource = null;
    target.tvDate = null;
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
