/*
 * Assigns the RecyclerView with id rv_net_media to the fragment's rvNetMedia field on binding.
 * unbind clears it along with the stored fragment, and throws if the binding was already cleared.
 */
package io.dcloud.H51167406.fragment.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class NetMediaFragment_ViewBinding implements Unbinder {
  private NetMediaFragment target;

  public NetMediaFragment_ViewBinding(NetMediaFragment target, View source) {
    this.target = target;

    target.rvNetMedia = Utils.findRequiredViewAsType(source, R.id.rv_net_media, "field 'rvNetMedia'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NetMediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNetMedia = null;
  }
}
