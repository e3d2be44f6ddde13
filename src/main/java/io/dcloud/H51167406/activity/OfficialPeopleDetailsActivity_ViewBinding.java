/*
 * Holds ButterKnife's view binding for OfficialPeopleDetailsActivity. The constructor looks up
 * each view by id and writes it into the activity's fields. unbind later clears those fields, and
 * it can run only once.
 */
package io.dcloud.H51167406.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class OfficialPeopleDetailsActivity_ViewBinding implements Unbinder {
  private OfficialPeopleDetailsActivity target;

  /**
   * This constructor uses the window's decor view as the search root, so it must run after
   * setContentView has installed the layout.
   */
  public OfficialPeopleDetailsActivity_ViewBinding(OfficialPeopleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficialPeopleDetailsActivity_ViewBinding(OfficialPeopleDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // quoted field text names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvPersonalProfile = Utils.findRequiredViewAsType(source, R.id.tv_personal_profile, "field 'tvPersonalProfile'", TextView.class);
    target.tvResponsibilities = Utils.findRequiredViewAsType(source, R.id.tv_responsibilities, "field 'tvResponsibilities'", TextView.class);
    target.tvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'tvResume'", TextView.class);
    target.svInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'svInfo'", ScrollView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfficialPeopleDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.ivPhoto = null;
    target.tvPosition = null;
    target.tvInfo = null;
    target.tvNews = null;
    target.tvPersonalProfile = null;
    target.tvResponsibilities = null;
    target.tvResume = null;
    target.svInfo = null;
    target.llNews = null;
    target.tvTitle = null;
    target.llBack = null;
    target.rvNews = null;
    target.srlNews = null;
  }
}
