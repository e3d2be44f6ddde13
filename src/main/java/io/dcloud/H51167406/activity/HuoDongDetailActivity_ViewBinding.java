/*
 * Fills HuoDongDetailActivity's sixteen view fields from a root view and clears them on unbind.
 * The one-argument constructor passes the window's decor view to the two-argument one, which does
 * the lookups. Each lookup requires a view with the given id and type, and the quoted field name
 * labels any failure. Note that tvTitle is bound to R.id.tv_title and later receives the activity
 * theme, while tvTitleTop holds the fixed page header.
 */
package io.dcloud.H51167406.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class HuoDongDetailActivity_ViewBinding implements Unbinder {
  private HuoDongDetailActivity target;

  @UiThread
  public HuoDongDetailActivity_ViewBinding(HuoDongDetailActivity target) {
    // The decor view covers the whole window, so ids from the content layout resolve against it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongDetailActivity_ViewBinding(HuoDongDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    // tvOk is the sign-up button that setData turns on or off and whose tap calls reportData.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // ivHuodong is the only image field; it keeps its layout content unless setData gets an image
    // URL.
    target.ivHuodong = Utils.findRequiredViewAsType(source, R.id.iv_huodong, "field 'ivHuodong'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongDetailActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set here is set to null again, so the activity holds no views once unbind
    // returns.
    target.tvTitle = null;
    target.llBack = null;
    target.tvTitleTop = null;
    target.tvOk = null;
    target.tvData = null;
    target.tvCall = null;
    target.tvAdress = null;
    target.tvGroup = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvTheme = null;
    target.tvContent = null;
    target.tvApplyNum = null;
    target.tvTotalNum = null;
    target.tvType = null;
    target.ivHuodong = null;
  }
}
