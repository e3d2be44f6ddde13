/*
 * Binds CityLIfeDetailActivity's seven view fields, from the title and back button to the image
 * grid, to views found by id, and nulls them again on unbind. The one-argument constructor
 * searches the activity's window decor view, and the two-argument one searches any root it is
 * given. findRequiredViewAsType fails with a message naming the field when a view is missing or
 * has the wrong type, so the layout must contain every listed id with the matching view class.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class CityLIfeDetailActivity_ViewBinding implements Unbinder {
  private CityLIfeDetailActivity target;

  @UiThread
  public CityLIfeDetailActivity_ViewBinding(CityLIfeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityLIfeDetailActivity_ViewBinding(CityLIfeDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityLIfeDetailActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so any later call throws
    // before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.tvPhone = null;
    target.tvDetailTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.rvImg = null;
  }
}
