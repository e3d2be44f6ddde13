/*
 * Looks up PKDetailPlayActivity's eight views by id and stores them in its fields: the title, back
 * button, the IjkVideoView, three counter labels, and the promote and share buttons. unbind sets
 * every one back to null and detaches the binding from the activity, and a second unbind throws
 * IllegalStateException.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import io.dcloud.H51167406.R;

public class PKDetailPlayActivity_ViewBinding implements Unbinder {
  private PKDetailPlayActivity target;

  public PKDetailPlayActivity_ViewBinding(PKDetailPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PKDetailPlayActivity_ViewBinding(PKDetailPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", IjkVideoView.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  public void unbind() {
    PKDetailPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.video = null;
    target.tvCountNum = null;
    target.tvAllNum = null;
    target.tvAskNum = null;
    target.tvPush = null;
    target.tvShare = null;
  }
}
