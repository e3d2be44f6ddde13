/*
 * Lets a user write a short post and attach either up to three images or one video, uploads the
 * media, and then submits the post. Picker results come back through onActivityResult, which
 * passes each compressed image to updateIMg or the single video to updateVideo. Both upload on
 * OkHttp background threads and send view changes back with runOnUiThread. Server URLs gather in
 * imgUrlList, videoUrl and videoImg, and the submit handler reads them to choose the post type it
 * passes to setData. A shared counter of image uploads still in flight decides when the loading
 * dialog closes.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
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
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;
import io.dcloud.sxys.view.util.videoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PushCircleActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_ask_num)
    TextView tvAskNum;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Shows the local paths of the picked images. Its data is replaced through setNewData only
     * after every upload in a batch has succeeded.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Request codes that let onActivityResult tell an image pick from a video pick.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 110;
    private int REQUEST_SELECT_VIDEO_CODE = 120;
    /**
     * Local paths from the latest image pick. Its size is compared with imgUrlList to tell whether
     * every upload has finished.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Local path of the picked video; only the first entry is ever read.
     */
    ArrayList<String> mVideoList = new ArrayList<>();
    /**
     * Array copy of imgUrlList, rebuilt in setData for each submit.
     */
    private String[] imgUrl;
    /**
     * Server URLs of uploaded images, appended on the UI thread in the order the responses arrive.
     * It is cleared before each new batch.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * Set only by a successful video upload. A non-empty value makes a submit without images a
     * video post.
     */
    private String videoUrl;
    private String videoImg;
    private LoadingView loadingDialog;
    /**
     * Counts image uploads still in flight. It rises before each request is queued and falls once
     * in whichever OkHttp callback runs, so only the last upload to finish closes the dialog.
     */
    private final AtomicInteger pendingImgUploads = new AtomicInteger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_circle);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initClick();
        if (loadingDialog == null) {
            // The dialog cannot be cancelled, so it stays up over an upload until a callback
            // dismisses it.
            loadingDialog = new LoadingView(mContext, R.style.customDialog);
            loadingDialog.setCancelable(false);
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_img, mImageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Decodes the whole local file on every bind. A path that cannot be opened or
                // decoded gives a null bitmap.
                helper.setImageBitmap(R.id.iv_icon, getLoacalBitmap(item));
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
        // Three columns match the three-image limit set in the picker.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImg.setAdapter(adapter);

    }

    private void initClick() {
        tvRight.setText("提交");
        // Submit starts disabled and is enabled by typed text or by a finished upload.
        setEnable(false);
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0图片 1视频 3文字
                if (mImageList.size() > 0) {//有图片
                    // With images picked, submitting waits until every picked image has a URL. For
                    // example, 3 picked and 2 uploaded shows a toast and sends nothing.
                    if (imgUrlList.size() != mImageList.size()) {
                        FToast.show(mContext, "图片上传未完成");
                        return;
                    }
                    // Type codes sent to setData: 0 for images, 1 for video, 3 for text only.
                    // Images are checked before the video URL.
                    setData("0");
                } else if (!TextUtils.isEmpty(videoUrl)) {
                    setData("1");
                } else {
                    setData("3");
                }
                hideKeyboard(llRight);
            }
        });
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
                // The counter shows the number of characters typed, e.g. 12 characters gives
                // 12/300. Clearing the text disables submit even if media was uploaded.
                tvAskNum.setText(editable.toString().length() + "/300");
                if (editable.length() > 0) {
                    setEnable(true);
                } else {
                    setEnable(false);
                }
            }
        });
        flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Plays the local picked file, not the uploaded URL. This frame becomes visible
                // only after a video upload succeeds, when mVideoList has an entry.
                bundle.putString("url", mVideoList.get(0));
                startActivitys(mContext, LifeVideoPlayActivity.class, bundle);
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
                BottomMenu.show(PushCircleActivity.this, new String[]{"图片", "视频"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        switch (index) {
                            case 0:
                                // The list the picker returns replaces mImageList entirely rather
                                // than adding to it.
                                ImagePicker.getInstance()
                                        .setTitle("选择图片")//设置标题
                                        .showCamera(true)//设置是否显示拍照按钮
                                        .showImage(true)//设置是否展示图片
                                        .showVideo(false)//设置是否展示视频
                                        .setMaxCount(3)//设置最大选择图片数目
                                        .setImagePaths(mImageList)//保存上一次选择图片的状态
                                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                        .start(PushCircleActivity.this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                                break;
                            case 1:
                                // Video is offered only while no image is picked, so this menu
                                // never combines the two.
                                if (mImageList.size() == 0) {
                                    ImagePicker.getInstance()
                                            .setTitle("选择视频")//设置标题
                                            .showCamera(false)//设置是否显示拍照按钮
                                            .showImage(false)//设置是否展示图片
                                            .showVideo(true)//设置是否展示视频
                                            .setMaxCount(1)//设置最大选择数目
                                            .setImagePaths(mVideoList)//保存上一次选择视频的状态
                                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                            .start(PushCircleActivity.this, REQUEST_SELECT_VIDEO_CODE);
                                } else {
                                    FToast.show(mContext, "图片和视频不能一起选择哦");
                                }
                                break;
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled picker leaves the earlier selection and
        // its uploaded URLs as they were.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            mImageList = data.getStringArrayListExtra("selectItems");//获取选中的图片
            // Old URLs are dropped because the new list replaces the whole selection, and every
            // image is compressed and uploaded again. The grid is refreshed only when all of them
            // succeed.
            imgUrlList.clear();
            for (int i = 0; i < mImageList.size(); i++) {
                updateIMg(BitmapUtil.compressImage(mContext,mImageList.get(i)));
            }
        } else if (requestCode == REQUEST_SELECT_VIDEO_CODE && resultCode == RESULT_OK) {
            mVideoList = data.getStringArrayListExtra("selectItems");//获取选中的视频
            // Only the first returned path is uploaded, which matches the picker's limit of one.
            updateVideo(new File(mVideoList.get(0)));
        }
    }

    /**
     * Opens the file at a local path and decodes it. It returns null if the file cannot be opened,
     * and the finally block closes the stream whether decoding returned or threw.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads a frame taken by videoUtil from the local video into the given ImageView. The listener
     * supplies that frame as a file.
     */
    private void playVideo(String videoUlr, final ImageView iv) {
        videoUtil.getImageForVideo(videoUlr, new videoUtil.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(File file) {
                Uri uri = Uri.fromFile(file);
                iv.setImageURI(uri);
            }
        });
    }

    //上传单张图片
    private void updateIMg(File file) {
        // Every call shows the same dialog. Concurrent uploads share it, and the counter below
        // decides when it closes.
        loadingDialog.show();
        pendingImgUploads.incrementAndGet();
        HashMap<String, Object> map = new HashMap<>();
        // The upload carries the saved user token, the user id and the device IP along with the
        // file.
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, map);
        // A new client is built for each upload. enqueue runs the callbacks off the UI thread, so
        // view changes go through runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> FToast.show(mContext, "上传失败"));
                // Example: three queued uploads move the counter through 3, 2, 1 and 0, and only
                // the callback that reaches 0 closes the dialog.
                if (pendingImgUploads.decrementAndGet() == 0) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgUpdateBean bean = (ImgUpdateBean) GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    // Code 1 means success. Any other code, or a parse failure, shows the failure
                    // toast and leaves imgUrlList short, so submit stays blocked.
                    if (bean.getCode() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The URL is added on the UI thread, so this list changes only on
                                // the thread that runs the size check below and the submit
                                // handler.
                                imgUrlList.add(bean.getData().getUrl());
                                // Only the response that completes the batch shows the grid, hides
                                // the video frame and refreshes the adapter.
                                if (mImageList.size() == imgUrlList.size()) {
                                    rvImg.setVisibility(View.VISIBLE);
                                    flVideo.setVisibility(View.GONE);
                                    adapter.setNewData(mImageList);
                                    if(mImageList.size()>0){
                                        setEnable(true);
                                    }else {
                                        setEnable(false);
                                    }
                                }
                            }
                        });
                    } else {
                        runOnUiThread(() -> FToast.show(mContext, "上传失败"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> FToast.show(mContext, "上传失败"));
                }
                // The decrement comes after the try, so it runs once per response whether parsing
                // succeeded or threw.
                if (pendingImgUploads.decrementAndGet() == 0 && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        });

    }

    private void updateVideo(File file) {
        // Sends the same user fields as an image upload through the video request and endpoint. No
        // counter is used because a single video is uploaded.
        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileVideoRequest(Constant.URL.Api.upload_video, file, map);
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> FToast.show(mContext, "上传失败"));
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgUpdateBean bean = (ImgUpdateBean) GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if (bean.getCode() == 1) {
                        // Stores the uploaded URL and the server's cover path, which setData later
                        // sends as videoUrl and videoImg.
                        videoUrl = bean.getData().getUrl();
                        videoImg = bean.getData().getImgPath();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                playVideo(mVideoList.get(0), video);
                                // Hiding the add button stops further picks once a video is
                                // attached.
                                llAdd.setVisibility(View.GONE);
                                setEnable(true);
                                flVideo.setVisibility(View.VISIBLE);
                                rvImg.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        runOnUiThread(() -> FToast.show(mContext, "上传失败"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> FToast.show(mContext, "上传失败"));
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        });
    }

    private void setData(String type) {
        String content = etContent.getText().toString();
        // Arrays.toString joins the URLs into one bracketed string; for example, the URLs a and b
        // become [a, b].
        imgUrl = new String[imgUrlList.size()];
        imgUrlList.toArray(imgUrl);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        // Media fields are added only for types 0 and 1, so type 3 sends just the text.
        if (type.equals("0")) {
            map.put("imgUrls", Arrays.toString(imgUrl));
        } else if (type.equals("1")) {
            map.put("videoUrl", videoUrl);
            map.put("videoImg", videoImg);
        }
        map.put("type", type);
        map.put("content", content);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.circlesSave, map);
        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 1) {
                    FToast.show(mContext, "发布成功，请等待管理员审核！");
                    // On success the activity closes first, and then UserUtil.IntegralSave is
                    // called with the in_dynamic key.
                    finish();
                    UserUtil.IntegralSave(mContext, finalOkGo, "in_dynamic");//发布动态积分
                } else {
                    // Any other code shows the server's message and leaves the screen open so the
                    // user can try again.
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }

    private void setEnable(boolean isEnable) {
        // Colour and clickability always change together, so the grey state is also the disabled
        // one.
        if (isEnable) {
            tvRight.setTextColor(getResources().getColor(R.color.theme_color));
            llRight.setEnabled(isEnable);
        } else {
            tvRight.setTextColor(getResources().getColor(R.color.gray));
            llRight.setEnabled(isEnable);
        }
    }

}
