/*
 * Loads one submission by the Id and auditType passed in the launching intent and fills the detail
 * text views from the response. It also fills a three-column image grid. getData reads the intent
 * extras and sends a GET to transactionDetails. On success it writes the fields and hands the
 * image list to the adapter that initAdapter built over imgUrlList. Tapping an image opens
 * MyPhotoListActivity with the whole list and the tapped position.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.bean.SuggestionDetailBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉详情页
 */
public class SuggestionDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_gf_time)
    TextView tvGfTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_gfcontent)
    TextView tvGfcontent;
    @BindView(R.id.tv_gf_name)
    TextView tvGfName;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Grid adapter; imgUrlList is its backing list and is also what the photo viewer receives.
     */
    private BaseQuickAdapter<ImgsBean, BaseViewHolder> adapter;
    private List<ImgsBean> imgUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_detail);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitleTop.setText("投诉详情");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();
        getData();
    }

    /**
     * The extras are whatever SuggestionActivity put in the row click bundle. A missing extra
     * gives null, which is put into the query map as it is.
     */
    private void getData() {
        String id = getIntent().getStringExtra("Id");
        String auditType = getIntent().getStringExtra("auditType");
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", id);
        params.put("auditType", auditType);
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.transactionDetails, params);
        finalOkGo.request(request, new Callback<SuggestionDetailBean>() {
            @Override
            public void onSuccess(SuggestionDetailBean suggestionDetailBean) {
                // When the code is not 1, or the request fails, nothing is shown or reported; the
                // views keep their layout text.
                if (suggestionDetailBean.getCode() == 1) {
                    tvTitle.setText(suggestionDetailBean.getData().getTitle());
                    tvTime.setText(suggestionDetailBean.getData().getCreateTime());
                    tvGfTime.setText(suggestionDetailBean.getData().getAuditFinishTime());
                    // An empty or null name shows "匿名" (anonymous), and an empty reply shows "未回复"
                    // (no reply).
                    tvName.setText(TextUtils.isEmpty(suggestionDetailBean.getData().getRevertName()) ? "匿名" : suggestionDetailBean.getData().getRevertName());
                    tvGfName.setText(suggestionDetailBean.getData().getDepartment());
                    tvContent.setText(suggestionDetailBean.getData().getDetails());
                    tvGfcontent.setText(TextUtils.isEmpty(suggestionDetailBean.getData().getRevertDetails()) ? "未回复" : suggestionDetailBean.getData().getRevertDetails());
                    // An empty image list leaves rvImg with its layout visibility and adds no
                    // images.
                    if (suggestionDetailBean.getData().getImages().size() > 0) {
                        rvImg.setVisibility(View.VISIBLE);
                        // keep the images in imgUrlList so the photo viewer gets them on click
                        imgUrlList.clear();
                        imgUrlList.addAll(suggestionDetailBean.getData().getImages());
                        // imgUrlList is the same list the adapter was created with.
                        adapter.setNewData(imgUrlList);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

            }

        }, false);

    }

    /**
     * Binds each ImgsBean to a grid cell. A cell with an empty image URL starts no load and keeps
     * whatever the recycled ImageView already shows.
     */
    private void initAdapter() {    //图片适配器
        adapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_life_img, imgUrlList) {
            @Override
            protected void convert(BaseViewHolder helper, ImgsBean item) {
                ImageView imageView = helper.getView(R.id.iv_huodong);
                if (!TextUtils.isEmpty(item.getImage())) {
                    GlideUtil.intoDefault(mContext, item.getImage(), imageView);
                }
                helper.setOnClickListener(R.id.iv_huodong, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Passes the whole list, not just the tapped item, so the viewer can page
                        // through every image.
                        bundle.putParcelableArrayList("img", (ArrayList) imgUrlList);
                        // The position is read at click time. This adapter has no header, so the
                        // position is the image's index in imgUrlList.
                        bundle.putInt("currentPosition", helper.getAdapterPosition());
                        startActivitys(mContext, MyPhotoListActivity.class, bundle);
                    }
                });
            }
        };
        // Three cells per row; for example, five images fill one full row and two cells of a
        // second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvImg.setLayoutManager(gridLayoutManager);
        rvImg.setAdapter(adapter);
    }
}
