/*
 * Attaches and releases ImagesFenYangFragment's list and refresh views. The constructor finds
 * rv_news and srl_news under the given root view and stores them in the fragment's fields. unbind
 * nulls those fields and the target, and it throws IllegalStateException if it is called a second
 * time.
 */
package io.dcloud.H51167406.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class ImagesFenYangFragment_ViewBinding implements Unbinder {
  private ImagesFenYangFragment target;

  @UiThread
  public ImagesFenYangFragment_ViewBinding(ImagesFenYangFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesFenYangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.srlNews = null;
  }
}
