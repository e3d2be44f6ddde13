/*
 * Shows the detail page of one life-circle post, identified by the "id" intent extra, together
 * with its likes and its comments. onCreate sends the id to the details endpoint; a response with
 * code 1 fills the header, text and image grid or video cover, then starts the like-list and
 * comment-list requests. Liking and commenting post to the server and, on success, reload the
 * matching list, so the screen always shows the server's state rather than a local toggle. The id
 * field is shared by every request, and listImg and commentBean back the two adapters and are
 * swapped out whole on each response.
 */
package io.dcloud.H51167406.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.bean.LifeBean;
import io.dcloud.H51167406.bean.LifeDetailBean;
import io.dcloud.H51167406.bean.LifeDetailCommentBean;
import io.dcloud.H51167406.bean.ZanListBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.CircleImageView;
import io.dcloud.sxys.view.KeyMapDailog;
import io.dcloud.sxys.view.MyRecyclerView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;
import io.dcloud.sxys.view.util.videoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LifeCircleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_dz_num)
    TextView tvDzNum;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_zan_list)
    LinearLayout llZanList;
    @BindView(R.id.rv_comment)
    MyRecyclerView rvComment;
    @BindView(R.id.ll_comment_list)
    LinearLayout llCommentList;
    /**
     * Backs imgAdapter. setData replaces this reference with the server's list, and the image
     * click handler reads the field at click time, so the photo viewer gets the latest list.
     */
    private List<ImgsBean> listImg = new ArrayList<>();
    /**
     * Post id from the intent, sent as circlesId for the detail, like and comment-list requests
     * and as infoId when submitting a comment.
     */
    String id;


    /**
     * Backs adapter_comment and is replaced by each successful getCommentList response, whose size
     * decides whether the comment block is shown.
     */
    private List<LifeBean.commentBean> commentBean=new ArrayList<>();
    private BaseQuickAdapter<LifeBean.commentBean, BaseViewHolder> adapter_comment;
    private BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter;
    /**
     * Kept in a field so the submitComment callbacks can hide its progress indicator and dismiss
     * it; a new dialog is built on each tap of the comment button.
     */
    private KeyMapDailog dailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_circle_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitleTop.setText("详情");
        llBack.setOnClickListener(view -> finish());
        id = getIntent().getStringExtra("id");
        // setData uses imgAdapter, which initAdapter creates on the next line, so this order
        // relies on the detail response being delivered after onCreate returns.
        getDetail(id);
        initAdapter();
        initclick();
    }

    private void initclick() {
        llComment.setOnClickListener(view -> {
            // The comment dialog opens only when the stored "is_login" flag is true; otherwise the
            // tap opens LoginActivity and nothing is sent.
            if (SpUtil.getBoolean("is_login")) {
                dailog = new KeyMapDailog(LifeCircleDetailActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                    @Override
                    public void sendBack(String content) {
                        // The dialog's send callback is the only path into submitComment.
                        submitComment(content);
                    }
                });
                dailog.show(getSupportFragmentManager(), "55");
            } else {
                startActivitys(mContext, LoginActivity.class, null);
            }

        });
    }

    private void initAdapter() {
        imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_life_img, listImg) {
            @Override
            protected void convert(BaseViewHolder helper, ImgsBean item) {
                ImageView iv = helper.getView(R.id.iv_huodong);
                // The image URL is trimmed because surrounding whitespace would otherwise be
                // passed to the loader.
                GlideUtil.intoDefault(mContext, item.getImage().trim(), iv);
                helper.setOnClickListener(R.id.iv_huodong, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The viewer gets the whole image list plus the tapped position, read when
                        // clicked, so it can open at that image and page through the rest.
                        bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) listImg);
                        bundle.putInt("currentPosition", helper.getAdapterPosition());
                        startActivitys(mContext, MyPhotoListActivity.class, bundle);
                    }
                });
            }
        };
        // Images are laid out three per row.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImg.setAdapter(imgAdapter);

        //评论
        adapter_comment = new BaseQuickAdapter<LifeBean.commentBean, BaseViewHolder>(R.layout.item_comment_life, commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, LifeBean.commentBean item) {
                helper.setText(R.id.tv_name, item.getUsername() + ":");
                helper.setText(R.id.tv_content, item.getText());
            }
        };
        rvComment.setHasFixedSize(true);
        // Turning off nested scrolling keeps this list from taking part in nested scroll handling
        // with its parents.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(adapter_comment);
    }


    private void getDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("circlesId", id);
        OkBase request = OkBaseUtil.getOkBase("post", Constant.URL.Api.circlesDetails, map);
        finalOkGo.request(request, new Callback<LifeDetailBean>() {
            @Override
            public void onSuccess(LifeDetailBean response) {
                // Any code other than 1 is dropped silently, and because the like and comment
                // requests are chained here, neither list loads unless the detail call succeeds.
                if (response.getCode() == 1) {
                    setData(response.getData());
                    getZan(id);
                    getCommentList();
                }
            }

            @Override
            public void onFailed(ErrorInfo failInfo) {
                super.onFailed(failInfo);

            }
        }, false);

    }

    /**
     * Binds the post's fields to the header views. Type 1 shows the video frame, type 0 shows the
     * image grid, and any other type hides both; the text view is hidden when the content is
     * empty.
     */
    private void setData(LifeDetailBean.LifedetailData data) {
        //设置内容图片视频 view可见状态
        tvTitle.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        flVideo.setVisibility(data.getType() == 1 ? View.VISIBLE : View.GONE);
        rvImg.setVisibility(data.getType() == 0 ? View.VISIBLE : View.GONE);
        GlideUtil.intoDefault(mContext, data.getCirclesIcon(), ivHead);
        tvTitle.setText(data.getContent());
        tvName.setText(data.getCirclesUsername());
        tvTime.setText(data.getBeforeDate());
        tvTag.setText(data.getCirclesBio());
        // Storage permission is requested only when a video URL is present, and the cover image is
        // loaded only if it is granted; on denial the cover stays empty.
        if (!TextUtils.isEmpty(data.getVideoUrl())) {
            AndPermission.with(mContext)
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            playVideo(data.getVideoUrl(), video);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            //权限被拒绝
                        }
                    })
                    .start();
        }
        // The video URL is passed under key "url", which LifeVideoPlayActivity reads to start
        // playback.
        flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getVideoUrl());
                startActivitys(mContext, LifeVideoPlayActivity.class, bundle);
            }
        });
        // Both the field and the adapter's data are replaced, so the click handler and the grid
        // see the same list.
        listImg = data.getImgUrls();
        imgAdapter.setNewData(listImg);
    }

    /**
     * 获取点赞
     *
     * @param s
     */
    private void getZan(String s) {
        // Requests the names of users who liked this post and whether the current user has liked
        // it; setZantext renders the result.
        HashMap<String, Object> map = new HashMap<>();
        map.put("circlesId", s);
        OkBase request = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseCirclesList, map);
        finalOkGo.request(request, new Callback<ZanListBean>() {
            @Override
            public void onSuccess(ZanListBean response) {
                if (response.getCode() == 1) {
                    setZantext(response.getData());
                }
            }

            @Override
            public void onFailed(ErrorInfo failInfo) {
                super.onFailed(failInfo);

            }
        }, false);

    }

    /**
     * 加载视频图片
     *
     * @param videoPath
     * @param iv
     */
    private void playVideo(String videoPath, ImageView iv) {
        // Despite its name, this method only loads a still image: videoUtil hands back an image
        // file for the video, which is shown in iv via a file Uri.
        videoUtil.getImageForVideo(videoPath, new videoUtil.OnLoadVideoImageListener() {

            @Override
            public void onLoadImage(File file) {
                Uri fileUri = Uri.fromFile(file);
                iv.setImageURI(fileUri);
            }
        });
    }

    /**
     * Renders the like state. The like-list row is hidden when no names come back, and the names
     * are joined with a full-width comma, so ["A", "B", "C"] becomes "A，B，C". The icon and label
     * switch on isPraiscCheck.
     */
    private void setZantext(LifeBean.VoteMarksBean data) {
        StringBuffer stringBuffer = new StringBuffer();
        llZanList.setVisibility(data.getPraiseData().size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < data.getPraiseData().size(); i++) {
            String name = data.getPraiseData().get(i);
            if (i == 0) {
                stringBuffer.append(name);
            } else {
                stringBuffer.append("，" + name);
            }
        }
        ivZan.setImageResource(data.isPraiscCheck() ? R.mipmap.collect : R.mipmap.life_dz);
        tvDzNum.setText(data.isPraiscCheck()?"取消":"赞");
        tvZan.setText(stringBuffer.toString());
        // The listener captures this response's data, so a tap sends "N" if the user already liked
        // the post and "Y" otherwise; each getZan refresh installs a new listener with the updated
        // state.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setZan(data.isPraiscCheck() ? "N" : "Y");
            }
        });
    }

    /**
     * 提交评论
     *
     * @param comment
     */
    private void submitComment(String comment) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", id);
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", comment);
        // The comment type is sent as the fixed string "1".
        map.put("type", "1");
        OkBase request = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(request, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The success path does not check the response code: the dialog closes and the
                // comment list reloads for any response delivered here.
                dailog.hideProgressdialog();
                dailog.dismiss();
                getCommentList();
            }

            @Override
            public void onFailed(ErrorInfo failInfo) {
                super.onFailed(failInfo);
                // On failure only the progress indicator is hidden; the dialog stays open so the
                // comment can be sent again.
                dailog.hideProgressdialog();
            }
        }, false);

    }

    /**
     * 获取评论
     */
    private void getCommentList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("circlesId", id);
        OkBase request = OkBaseUtil.getOkBase("post", Constant.URL.Api.commentCirlesList, map);
        finalOkGo.request(request, new Callback<LifeDetailCommentBean>() {
            @Override
            public void onSuccess(LifeDetailCommentBean response) {
                if (response.getCode() == 1) {
                    // The list reference is replaced rather than filled in place, so commentBean
                    // and the adapter keep pointing at the same list.
                    commentBean=response.getList();
                    adapter_comment.setNewData(commentBean);
                    llCommentList.setVisibility(commentBean.size()>0?View.VISIBLE:View.GONE);
                }
            }
        }, false);

    }

    /**
     * 点赞或取消点赞
     *
     * @param s Y 点赞，N 取消
     */
    private void setZan(String s) {
        // Sends "Y" to like or "N" to unlike, then on code 1 re-runs getZan so the icon, label,
        // name list and click listener reflect the server's new state.
        HashMap<String, Object> map = new HashMap<>();
        map.put("circlesId", id);
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("oper", s);
        OkBase request = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseCirclesSave, map);
        finalOkGo.request(request, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getCode() == 1) {
                    getZan(id);
                }
            }

            @Override
            public void onFailed(ErrorInfo failInfo) {
                super.onFailed(failInfo);

            }
        }, false);

    }


}
