/*
 * Looks up MediaHJActivity's four bound views by id, in the window's decor view or a given root.
 * findRequiredViewAsType fails on a missing or mistyped view. unbind nulls the four fields and
 * throws if called twice.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MediaHJActivity_ViewBinding implements Unbinder {
  private MediaHJActivity target;

  public MediaHJActivity_ViewBinding(MediaHJActivity target) {
    // Delegates to the two-argument form with the decor view, the root that holds the layout set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MediaHJActivity_ViewBinding(MediaHJActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvPeopleQuery = Utils.findRequiredViewAsType(source, R.id.rv_people_query, "field 'rvPeopleQuery'", RecyclerView.class);
    target.srlQuery = Utils.findRequiredViewAsType(source, R.id.srl_query, "field 'srlQuery'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MediaHJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.rvPeopleQuery = null;
    target.srlQuery = null;
  }
}
