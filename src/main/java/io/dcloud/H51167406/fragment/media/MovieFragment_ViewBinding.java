/*
 * Assigns the single RecyclerView of a MovieFragment layout to rvMovie on binding and sets it back
 * to null on unbind. A second unbind throws.
 */
package io.dcloud.H51167406.fragment.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MovieFragment_ViewBinding implements Unbinder {
  private MovieFragment target;

  public MovieFragment_ViewBinding(MovieFragment target, View source) {
    this.target = target;

    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rvMovie'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMovie = null;
  }
}
