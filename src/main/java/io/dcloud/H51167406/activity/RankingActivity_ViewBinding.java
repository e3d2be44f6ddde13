/*
 * Connects the ranking screen's fields to views in its layout and later clears them. The
 * constructor looks up each view by its id and stores it in the matching RankingActivity field,
 * and unbind() releases those references. ButterKnife.bind on the activity runs the one-argument
 * constructor, so the views must already be inflated by setContentView.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.MyRecyclerView;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means the bindings have already been
   * released.
   */
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
    target.tvPhTime = Utils.findRequiredViewAsType(source, R.id.tv_ph_time, "field 'tvPhTime'", TextView.class);
    target.tvMyd = Utils.findRequiredViewAsType(source, R.id.tv_myd, "field 'tvMyd'", TextView.class);
    target.tvHfl = Utils.findRequiredViewAsType(source, R.id.tv_hfl, "field 'tvHfl'", TextView.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rvSuggestione = Utils.findRequiredViewAsType(source, R.id.rv_suggestione, "field 'rvSuggestione'", MyRecyclerView.class);
    target.llPh = Utils.findRequiredViewAsType(source, R.id.ll_ph, "field 'llPh'", LinearLayout.class);
    target.srlRank = Utils.findRequiredViewAsType(source, R.id.srl_rank, "field 'srlRank'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A second call to unbind() fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.tvPh = null;
    target.tvPhTime = null;
    target.tvMyd = null;
    target.tvHfl = null;
    target.tvZh = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvWeek = null;
    target.tvDay = null;
    target.rvSuggestione = null;
    target.llPh = null;
    target.srlRank = null;
  }
}
