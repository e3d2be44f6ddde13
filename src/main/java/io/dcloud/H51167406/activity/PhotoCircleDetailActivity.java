/*
 * Shows the detail page of one photo-circle node, whose id arrives as the nodeId intent extra. The
 * header holds avatar, background, name, an expandable description, counts and a follow button,
 * and two tabs switch between a vertical list of posts and a sideways strip of works. onCreate
 * binds views, builds both adapters and the tabs, then starts three separate GET requests for
 * header, posts and works, each filling its own views. The header response also supplies the node
 * type and follow state that the follow button posts back to toggle the subscription.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.SubDetailBean;
import io.dcloud.H51167406.bean.YXImagesBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.CircleImageView;
import io.dcloud.sxys.view.CollapsibleTextView;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoCircleDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * adapter drives rvDt from list (posts) and adapter2 drives rvZp from list2 (works). Each
     * adapter is built around the list object its request callback later refills.
     */
    private BaseQuickAdapter<YXImagesBean.YXImagesData, BaseViewHolder> adapter;
    private BaseQuickAdapter<YXImagesBean.YXImagesData, BaseViewHolder> adapter2;
    ImageView ivBg;
    CircleImageView ivUser;
    LinearLayout llBack;
    RelativeLayout llList;
    LinearLayout llShare;
    private String nodeId;
    RelativeLayout rlImg;
    RecyclerView rvDt;
    RecyclerView rvZp;
    TabLayout tabType;
    CollapsibleTextView tvContent;
    TextView tvFansNum;
    TextView tvFollow;
    TextView tvName;
    TextView tvPushNum;
    TextView tvTitle;
    /**
     * Node type taken from the header response and sent back with each follow toggle.
     */
    private String type;
    private List<YXImagesBean.YXImagesData> list2 = new ArrayList();
    private List<YXImagesBean.YXImagesData> list = new ArrayList();
    /**
     * Sent with both list requests. Nothing in this class changes it from 1, so every list
     * response starts by clearing its list.
     */
    private int pageNoNum = 1;
    /**
     * Follow state as last reported by the server: set from the header response and flipped only
     * after a successful toggle.
     */
    private boolean subscriptionidStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_circle_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(this.llList);
        // nodeId must be read before the three requests below, since all of them send it.
        this.nodeId = getIntent().getStringExtra("nodeId");
        // Adapters and lists are set up before the requests start, so the callbacks always have an
        // adapter to fill.
        initAdapter();
        initTab();
        getDetailData();
        getData();
        getData2();
    }

    private void initAdapter() {
        this.adapter = new BaseQuickAdapter<YXImagesBean.YXImagesData, BaseViewHolder>(R.layout.item_photo_circle, this.list) {
            @Override
            protected void convert(BaseViewHolder helper, final YXImagesBean.YXImagesData item) {
                ImageView ivImg = (ImageView) helper.getView(R.id.iv_img_url);
                GlideUtil.intoDefault(PhotoCircleDetailActivity.this.mContext, item.getNodeChildrenSmallImage(), ivImg, "" + item.getNodeChildrenId());
                helper.setText(R.id.tv_content_url, item.getNodeChildrenName());
                helper.setText(R.id.tv_date, item.getInfoPushDate());
                // The badge counts all of the item's images, e.g. 7图 for seven, even though the
                // grid below shows fewer.
                helper.setText(R.id.tv_img_num, item.getnodeInfoSmallImages().size() + "图");
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The image page receives the id as a string under the key NodeId, plus
                        // the title.
                        bundle.putString("NodeId", item.getNodeChildrenId() + "");
                        bundle.putString("title", item.getNodeChildrenName());
                        BaseActivity.startActivitys(PhotoCircleDetailActivity.this.mContext, ImagesFenYangActivity.class, bundle);
                    }
                });
                RecyclerView rvImg = (RecyclerView) helper.getView(R.id.rv_img);
                // At most three preview images in the grid
                List<String> listAdp = item.getnodeInfoSmallImages().subList(0, Math.min(3, item.getnodeInfoSmallImages().size()));
                // A new inner adapter is built on every bind, so a reused row shows the current
                // item's images. Examples: 5 images give the first three, 2 images give both, and
                // none leaves the grid empty.
                BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_circel_img, listAdp) {
                    @Override
                    protected void convert(BaseViewHolder helper2, String item2) {
                        ImageView ivImg2 = (ImageView) helper2.getView(R.id.iv_huodong);
                        GlideUtil.intoDefault(PhotoCircleDetailActivity.this.mContext, item2.trim(), ivImg2, item2);
                    }
                };
                // Three columns, one per preview, so the previews fill a single row.
                rvImg.setLayoutManager(new GridLayoutManager(PhotoCircleDetailActivity.this.mContext, 3));
                rvImg.setAdapter(adapter);
            }
        };
        this.rvDt.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.rvDt.setAdapter(this.adapter);
        // Works rows open the same image page as post rows, but show only one cover image and no
        // preview grid.
        this.adapter2 = new BaseQuickAdapter<YXImagesBean.YXImagesData, BaseViewHolder>(R.layout.item_yxfy_detail_images, this.list2) {
            @Override
            protected void convert(BaseViewHolder helper, final YXImagesBean.YXImagesData item) {
                ImageView ivImg = (ImageView) helper.getView(R.id.iv_yxfy);
                GlideUtil.intoDefault(PhotoCircleDetailActivity.this.mContext, item.getNodeChildrenSmallImage(), ivImg, "" + item.getNodeChildrenId());
                helper.setText(R.id.tv_title, item.getNodeChildrenName());
                helper.setText(R.id.tv_date, item.getInfoPushDate());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("NodeId", item.getNodeChildrenId() + "");
                        bundle.putString("title", item.getNodeChildrenName());
                        BaseActivity.startActivitys(PhotoCircleDetailActivity.this.mContext, ImagesFenYangActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this.mContext);
        // A horizontal orientation, so this strip scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rvZp.setLayoutManager(manager);
        this.rvZp.setAdapter(this.adapter2);
        this.llBack.setOnClickListener(this);
        this.llShare.setOnClickListener(this);
        this.tvFollow.setOnClickListener(this);
    }

    private void initTab() {
        // Tabs that are not selected use tab_black and the selected tab uses theme_color.
        this.tabType.setTabTextColors(getResources().getColor(R.color.tab_black), getResources().getColor(R.color.theme_color));
        // Clearing first leaves exactly these two tabs, at positions 0 and 1, which the listener
        // below relies on.
        this.tabType.removeAllTabs();
        this.tabType.addTab(this.tabType.newTab().setText("动态"));
        this.tabType.addTab(this.tabType.newTab().setText("作品"));
        this.tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the posts list and any other position shows the works strip.
                // Both lists keep their data, so switching tabs sends no new request.
                if (tab.getPosition() == 0) {
                    PhotoCircleDetailActivity.this.rvDt.setVisibility(View.VISIBLE);
                    PhotoCircleDetailActivity.this.rvZp.setVisibility(View.GONE);
                } else {
                    PhotoCircleDetailActivity.this.rvDt.setVisibility(View.GONE);
                    PhotoCircleDetailActivity.this.rvZp.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void getDetailData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", this.nodeId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnDetail, params);
        this.finalOkGo.request(okBase, new Callback<SubDetailBean>() {
            @Override
            public void onSuccess(SubDetailBean subscriptionBean) {
                // On code 1 the header is filled and the follow state set. Any other code only
                // shows the server message and leaves type and subscriptionidStatus unchanged.
                if (subscriptionBean.getCode() == 1) {
                    SubDetailBean.SubDetailData data = subscriptionBean.getData();
                    PhotoCircleDetailActivity.this.type = data.getNodeType();
                    GlideUtil.intoDefault(PhotoCircleDetailActivity.this.mContext, data.getUrl(), PhotoCircleDetailActivity.this.ivUser, data.getId() + "");
                    GlideUtil.intoDefault(PhotoCircleDetailActivity.this.mContext, data.getUrl(), PhotoCircleDetailActivity.this.ivBg, data.getId() + "");
                    PhotoCircleDetailActivity.this.tvName.setText(data.getName());
                    PhotoCircleDetailActivity.this.tvContent.setFullString(data.getMetaDescription());
                    PhotoCircleDetailActivity.this.tvPushNum.setText(data.getInfoNum() + "");
                    PhotoCircleDetailActivity.this.tvFansNum.setText(data.getFansNum() + "");
                    // Y means followed: the button shows 已关注 in follow_y on shape_follow_n.
                    // Anything else shows 关注 in theme_color on shape_follow_s, the same pairs
                    // upDateDetail applies after a toggle.
                    if (data.getSubscriptionidStatus().equals("Y")) {
                        PhotoCircleDetailActivity.this.tvFollow.setBackgroundResource(R.drawable.shape_follow_n);
                        PhotoCircleDetailActivity.this.tvFollow.setText("已关注");
                        PhotoCircleDetailActivity.this.tvFollow.setTextColor(PhotoCircleDetailActivity.this.getResources().getColor(R.color.follow_y));
                        PhotoCircleDetailActivity.this.subscriptionidStatus = true;
                    } else {
                        PhotoCircleDetailActivity.this.tvFollow.setBackgroundResource(R.drawable.shape_follow_s);
                        PhotoCircleDetailActivity.this.tvFollow.setText("关注");
                        PhotoCircleDetailActivity.this.tvFollow.setTextColor(PhotoCircleDetailActivity.this.getResources().getColor(R.color.theme_color));
                        PhotoCircleDetailActivity.this.subscriptionidStatus = false;
                    }
                } else {
                    FToast.show(PhotoCircleDetailActivity.this.mContext, subscriptionBean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        }, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                return;
            case R.id.tv_follow:
                // Passes the current follow state, and upDateDetail asks the server for its
                // opposite.
                upDateDetail(this.subscriptionidStatus);
                return;
            default:
                return;
        }
    }

    private void upDateDetail(final boolean isFollow) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", this.nodeId);
        // A node that is followed (true) sends N to unfollow, and one that is not followed sends
        // Y.
        params.put("status", isFollow ? "N" : "Y");
        params.put("type", this.type);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, params);
        this.finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The server message is shown whether or not the toggle worked.
                FToast.show(PhotoCircleDetailActivity.this.mContext, baseBean.getMsg());
                if (1 == baseBean.getCode()) {
                    // State and button change only on code 1, so after a failure the old state
                    // stays and another tap retries the same toggle. For example, isFollow false
                    // plus success gives true, and the button reads 已关注.
                    PhotoCircleDetailActivity.this.subscriptionidStatus = !isFollow;
                    if (PhotoCircleDetailActivity.this.subscriptionidStatus) {
                        PhotoCircleDetailActivity.this.tvFollow.setText("已关注");
                        PhotoCircleDetailActivity.this.tvFollow.setTextColor(PhotoCircleDetailActivity.this.getResources().getColor(R.color.follow_y));
                        PhotoCircleDetailActivity.this.tvFollow.setBackgroundResource(R.drawable.shape_follow_n);
                    } else {
                        PhotoCircleDetailActivity.this.tvFollow.setText("关注");
                        PhotoCircleDetailActivity.this.tvFollow.setTextColor(PhotoCircleDetailActivity.this.getResources().getColor(R.color.theme_color));
                        PhotoCircleDetailActivity.this.tvFollow.setBackgroundResource(R.drawable.shape_follow_s);
                    }
                }
            }
        }, true);
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", this.nodeId);
        params.put("pageNoNum", this.pageNoNum);
        // A page size of Integer.MAX_VALUE asks for every post in one response, so no later pages
        // are ever requested.
        params.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.filmProductionDynamicList, params);
        this.finalOkGo.request(okBase, new Callback<YXImagesBean>() {
            @Override
            public void onSuccess(YXImagesBean yXImagesBean) {
                // The list is cleared before the code is checked, then refilled in place only when
                // the code is 1.
                if (PhotoCircleDetailActivity.this.pageNoNum == 1) {
                    PhotoCircleDetailActivity.this.list.clear();
                }
                if (yXImagesBean.getCode() == 1) {
                    PhotoCircleDetailActivity.this.list.addAll(yXImagesBean.getList());
                    // setNewData receives the same list instance the adapter was built with, now
                    // holding the new items.
                    PhotoCircleDetailActivity.this.adapter.setNewData(PhotoCircleDetailActivity.this.list);
                } else {
                    FToast.show(PhotoCircleDetailActivity.this.mContext, yXImagesBean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        }, false);
    }

    private void setImgData(List<String> data) {
    }

    private void getData2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nodeId", this.nodeId);
        params.put("pageNoNum", this.pageNoNum);
        params.put("pageSizeNum", Integer.MAX_VALUE);
        // Same request and handling as getData, but it uses the works endpoint and fills list2 and
        // adapter2.
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.filmProductionList, params);
        this.finalOkGo.request(okBase, new Callback<YXImagesBean>() {
            @Override
            public void onSuccess(YXImagesBean yXImagesBean) {
                if (PhotoCircleDetailActivity.this.pageNoNum == 1) {
                    // With pageNoNum at 1, each works response replaces the strip's contents and
                    // never appends to them.
                    PhotoCircleDetailActivity.this.list2.clear();
                }
                if (yXImagesBean.getCode() == 1) {
                    PhotoCircleDetailActivity.this.list2.addAll(yXImagesBean.getList());
                    PhotoCircleDetailActivity.this.adapter2.setNewData(PhotoCircleDetailActivity.this.list2);
                } else {
                    FToast.show(PhotoCircleDetailActivity.this.mContext, yXImagesBean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        }, false);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
