/*
 * Collects a title, phone, content and up to three pictures, then posts them to cityLifeSave along
 * with the classify extra. Each picker result replaces mImageList and clears imgUrlList. Every
 * picked path is then compressed and uploaded in its own OkHttp call, carrying the userToken and
 * user_id stored in SpUtil. Those callbacks run off the main thread, so each result is passed to
 * runOnUiThread before it touches views or the URL list. Submitting is refused until imgUrlList
 * holds as many URLs as there are picked paths. The collected URLs go out as one string, and a
 * code of 1 closes the screen.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ImgUpdateBean;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.GsonUtil;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.LoadingView;
import io.dcloud.sxys.view.util.BitmapUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideLoader;
import io.dcloud.sxys.view.util.MyLengthFilter;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发布同城生活: a city-life post (title, content, phone, up to three images) for the category that
 * CityLifeFragment passes as "classify" ("1" 同城交易/招聘, "2" 信息大全). Images are uploaded one by
 * one as they are picked; the post sends their URLs.
 */
public class PushCityLIfeActivity extends BaseActivity {

    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    LinearLayout llRight;
    EditText etTitle;
    EditText etContent;
    TextView tvAskNum;
    EditText etPhone;
    RecyclerView rvImg;
    LinearLayout llAdd;
    /**
     * Rows show the local file paths in mImageList, not the uploaded URLs.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * onActivityResult matches against this code to know the result came from the picker.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 110;
    /**
     * The picker result replaces this list as a whole. Upload callbacks compare against it by
     * reference to tell whether they belong to the current pick.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    /**
     * URLs are added in the order their uploads finish, which need not match the order the images
     * were picked.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * A single dialog is shared by every upload, and it is shown again for each file.
     */
    private LoadingView loadingDialog;
    /**
     * This value is sent to the server unchanged; it is null if the caller passed no "classify"
     * extra.
     */
    private String classify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_city_life);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        llBack = findViewById(R.id.ll_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        llRight = findViewById(R.id.ll_right);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        tvAskNum = findViewById(R.id.tv_ask_num);
        etPhone = findViewById(R.id.et_phone);
        rvImg = findViewById(R.id.rv_img);
        llAdd = findViewById(R.id.ll_add);
        classify = getIntent().getStringExtra("classify");
        tvTitle.setText("发布信息");
        if (loadingDialog == null) {
            loadingDialog = new LoadingView(mContext, R.style.customDialog);
            // Because it cannot be cancelled, Back does not close the dialog while an upload is
            // running.
            loadingDialog.setCancelable(false);
        }
        initClick();
        // The adapter starts with the original empty list. Because a pick replaces mImageList, the
        // grid only switches to the new pick when setNewData is called after every upload.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_img, mImageList) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                // The local file is decoded for the thumbnail. A tap opens MyBigphotoActivity with
                // the same path.
                helper.setImageBitmap(R.id.iv_icon, PushCircleActivity.getLoacalBitmap(item));
                helper.setOnClickListener(R.id.iv_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("img", item);
                        startActivitys(mContext, MyBigphotoActivity.class, bundle);
                    }
                });
            }
        };
        // Three columns, one for each of the three images allowed.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImg.setAdapter(adapter);
    }

    private void initClick() {
        tvRight.setText("提交");
        // Submit starts out disabled and becomes enabled only once there is content text.
        setEnable(false);
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(llRight);
                setData();
            }
        });
        // Content is limited to 300 characters, and the counter shows the current length, for
        // example "12/300".
        etContent.setFilters(new InputFilter[]{new MyLengthFilter(300, mContext)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvAskNum.setText(editable.toString().length() + "/300");
                // Only non-empty content is needed to enable submit; title and phone are checked
                // when submit is tapped.
                setEnable(editable.length() > 0);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current pick is passed back in so the picker reopens with those images
                // already selected.
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(3)//设置最大选择图片数目
                        .setImagePaths(mImageList)//保存上一次选择图片的状态
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(PushCityLIfeActivity.this, REQUEST_SELECT_IMAGES_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is cancelled or returns no data, both lists stay as they are.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && data != null) {
            mImageList = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);//获取选中的图片
            // The list is cleared before the new uploads start, so the count comparisons work
            // against the new pick only.
            imgUrlList.clear();
            for (int i = 0; i < mImageList.size(); i++) {
                // Each file gets its own call; for example, three picks start three uploads that
                // run at the same time.
                updateIMg(BitmapUtil.compressImage(mContext, mImageList.get(i)));
            }
        }
    }

    //上传单张图片
    private void updateIMg(File file) {
        loadingDialog.show();
        // This records which pick the upload belongs to before any later pick can replace
        // mImageList.
        final ArrayList<String> picked = mImageList;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, map);
        // This client is separate from finalOkGo.request, so the callbacks below run on OkHttp's
        // own threads.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FLog.d("upload failed: " + e);
                showUploadFailed();
                dismissLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A parse failure or a missing field throws into the catch below, which shows
                    // the failure toast.
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgUpdateBean bean = (ImgUpdateBean) GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if (bean.getCode() == 1) {
                        final String url = bean.getData().getUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the user picked again while this upload was running,
                                // mImageList is now a different list. The URL is dropped so it is
                                // not counted toward the new pick.
                                if (picked != mImageList) {
                                    return;
                                }
                                imgUrlList.add(url);
                                // The grid shows once every picked image has its URL.
                                if (mImageList.size() == imgUrlList.size()) {
                                    // For example, with three images picked, the grid appears when
                                    // the third URL arrives and 3 equals 3.
                                    rvImg.setVisibility(View.VISIBLE);
                                    adapter.setNewData(mImageList);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FToast.show(mContext, "上传失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showUploadFailed();
                }
                // The dialog is closed after every response, whether the upload succeeded or
                // failed.
                dismissLoading();
            }
        });
    }

    private void showUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FToast.show(mContext, "上传失败");
            }
        });
    }

    private void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The isShowing check avoids dismissing a dialog that an earlier response already
                // closed.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Checks title, phone and content in that order (one toast per tap), then posts to
     * cityLifeSave: type "0" with images, "2" text only.
     */
    private void setData() {
        String title = etTitle.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            FToast.show(mContext, "请输入标题");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            FToast.show(mContext, "请输入内容");
            return;
        }
        // For example, with three picked and two uploaded, the post is held back. An image whose
        // upload failed keeps the counts unequal until images are picked again.
        if (mImageList.size() != imgUrlList.size()) {
            FToast.show(mContext, "图片上传中，请稍候");
            return;
        }
        String[] imgUrl = new String[imgUrlList.size()];
        imgUrlList.toArray(imgUrl);
        // Type "0" means the post has images and "2" means text only. When nothing is picked, both
        // lists are empty, so the count check above passes and the type is "2".
        String type = imgUrl.length > 0 ? "0" : "2";
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        if (type.equals("0")) {
            // Arrays.toString sends the URLs as one string such as "[u1, u2]", separated by a
            // comma and a space.
            map.put("imagesImage", Arrays.toString(imgUrl));
        }
        map.put("type", type);
        map.put("classify", classify);
        map.put("title", title);
        map.put("content", content);
        map.put("phone", phone);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cityLifeSave, map);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 1) {
                    // The screen closes only on code 1; any other code shows the server message
                    // and keeps the form filled in.
                    FToast.show(mContext, "发布成功，请等待管理员审核！");
                    finish();
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }

    private void setEnable(boolean isEnable) {
        // The button is shown in the theme colour when enabled and in gray when disabled.
        tvRight.setTextColor(getResources().getColor(isEnable ? R.color.theme_color : R.color.gray));
        llRight.setEnabled(isEnable);
    }

}
