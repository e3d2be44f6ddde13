/*
 * Looks up the six views that SubDetailActivity marks with @BindView and assigns them to its
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * activity's whole window, while the two-argument one searches a given root view. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time and names the field.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class SubDetailActivity_ViewBinding implements Unbinder {
  private SubDetailActivity target;

  @UiThread
  public SubDetailActivity_ViewBinding(SubDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubDetailActivity_ViewBinding(SubDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvSubDetail = Utils.findRequiredViewAsType(source, R.id.rv_sub_detail, "field 'rvSubDetail'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.srlSubDetail = Utils.findRequiredViewAsType(source, R.id.srl_sub_detail, "field 'srlSubDetail'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubDetailActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.tvTitle = null;
    target.llBack = null;
    target.rvSubDetail = null;
    target.llShare = null;
    target.llSearch = null;
    target.srlSubDetail = null;
  }
}
