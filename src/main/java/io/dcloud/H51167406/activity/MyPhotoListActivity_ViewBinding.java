/*
 * ButterKnife binding for the photo pager screen. The constructor finds each view by id in
 * `source`, which defaults to the window's decor view, and assigns it to the activity field.
 * `findRequiredViewAsType` throws if an id is missing or has the wrong type. `unbind` clears those
 * fields once.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.PhotoViewPager;

public class MyPhotoListActivity_ViewBinding implements Unbinder {
  private MyPhotoListActivity target;

  public MyPhotoListActivity_ViewBinding(MyPhotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPhotoListActivity_ViewBinding(MyPhotoListActivity target, View source) {
    this.target = target;

    target.imgViewPage = Utils.findRequiredViewAsType(source, R.id.img_view_page, "field 'imgViewPage'", PhotoViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPhotoListActivity target = this.target;
    // A second unbind finds `target` already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewPage = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivSave = null;
    target.llSave = null;
  }
}
