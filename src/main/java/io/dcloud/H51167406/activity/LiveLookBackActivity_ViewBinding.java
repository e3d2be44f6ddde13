/*
 * Binds LiveLookBackActivity's thirteen view fields from a view tree by resource id, and nulls all
 * of them again on unbind. The fields include an IjkVideoView player, a chat RecyclerView and a
 * SwipeRefreshLayout. A missing id, or a widget of a different class, throws while the binding is
 * built, with a message naming the field.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import io.dcloud.H51167406.R;

/**
 * View binding for LiveLookBackActivity: each field is filled by resource id, and unbind nulls
 * them again.
 */
public class LiveLookBackActivity_ViewBinding implements Unbinder {
  private LiveLookBackActivity target;

  public LiveLookBackActivity_ViewBinding(LiveLookBackActivity target) {
    // Searching the window's decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public LiveLookBackActivity_ViewBinding(LiveLookBackActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.pusherTvNetErrorWarning = Utils.findRequiredViewAsType(source, R.id.pusher_tv_net_error_warning, "field 'pusherTvNetErrorWarning'", TextView.class);
    // The field is typed IjkVideoView, so the layout must use that player class at R.id.video or
    // binding fails.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.srlChat = Utils.findRequiredViewAsType(source, R.id.srl_chat, "field 'srlChat'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveLookBackActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled. Each field nulled below
    // matches one bound in the constructor, so adding a binding means adding its clearing line
    // here too.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.llZan = null;
    target.ivZan = null;
    target.tvZan = null;
    target.pusherTvNetErrorWarning = null;
    target.video = null;
    target.tvTime = null;
    target.rvChat = null;
    target.tvChat = null;
    target.tvSubmit = null;
    target.ivShare = null;
    target.srlChat = null;
  }
}
