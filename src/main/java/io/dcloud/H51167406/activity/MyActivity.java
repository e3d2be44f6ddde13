/*
 * Shows the user's profile page and routes each menu row to its own screen. onCreate inflates the
 * layout, binds views, passes the root layout to setImmersiveStatusBar and then attaches the click
 * listeners. onResume fills the name, intro and avatar from values kept in SpUtil. Most rows read
 * the stored "is_login" flag at click time and open LoginActivity instead when it is false. Three
 * private helpers each build a request from the stored token and user id and send it through
 * finalOkGo.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.CircleImageView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;

import java.util.HashMap;

public class MyActivity extends BaseActivity {

    /**
     * Filled by MyActivity_ViewBinding when ButterKnife.bind(this) runs; the fields are
     * package-private so that class can assign them.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.rl_comments)
    RelativeLayout rlComments;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rlMyCollect;
    @BindView(R.id.rl_my_like)
    RelativeLayout rlMyLike;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.rl_dy)
    RelativeLayout rlDy;
    @BindView(R.id.rl_set)
    RelativeLayout rlSet;
    /**
     * Root layout of the page; onCreate passes it to setImmersiveStatusBar.
     */
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up ids in the
        // inflated layout and throws if any is missing.
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        setImmersiveStatusBar(llMy);

        // Listeners are attached only after bind, because every listener is set on a bound field
        // that is still null before binding.
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a login or profile edit made in a launched
        // activity shows up without recreating it. When not logged in, the name and intro are
        // cleared and the avatar goes back to the default one.
        if(SpUtil.getBoolean("is_login")){
            tvName.setText(SpUtil.getString("real_name"));
            tvInfo.setText(SpUtil.getString("intro"));
            GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), ivHead);
        }else{
            tvName.setText("");
            tvInfo.setText("");
            ivHead.setImageResource(R.mipmap.default_user);
        }
    }

    /**
     * Settings, back and invitation respond without any login check. Every other row checks
     * "is_login" when it is clicked rather than when the listener is set, so a login made
     * elsewhere takes effect at once.
     */
    private void initClick(){
        rlSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, SetupActivity.class, null);
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; the activity that launched it comes back to the front.
                finish();
            }
        });

        llInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, InvitationActivity.class, null);
            }
        });
        // The profile header opens UserInfoActivity when logged in and LoginActivity otherwise;
        // either way, onResume refreshes the header when the user returns.
        llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, UserInfoActivity.class, null);
                }else{
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        // Follow, fans, comments, collect, like, task and subscription rows all repeat the same
        // two-way choice with a different destination. A new gated row should copy this pattern so
        // logged-out users land on LoginActivity.
        llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, MyFollowsActivity.class, null);
                }else{
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, MyFansActivity.class, null);
                }else{
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        rlMyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, MyCollectActivity.class, null);
                }else{
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });

        rlComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, CommentActivity.class, null);
                }else{
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });

        rlMyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, MyLikeActivity.class, null);
                }else{
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        rlTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, TaskCenterActivity.class, null);
                }else{
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        rlDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, SubscribeListActivity.class, null);
                }else{
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
    }
    /**
     * 获取粉丝数
     */
    private void getMyFans() {
        // Sends "userToken" and "userId" from SpUtil. The same two parameters are used by the
        // follow and publish helpers below; only the endpoint and HTTP method differ.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", SpUtil.getString("userToken"));
        params.put("userId", SpUtil.getString("user_id"));

        // The fans count is requested with GET on Constant.URL.Api.fansCount; the request is built
        // by OkBaseUtil from method, URL and parameter map.
        OkBase base = OkBaseUtil.getOkBase("get", Constant.URL.Api.fansCount, params);
        finalOkGo.request(base, new Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean obj) {
            }
        }, false);
    }

    /**
     * 获取关注数
     */
    private void getMyFllow() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", SpUtil.getString("userToken"));
        params.put("userId", SpUtil.getString("user_id"));

        // Same parameters as the fans request, sent with GET to the attention-count endpoint.
        OkBase base = OkBaseUtil.getOkBase("get", Constant.URL.Api.attentionCount, params);
        finalOkGo.request(base, new Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean obj) {
            }
        }, false);
    }

    /**
     * 获取发布数
     */
    private void getMyPubsh() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", SpUtil.getString("userToken"));
        params.put("userId", SpUtil.getString("user_id"));

        // Unlike the two count requests above, this one is sent with POST, to the circles-count
        // endpoint.
        OkBase base = OkBaseUtil.getOkBase("post", Constant.URL.Api.circlesCount, params);
        finalOkGo.request(base, new Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean obj) {
            }
        }, false);
    }



}
