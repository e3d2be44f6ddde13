/*
 * Fills MainActivity's sixteen @BindView fields by id and clears them again. The one-argument
 * constructor searches the activity window's decor view; the two-argument one searches any given
 * root. Each lookup uses ButterKnife's findRequiredViewAsType, so a missing id or a view of
 * another type fails at bind time with the field named in the error, instead of leaving a null
 * field. unbind nulls every field so the activity holds no view references afterwards.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so the ids of the layout set with setContentView are
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.llTab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab_3, "field 'llTab3'", LinearLayout.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'ivTab4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.llTab4 = Utils.findRequiredViewAsType(source, R.id.ll_tab_4, "field 'llTab4'", LinearLayout.class);
    target.ivTab5 = Utils.findRequiredViewAsType(source, R.id.iv_tab5, "field 'ivTab5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.llTab5 = Utils.findRequiredViewAsType(source, R.id.ll_tab_5, "field 'llTab5'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTab1 = null;
    target.tv1 = null;
    target.llTab1 = null;
    target.ivTab2 = null;
    target.tv2 = null;
    target.llTab2 = null;
    target.ivTab3 = null;
    target.tv3 = null;
    target.llTab3 = null;
    target.ivTab4 = null;
    target.tv4 = null;
    target.llTab4 = null;
    target.ivTab5 = null;
    target.tv5 = null;
    target.llTab5 = null;
    target.llMain = null;
  }
}
