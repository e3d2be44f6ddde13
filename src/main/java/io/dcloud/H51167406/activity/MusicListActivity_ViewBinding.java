/*
 * Binds the music screen's views to MusicListActivity's fields and releases them again. The
 * constructor looks up each view by id in a source hierarchy, checks its class and stores it in
 * the matching activity field. unbind() sets every one of those fields back to null. The binder
 * must be built after the activity's layout is inflated. unbind() may run only once.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.lrcview.LrcView;

public class MusicListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the activity's fields; it is set to null once unbinding starts,
   * which is how a repeated call is detected.
   */
  private MusicListActivity target;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target) {
    // The window's decor view is the root of the whole window, so every id in the content layout
    // can be found below it; setContentView must already have run, or each lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws IllegalStateException if the id is absent or the view has
    // another class, and the quoted field name goes into that message. A single missing view
    // therefore fails the whole binding, not just that one field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.musicBgImgv = Utils.findRequiredViewAsType(source, R.id.music_bg_imgv, "field 'musicBgImgv'", ImageView.class);
    target.musicTitleTv = Utils.findRequiredViewAsType(source, R.id.music_title_tv, "field 'musicTitleTv'", TextView.class);
    target.musicArtistTv = Utils.findRequiredViewAsType(source, R.id.music_artist_tv, "field 'musicArtistTv'", TextView.class);
    target.musicRelativelayout = Utils.findRequiredViewAsType(source, R.id.music_relativelayout, "field 'musicRelativelayout'", RelativeLayout.class);
    target.musicDiscImagv = Utils.findRequiredViewAsType(source, R.id.music_disc_imagv, "field 'musicDiscImagv'", ImageView.class);
    target.musicNeedleImag = Utils.findRequiredViewAsType(source, R.id.music_needle_imag, "field 'musicNeedleImag'", ImageView.class);
    // LrcView comes from a separate view package, so the class check here is against that custom
    // type, not a framework widget.
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrcView'", LrcView.class);
    target.musicCurrentTv = Utils.findRequiredViewAsType(source, R.id.music_current_tv, "field 'musicCurrentTv'", TextView.class);
    target.musicSeekbar = Utils.findRequiredViewAsType(source, R.id.music_seekbar, "field 'musicSeekbar'", SeekBar.class);
    target.musicTotalTv = Utils.findRequiredViewAsType(source, R.id.music_total_tv, "field 'musicTotalTv'", TextView.class);
    target.musicPlayBtnLoopImg = Utils.findRequiredViewAsType(source, R.id.music_play_btn_loop_img, "field 'musicPlayBtnLoopImg'", ImageView.class);
    target.musicPrevImgv = Utils.findRequiredViewAsType(source, R.id.music_prev_imgv, "field 'musicPrevImgv'", ImageView.class);
    target.musicPauseImgv = Utils.findRequiredViewAsType(source, R.id.music_pause_imgv, "field 'musicPauseImgv'", ImageView.class);
    target.musicNextImgv = Utils.findRequiredViewAsType(source, R.id.music_next_imgv, "field 'musicNextImgv'", ImageView.class);
    target.llplay = Utils.findRequiredViewAsType(source, R.id.llplay, "field 'llplay'", LinearLayout.class);
    target.musicPlayBtnList = Utils.findRequiredViewAsType(source, R.id.music_play_btn_list, "field 'musicPlayBtnList'", ImageView.class);
    target.llMusicListBtn = Utils.findRequiredViewAsType(source, R.id.ll_music_list_btn, "field 'llMusicListBtn'", LinearLayout.class);
    target.musicLinlayout = Utils.findRequiredViewAsType(source, R.id.music_linlayout, "field 'musicLinlayout'", LinearLayout.class);
    target.rlMusic = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    // The class check uses the support-library RecyclerView, so the layout must use that same
    // class for this id, not another list view.
    target.rlMusicList = Utils.findRequiredViewAsType(source, R.id.rl_music_list, "field 'rlMusicList'", RecyclerView.class);
    target.srlMusic = Utils.findRequiredViewAsType(source, R.id.srl_music, "field 'srlMusic'", SwipeRefreshLayout.class);
    target.llMusicList = Utils.findRequiredViewAsType(source, R.id.ll_music_list, "field 'llMusicList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // second unbind() finds null and throws instead of clearing twice.
    MusicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so none of them can be
    // reached through the activity after unbind().
    target.tvTitle = null;
    target.llBack = null;
    target.musicBgImgv = null;
    target.musicTitleTv = null;
    target.musicArtistTv = null;
    target.musicRelativelayout = null;
    target.musicDiscImagv = null;
    target.musicNeedleImag = null;
    target.lrcView = null;
    target.musicCurrentTv = null;
    target.musicSeekbar = null;
    target.musicTotalTv = null;
    target.musicPlayBtnLoopImg = null;
    target.musicPrevImgv = null;
    target.musicPauseImgv = null;
    target.musicNextImgv = null;
    target.llplay = null;
    target.musicPlayBtnList = null;
    target.llMusicListBtn = null;
    target.musicLinlayout = null;
    target.rlMusic = null;
    target.llDown = null;
    target.rlMusicList = null;
    target.srlMusic = null;
    target.llMusicList = null;
  }
}
