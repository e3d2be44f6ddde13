/*
 * Loads one city-life entry by the intent's "id" extra and shows its title, date, content, phone
 * number and a three-column image grid. onCreate sets the layout and binds the views, then
 * initAdapter wires the back button, the image adapter and the phone tap before getData requests
 * the entry. Tapping an image opens MyPhotoListActivity with the whole image list and the tapped
 * index. Tapping the phone text opens the dialer with that text after "tel:".
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import io.dcloud.H51167406.bean.CityLIfeDetailBean;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//生活详情
public class CityLIfeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    private BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter;
    private List<ImgsBean> listImg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the status bar is styled before setContentView, unlike the other screens.
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_city_life_detail);
        ButterKnife.bind(this);
        initAdapter();
        getData();

    }


    private void initAdapter() {
        tvTitle.setText("详情");

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_city_life_img, listImg) {
            @Override
            protected void convert(BaseViewHolder helper, ImgsBean item) {
                ImageView ivImg = helper.getView(R.id.iv_huodong);
                // Surrounding whitespace is trimmed from the URL before loading; this needs
                // getImage to be non-null.
                GlideUtil.intoDefault(mContext, item.getImage().trim(), ivImg);
                helper.setOnClickListener(R.id.iv_huodong, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The cast holds because listImg is the ArrayList created when the field
                        // is set and never replaced. The receiver gets every image and the index
                        // of the one tapped.
                        bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) listImg);
                        bundle.putInt("currentPosition",helper.getAdapterPosition());
                        startActivitys(mContext, MyPhotoListActivity.class, bundle);
                    }
                });

            }
        };
        // Three images per row.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImg.setAdapter(imgAdapter);

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever tvPhone shows at tap time; before the response arrives, that is
                // the layout's own text.
                callPhone(tvPhone.getText().toString());
            }
        });
    }

    private void getData() {
        // Clearing before each request keeps a repeat call from duplicating images.
        listImg.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.cityLifeDetails, params);
        finalOkGo.request(okBase, new Callback<CityLIfeDetailBean>() {
            @Override
            public void onSuccess(CityLIfeDetailBean result) {
                if (result.getCode() == 1) {
                    // When the server sends no images the list stays empty, yet setNewData still
                    // runs.
                    if (null != result.getData().getImages()) {
                        listImg.addAll(result.getData().getImages());
                    }
                    imgAdapter.setNewData(listImg);
                    // The grid is only ever made visible here, never hidden, so with no images it
                    // keeps the visibility set in the layout.
                    if (null != result.getData().getImages() && result.getData().getImages().size() > 0) {
                        rvImg.setVisibility(View.VISIBLE);
                    }
                    tvDetailTitle.setText(result.getData().getTitle());
                    tvDate.setText(result.getData().getDay());
                    tvContent.setText(result.getData().getContent());
                    tvPhone.setText(result.getData().getPhone());


                } else {
                    FToast.show(mContext, result.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // A failure only runs the base handling, and the views keep their layout text.
                super.onFailed(error);

            }
        }, false);
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
}
