/*
 * Drives the user profile screen. After ButterKnife fills the view fields, onCreateView wires the
 * click handlers, and onResume refreshes the header each time the fragment comes back to the
 * foreground. Login state is the preference flag is_login, read through SpUtil. Most entries open
 * their page when the flag is true and LoginActivity when it is false, while the fans entry only
 * shows a toast. When logged in, onResume shows the stored name, intro and avatar and starts two
 * GET requests whose callbacks write the follow and publish counts; when logged out, it resets the
 * header to placeholder text and zeros.
 */
package io.dcloud.H51167406.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.CommentActivity;
import io.dcloud.H51167406.activity.LoginActivity;
import io.dcloud.H51167406.activity.MyCollectActivity;
import io.dcloud.H51167406.activity.MyFollowsActivity;
import io.dcloud.H51167406.activity.MyLikeActivity;
import io.dcloud.H51167406.activity.MyMessageActivity;
import io.dcloud.H51167406.activity.MyPushActivity;
import io.dcloud.H51167406.activity.SetupActivity;
import io.dcloud.H51167406.activity.SubscribeListActivity;
import io.dcloud.H51167406.activity.TaskCenterActivity2;
import io.dcloud.H51167406.activity.UserInfoActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.MyFollowBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.CircleImageView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.HashMap;

public class MyFragment extends BaseFragment {

  /**
   * Every view field is assigned by MyFragment_ViewBinding during ButterKnife.bind and nulled by
   * its unbind, so none can be used outside that window.
   */
  LinearLayout llBack;
  TextView tvTitle;
   CircleImageView ivHead;
  TextView tvName;
  TextView tvInfo;
  /**
   * The publish and follow counts are written by the network callbacks below, or set to "0" when
   * logged out.
   */
  TextView tvPushNum;
  TextView tvFollowNum;
  TextView tvFansNum;
  RelativeLayout rlSet;
  LinearLayout llUser;
  LinearLayout llPush;
  LinearLayout llFollow;
  LinearLayout llFans;
  RelativeLayout rlMyCollect;
  RelativeLayout rlComments;

  RelativeLayout rlMyLike;

  RelativeLayout rlMsg;
  RelativeLayout rlTask;
  RelativeLayout rlDy;
 LinearLayout llMore;
  LinearLayout llMy;
  /**
   * Android recreates fragments through a public no-argument constructor, so any state must come
   * through arguments rather than constructor parameters.
   */
  public MyFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_my, container, false);
    // Must come before initClick, which dereferences the bound layout fields.
    ButterKnife.bind(this, view);
    initClick();

    return  view;
  }

  /**
   * Each handler reads is_login when it is clicked rather than when it is wired, so a login made
   * later takes effect without rewiring.
   */
  private void initClick() {
    rlSet.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // For example, with is_login false, tapping settings opens LoginActivity instead of
        // SetupActivity.
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, SetupActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });
    llUser.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, UserInfoActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });
    llPush.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, MyPushActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });
    llFollow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, MyFollowsActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });
    llFans.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Not gated by login; it shows the same toast in either state.
        FToast.show(mContext, "暂未开通");
      }
    });
    rlMyCollect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, MyCollectActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });
    rlComments.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, CommentActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });

    rlMyLike.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, MyLikeActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });

    rlTask.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, TaskCenterActivity2.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });
    rlDy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, SubscribeListActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });
    rlMsg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SpUtil.getBoolean("is_login")) {
          startActivitys(mContext, MyMessageActivity.class, null);
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
      }
    });
  }

  @Override
  protected void lazyLoadData() {

  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on first display and again on each return, so coming back from LoginActivity after a
    // login fills the header with the stored profile.
    if (SpUtil.getBoolean("is_login")) {
      // The name, intro and avatar come from the preference keys real_name, intro and headImg, not
      // from a request.
      tvName.setText(SpUtil.getString("real_name"));
      tvInfo.setText("简介："+SpUtil.getString("intro"));
      GlideUtil.intoHeadImg(mContext,SpUtil.getString("headImg"),ivHead);
      // The two requests are independent and can complete in either order; each writes only its
      // own count view.
      getFollowData();
      getPushData();
    } else {
      // The logged-out state restores the placeholder texts, the default avatar and zero counts,
      // overwriting whatever an earlier logged-in pass showed.
      tvName.setText("登录/注册");
      tvInfo.setText("简介：什么也没有");
      ivHead.setImageResource(R.mipmap.default_user);
      tvFollowNum.setText("0");
      tvPushNum.setText("0");
    }
  }

  /**
   * 获取关注个数
   */
  private void getFollowData() {
    // No parameters are put in this map.
    HashMap<String, Object> dataMap = new HashMap<>();
    OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionCount, dataMap);
    finalOkGo.request(request, new Callback<MyFollowBean>() {
      @Override
      public void onSuccess(MyFollowBean myFollowBean) {
        // A code of 1 means success and shows the count; any other code shows the server's msg as
        // a toast and leaves the count unchanged.
        if (myFollowBean.getCode() == 1) {
          tvFollowNum.setText(myFollowBean.getData().getCountNum());
        } else {
          FToast.show(mContext, myFollowBean.getMsg());
        }
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        // Falls back to the Callback base handling; the follow count keeps its previous text.
        super.onFailed(errorInfo);
      }
    }, false);

  }

  /**
   * 获取发布个数
   */
  private void getPushData() {
    HashMap<String, Object> dataMap = new HashMap<>();
    // Unlike the follow request, this one sends countType set to "1".
    dataMap.put("countType", "1");
    OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.circlesCount, dataMap);
    finalOkGo.request(request, new Callback<MyFollowBean>() {
      @Override
      public void onSuccess(MyFollowBean myFollowBean) {
        if (myFollowBean.getCode() == 1) {
          // Success writes the count to tvPushNum; any other code shows the msg as a toast
          // instead.
          tvPushNum.setText(myFollowBean.getData().getCountNum());
        } else {
          FToast.show(mContext, myFollowBean.getMsg());
        }
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        // Falls back to the Callback base handling; the publish count keeps its previous text.
        super.onFailed(errorInfo);
      }
    }, false);

  }

}
