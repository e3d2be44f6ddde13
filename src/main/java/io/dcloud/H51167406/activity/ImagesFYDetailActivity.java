/*
 * Shows one image article, chosen by the "infoId" intent extra, and lets a logged-in user comment
 * on it, reply to comments and share it. onCreate wires the click handlers and the comment
 * adapter, then getData requests the article. A successful response goes to initDate, which stores
 * the id in contentId and the data in newsData, fills the header views and calls getCommentList.
 * Every comment request sends contentId as infoId, so posting and listing depend on the article
 * having loaded. Posting a top-level comment reloads the whole list, while posting a reply only
 * shows a toast.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.CommentListBean;
import io.dcloud.H51167406.bean.NewBean;
import io.dcloud.H51167406.bean.NewsDetail;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.KeyMapDailog;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.ShareUtils;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImagesFYDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields below are filled by ImagesFYDetailActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and are set back to null by its unbind.
     */
    TextView tvTitle;
    LinearLayout llBack;
    LinearLayout llMore;
    ImageView ivImg;
    TextView tvDetailTitle;
    TextView tvSource;
    TextView tvDate;
    TextView tvComment;
    RecyclerView rvComment;
    NestedScrollView sl;
    TextView tvSubmit;
    ImageView ivShare;
    LinearLayout llShare;


    private int pageNumber = 1;
    private int pageNoNum = 1;
    /**
     * Nothing in this class changes this value, so every comment-list request asks for page 1.
     */
    private int pageNoNumComment = 1;
    private List<NewBean> contentBean = new ArrayList<>();
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    /**
     * Stays null until initDate runs after the article response arrives.
     */
    private String contentId;
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
    /**
     * Kept in a field so the success callback in submitComment can hide and dismiss it. A new
     * dialog replaces it on each tap of the submit button.
     */
    private KeyMapDailog dailog;
    private KeyMapDailog replyDialog;
    /**
     * Set by initDate and handed to the share dialog; it is null until the article response
     * arrives.
     */
    private NewsDetail.NewsData newsData;
    private boolean isLike = false;
    private boolean isCollection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yxfy_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initOnclick();
        // The adapter must exist before any response calls setNewData on it, so it is built before
        // getData starts the first request.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // Binds one comment row and gives its reply button a listener that opens submitReply for
        // that row's comment.
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_item, commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_content, item.getText());
                try {
                    // Values containing 小时 are shown unchanged. Any other value is cut to
                    // characters 5 to 9, so a "yyyy-MM-dd hh:mm" value shows as "MM-dd".
                    if (item.getCreationDate().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getCreationDate());
                    } else {
                        helper.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, (ImageView) helper.getView(R.id.iv_headSrc));
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitReply(item);
                    }
                });
            }
        };
        // Nested scrolling is off, so the list moves with the surrounding NestedScrollView sl
        // rather than scrolling on its own.
        rvComment.setHasFixedSize(true);
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(adapter_comment);

    }

    private void initOnclick() {
        // Only these five views get this listener. The view bindings register no clicks.
        llMore.setVisibility(View.GONE);
        llBack.setOnClickListener(this);
        findViewById(R.id.ll_comments).setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        llShare.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_comments:
                // Scrolls sl to tvComment's bottom edge, which brings the comment list up into
                // view.
                sl.scrollTo(0, tvComment.getBottom());
                break;
            case R.id.ll_share:
                // Share and submit both check the stored "is_login" flag. Without it, they open
                // LoginActivity instead.
                if (SpUtil.getBoolean("is_login")) {
                    ShareUtils.showYXFYImgShare(mContext, finalOkGo, newsData);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            case R.id.tv_submit:
                if (SpUtil.getBoolean("is_login")) {
                    // Each tap builds a new dialog. Its sendBack passes the typed text to
                    // submitComment.
                    dailog = new KeyMapDailog(this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String content) {
                            submitComment(content);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
        }
    }

    /**
     * 发表评论
     */
    private void submitComment(String content) {
        // Sends type "0" and no parentId, which marks a top-level comment. submitReply sends
        // parentId and no type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", SpUtil.getString("userToken"));
        params.put("userId", SpUtil.getString("user_id"));
        params.put("infoId", contentId);
        params.put("ip", Utils.getIPAddress(mContext));
        params.put("text", content);
        params.put("type", "0");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean json) {
                // On success, the dialog is closed and the list is fetched again so the new
                // comment can appear.
                dailog.hideProgressdialog();
                dailog.dismiss();
                getCommentList();
            }
        }, false);
    }

    /**
     * Asks for a single page of size Integer.MAX_VALUE and replaces the shown list with the
     * response. A response with a code other than 1 leaves the current list unchanged.
     */
    private void getCommentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("infoId", contentId);
        params.put("text", "");
        params.put("parentId", "");
        params.put("pageNoNum", pageNoNumComment);
        params.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, params);
        finalOkGo.request(okBase, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean json) {
                if (json.getCode() == 1) {
                    // The field is reassigned to the response list, so after setNewData the
                    // adapter and commentBean hold the same list.
                    commentBean = json.getList();
                    adapter_comment.setNewData(commentBean);
                }
            }
        }, false);
    }

    /**
     * 回复消息
     */
    private void submitReply(CommentListBean.ListBean commentListBean) {
        // The dialog's callback captures the clicked comment, and its id is sent as parentId.
        replyDialog = new KeyMapDailog(this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String content) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("userToken", SpUtil.getString("userToken"));
                params.put("userId", SpUtil.getString("user_id"));
                params.put("infoId", contentId);
                params.put("ip", Utils.getIPAddress(mContext));
                params.put("text", content);
                params.put("parentId", commentListBean.getId());
                OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, params);
                finalOkGo.request(okBase, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean json) {
                        // A successful reply does not reload the list. It only closes the dialog
                        // and shows a toast.
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                        FToast.show(mContext, "发布成功，请等待管理员审核！");
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        }
    }

    /**
     * Entry point after the article loads. The numeric id is turned into a string, and that string
     * becomes contentId for all later comment requests.
     */
    private void initDate(NewsDetail.NewsData data) {
        contentId = data.getId() + "";
        newsData = data;
        GlideUtil.intoDefault(mContext, data.getSmallImage(), ivImg, data.getId() + "");
        tvDetailTitle.setText(data.getTitle());
        tvSource.setText("浏览" + data.getViews());
        tvDate.setText(data.getPublishDate());
        // The comment list is first fetched here, the earliest point at which contentId is set.
        getCommentList();
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Tapping the image opens MyBigphotoActivity with the same small-image URL under
                // the "img" key.
                bundle.putString("img", data.getSmallImage());
                startActivitys(mContext, MyBigphotoActivity.class, bundle);
            }
        });
    }

    /**
     * 文章详情
     */
    private void getData() {
        // ImagesFenYangActivity supplies this extra when an item is tapped. A response code other
        // than 1 shows the server's message, and the page stays empty.
        String ID = getIntent().getStringExtra("infoId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("infoId", ID);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, params);
        finalOkGo.request(okBase, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail json) {
                if (json.getCode() == 1) {
                    initDate(json.getData());
                } else {
                    FToast.show(mContext, json.getMsg());
                }
            }
        }, true);
    }
}
