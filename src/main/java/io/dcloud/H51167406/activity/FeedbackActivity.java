/*
 * A feedback form with a text of up to 300 characters and a live counter, a name limited to 4
 * characters, a phone field and one optional picture. Picking a picture compresses it and uploads
 * it at once through a direct OkHttp call, and the returned URLs are collected in imgUrlList.
 * Submitting checks the three text fields in order and posts them with those URLs. The thumbnail
 * grid is shown only when every picked image has been uploaded.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ImgUpdateBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    EditText etAsk;
    TextView tvAskNum;
    EditText etName;
    EditText etPhone;
    TextView tvOk;
    TextView tvTitle;
    LinearLayout llBack;
    LinearLayout llAdd;
    RecyclerView rvImg;
    private String ask, name, phone;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * onActivityResult matches against this code to recognise the picker's result.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 110;
    /**
     * Paths of the picked images. They are passed to the picker as its preselection and replaced
     * by its result; the adapter was built with the first list object and gets the new list
     * through setNewData.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Server URLs of uploaded images, cleared on each new pick and added to from OkHttp's callback
     * thread.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * Not cancelable, so the user cannot close it while an upload is running.
     */
    private LoadingView loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        tvTitle.setText("意见反馈");
        intiClick();
        if(loadingDialog==null){
            loadingDialog=new LoadingView(mContext,R.style.customDialog);
            loadingDialog.setCancelable(false);
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_img, mImageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Decodes the file on every bind and sets null when the file cannot be opened or
                // decoded.
                helper.setImageBitmap(R.id.iv_icon, getLoacalBitmap(item));
                helper.setOnClickListener(R.id.iv_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("img",item);
                        startActivitys(mContext,MyBigphotoActivity.class,bundle);
                    }
                });
            }
        };
        // Shows thumbnails two per row.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvImg.setAdapter(adapter);
    }

    private void intiClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etAsk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, for example "37/300".
                tvAskNum.setText(s.toString().length() + "/300");
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
        // MyLengthFilter gets the limits 4 for the name and 300 for the suggestion, the same 300
        // the counter shows.
        etName.setFilters(new InputFilter[]{
                new MyLengthFilter(4, mContext)
        });
        etAsk.setFilters(new InputFilter[]{
                new MyLengthFilter(300, mContext)
        });
        //添加
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One image at most, camera allowed, videos hidden, with the current paths marked
                // as already selected.
                ImagePicker.getInstance().setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(1)
                        .setImagePaths(mImageList)
                        .setImageLoader(new GlideLoader())
                        .start(FeedbackActivity.this, REQUEST_SELECT_IMAGES_CODE);
            }
        });

    }

    /**
     * 意见反馈
     */
    private void setData() {
        // The three fields are checked in order after trimming, and only the first empty one is
        // reported.
        ask = etAsk.getText().toString().trim();
        if (TextUtils.isEmpty(ask)) {
            FToast.show(mContext, "请填写您的意见或建议");
            return;
        }
        name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            FToast.show(mContext, "输入姓名");
            return;
        }
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入联系方式");
            return;
        }
        HashMap<String, Object> httpParams = new HashMap<>();
        httpParams.put("ip", Utils.getIPAddress(mContext));
        httpParams.put("mobile", phone);
        httpParams.put("username", name);
        httpParams.put("text", ask);
        if (imgUrlList.size() > 0) {
            // ArrayList.toString gives a bracketed, comma-separated string, for example "[u1,
            // u2]". It is sent only when at least one upload has finished, so an image still
            // uploading at submit time is not included.
            httpParams.put("imagesImage", imgUrlList.toString());
        }

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.guestbookSave, httpParams);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Only code 1 confirms and closes the screen; any other code shows nothing.
                if (response.getCode() == 1) {
                    FToast.show(mContext, "提交成功");
                    finish();
                }
            }

        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request with RESULT_OK is handled; a cancelled pick keeps the earlier images
        // and URLs.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            // mImageList 是选择的图片
            mImageList = data.getStringArrayListExtra("selectItems");
            // URLs from an earlier pick are dropped first; then each picked file is compressed and
            // sent in its own upload request.
            imgUrlList.clear();
            for (int i = 0; i < mImageList.size(); i++) {
                File file = BitmapUtil.compressImage(mContext, mImageList.get(i));
                updateIMg(file);
            }
        }
    }

    /**
     * 加载本地图片
     *
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file cannot be opened. The stream is closed in finally, and errors
        // from close are ignored.
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void updateIMg(File file) {
        // The dialog is shown for every upload, and the first upload to finish dismisses it.
        loadingDialog.show();
        HashMap<String, Object> httpParams = new HashMap<>();
        // The token, user id and IP go with the file in the request built by getFileRequest.
        httpParams.put("userToken", SpUtil.getString("userToken"));
        httpParams.put("userId", SpUtil.getString("user_id"));
        httpParams.put("ip", Utils.getIPAddress(mContext));
            Request fileRequest = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, httpParams);
            // A new client is created for each upload, and the call runs asynchronously.
            OkHttpClient mOkHttpClient = new OkHttpClient();
            Call call = mOkHttpClient.newCall(fileRequest);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back on a background thread, so the toast is posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FToast.show(mContext, "上传失败");
                        }
                    });
                    if (loadingDialog.isShowing())loadingDialog.dismiss();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body is read as a string and parsed into ImgUpdateBean; any
                        // exception here, whether from parsing or a missing data object, leads to
                        // the failure toast.
                        String s = StringConvert.create().convertSuccess(response);
                        FLog.d("s==" + s);
                        ImgUpdateBean imgUpdateBean = (ImgUpdateBean) GsonUtil.stringToObject(s, ImgUpdateBean.class);
                        if (imgUpdateBean.getCode() == 1) {
                            // Only a response with code 1 adds its URL.
                            imgUrlList.add(imgUpdateBean.getData().getUrl());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The grid appears only when the counts match; with one image
                                    // picked, it appears once its single URL has arrived.
                                    if (mImageList.size() == imgUrlList.size()) {
                                        rvImg.setVisibility(View.VISIBLE);
                                        adapter.setNewData(mImageList);
                                    }
                                }
                            });
                        } else {
                            FToast.show(mContext, "上传失败");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FToast.show(mContext, "上传失败");
                            }
                        });
                    }
                    // Runs after both the success and the failure branch, so the dialog is closed
                    // whichever way the response is handled.
                    if (loadingDialog.isShowing())loadingDialog.dismiss();
                }
            });

    }
}
