/*
 * Binds PKRuleActivity's six views by id: the title, back button, the rule content, date and
 * rule-text labels, and llSet. The constructor must run before PKRuleActivity uses these fields,
 * and unbind nulls all six and throws if called a second time.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class PKRuleActivity_ViewBinding implements Unbinder {
  private PKRuleActivity target;

  public PKRuleActivity_ViewBinding(PKRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PKRuleActivity_ViewBinding(PKRuleActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PKRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.tvRuleContent = null;
    target.tvDate = null;
    target.tvFs = null;
    target.llSet = null;
  }
}
