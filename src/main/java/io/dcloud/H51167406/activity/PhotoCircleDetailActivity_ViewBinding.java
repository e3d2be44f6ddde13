/*
 * Binds fifteen views of a PhotoCircleDetailActivity to its fields by resource id, and clears them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under the given root with Utils.findRequiredViewAsType, which fails
 * at once, naming the field, if a view is missing or has another type. After construction, unbind
 * may run only once: it nulls the stored target first, so a second call throws
 * IllegalStateException, and it then drops every view reference.
 */
package io.dcloud.H51167406.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.CircleImageView;
import io.dcloud.sxys.view.CollapsibleTextView;

public class PhotoCircleDetailActivity_ViewBinding implements Unbinder {
  private PhotoCircleDetailActivity target;

  /**
   * The root is the activity's decor view, so this form only finds views once the content view has
   * been set, and each id is searched across the whole window.
   */
  public PhotoCircleDetailActivity_ViewBinding(PhotoCircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCircleDetailActivity_ViewBinding(PhotoCircleDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CollapsibleTextView.class);
    target.tvPushNum = Utils.findRequiredViewAsType(source, R.id.tv_push_num, "field 'tvPushNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", RelativeLayout.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
    target.rvDt = Utils.findRequiredViewAsType(source, R.id.rv_dt, "field 'rvDt'", RecyclerView.class);
    target.rvZp = Utils.findRequiredViewAsType(source, R.id.rv_zp, "field 'rvZp'", RecyclerView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a repeated
    // unbind hits the check below instead of clearing an already released activity again.
    PhotoCircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding none of the bound views after unbind.
    target.tvTitle = null;
    target.llBack = null;
    target.ivBg = null;
    target.llShare = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPushNum = null;
    target.tvFansNum = null;
    target.ivUser = null;
    target.llList = null;
    target.tabType = null;
    target.rvDt = null;
    target.rvZp = null;
    target.rlImg = null;
  }
}
