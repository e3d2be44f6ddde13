/*
 * ButterKnife binding for HomeFragment. The constructor finds each required view by id in the
 * given root, casts it to its field's type and assigns it to the fragment, and unbind nulls the
 * same fields. findRequiredViewAsType throws when an id is absent or the view has the wrong type,
 * so the layout passed in must contain every id listed here. unbind drops the target reference
 * first, so a second unbind throws IllegalStateException instead of clearing the fields again.
 */
package io.dcloud.H51167406.fragment.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.superluo.textbannerlibrary.TextBannerView;

import io.dcloud.H51167406.R;
import io.dcloud.sxys.view.MyRecyclerView;
import io.dcloud.sxys.view.paging.MyPageIndicator;
import io.dcloud.sxys.view.paging.MyPageIndicatorXZ;
import io.dcloud.sxys.view.paging.PageGridView;
import io.dcloud.sxys.view.paging.PageGridView_XZ;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error message when the lookup fails.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", RollPagerView.class);
    target.llGg = Utils.findRequiredViewAsType(source, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    // Several fields use the app's own view classes. The cast goes to those exact classes, so
    // changing a view's class in the layout also needs a matching field type.
    target.pagingGridView2 = Utils.findRequiredViewAsType(source, R.id.pagingGridView2, "field 'pagingGridView2'", PageGridView.class);
    target.pageindicator = Utils.findRequiredViewAsType(source, R.id.pageindicator, "field 'pageindicator'", MyPageIndicator.class);
    target.rvZt = Utils.findRequiredViewAsType(source, R.id.rv_zt, "field 'rvZt'", MyRecyclerView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", MyRecyclerView.class);
    target.rvTtsyNews = Utils.findRequiredViewAsType(source, R.id.rv_ttsy_news, "field 'rvTtsyNews'", MyRecyclerView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvMoreNew = Utils.findRequiredViewAsType(source, R.id.tv_more_new, "field 'tvMoreNew'", TextView.class);
    target.tvTtsyMore = Utils.findRequiredViewAsType(source, R.id.tv_more_ttsy, "field 'tvTtsyMore'", TextView.class);
    target.rvHomeNews = Utils.findRequiredViewAsType(source, R.id.rv_home_news, "field 'rvHomeNews'", MyRecyclerView.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", RollPagerView.class);
    target.tvMoreDt = Utils.findRequiredViewAsType(source, R.id.tv_more_dt, "field 'tvMoreDt'", TextView.class);
    target.rvSq = Utils.findRequiredViewAsType(source, R.id.rv_sq, "field 'rvSq'", MyRecyclerView.class);
    target.tvMoreXw = Utils.findRequiredViewAsType(source, R.id.tv_more_xw, "field 'tvMoreXw'", TextView.class);
    target.ivXw = Utils.findRequiredViewAsType(source, R.id.iv_xw, "field 'ivXw'", ImageView.class);
    target.tvXwTitle = Utils.findRequiredViewAsType(source, R.id.tv_xw_title, "field 'tvXwTitle'", TextView.class);
    target.llXw = Utils.findRequiredViewAsType(source, R.id.ll_xw, "field 'llXw'", LinearLayout.class);
    target.rvZt2 = Utils.findRequiredViewAsType(source, R.id.rv_zt2, "field 'rvZt2'", MyRecyclerView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    target.tvMoreXz = Utils.findRequiredViewAsType(source, R.id.tv_more_xz, "field 'tvMoreXz'", TextView.class);
    target.pagingGridViewXz = Utils.findRequiredViewAsType(source, R.id.pagingGridView_xz, "field 'pagingGridViewXz'", PageGridView_XZ.class);
    target.pageindicatorXz = Utils.findRequiredViewAsType(source, R.id.pageindicator_xz, "field 'pageindicatorXz'", MyPageIndicatorXZ.class);
    target.tvMorePk = Utils.findRequiredViewAsType(source, R.id.tv_more_pk, "field 'tvMorePk'", TextView.class);
    target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_pk, "field 'ivPk'", ImageView.class);
    target.tvPkTitle = Utils.findRequiredViewAsType(source, R.id.tv_pk_title, "field 'tvPkTitle'", TextView.class);
    target.tvPkDate = Utils.findRequiredViewAsType(source, R.id.tv_pk_date, "field 'tvPkDate'", TextView.class);
    target.llPK = Utils.findRequiredViewAsType(source, R.id.ll_PK, "field 'llPK'", LinearLayout.class);
    target.nsScrollview = Utils.findRequiredViewAsType(source, R.id.ns_scrollview, "field 'nsScrollview'", NestedScrollView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added above needs a matching line
    // here, or the fragment keeps that view after unbind.
    target.vpHome = null;
    target.llGg = null;
    target.tvBanner = null;
    target.pagingGridView2 = null;
    target.pageindicator = null;
    target.rvZt = null;
    target.rvAd = null;
    target.rvTtsyNews = null;
    target.tvNew = null;
    target.tvMoreNew = null;
    target.tvTtsyMore = null;
    target.rvHomeNews = null;
    target.vpAd = null;
    target.tvMoreDt = null;
    target.rvSq = null;
    target.tvMoreXw = null;
    target.ivXw = null;
    target.tvXwTitle = null;
    target.llXw = null;
    target.rvZt2 = null;
    target.tvXz = null;
    target.tvMoreXz = null;
    target.pagingGridViewXz = null;
    target.pageindicatorXz = null;
    target.tvMorePk = null;
    target.ivPk = null;
    target.tvPkTitle = null;
    target.tvPkDate = null;
    target.llPK = null;
    target.nsScrollview = null;
    target.srlHome = null;
  }
}
