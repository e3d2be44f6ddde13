/*
 * Runs a form for sending a news tip, made of a title, up to 300 characters of content, a name, a
 * phone number, and either up to three images or one video, plus an address taken from a single
 * AMap location fix. Each picked image is compressed and uploaded at once. The returned URLs
 * collect in imgUrlList, while pendingImgUploads counts the calls still in flight so the loading
 * dialog closes after the last one. A video upload stores its server URL and swaps the image grid
 * for a video preview. On submit, the click handler chooses type "0", "1" or "2" from what was
 * uploaded, and setData checks the fields and posts them to the save endpoint.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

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
import io.dcloud.sxys.view.util.videoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PushNewsActivity extends BaseActivity implements AMapLocationListener {

    TextView tvTitle;
    LinearLayout llBack;
    TextView tvRight;
    LinearLayout llRight;
    RelativeLayout rlTitle;
    EditText etTitle;
    EditText etContent;
    TextView tvAskNum;
    RecyclerView rvImg;
    ImageView video;
    FrameLayout flVideo;
    LinearLayout llAdd;
    TextView tvLocal;
    LinearLayout local;
    EditText etName;
    EditText etPhone;
    /**
     * Request codes that tell image picker results apart from video picker results in
     * onActivityResult.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 110;
    private int REQUEST_SELECT_VIDEO_CODE = 120;
    /**
     * Local paths of the picked images. The picker result replaces this list as a whole, and its
     * size is compared with imgUrlList to decide whether every upload has finished.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Local path of the picked video; the picker is limited to one item, and index 0 is what gets
     * uploaded, previewed and played.
     */
    ArrayList<String> mVideoList = new ArrayList<>();

    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    private LoadingView loadingDialog;
    /**
     * Server URLs of successful image uploads, in the order the responses arrive rather than the
     * order the images were picked. It is cleared on each new image pick.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * Set only when a video upload returns code 1; when it is non-empty and no images are picked,
     * submit sends type "1".
     */
    private String videoUrl;
    private String videoImg;
    /**
     * Array copy of imgUrlList, built in setData just before the request map is filled.
     */
    private String[] imgUrl;
    /**
     * Number of image uploads still in flight. It goes up before each enqueue and down once per
     * call in whichever callback ends it, and the loading dialog is dismissed when it reaches
     * zero.
     */
    private final AtomicInteger pendingImgUploads = new AtomicInteger();

    /**
     * ButterKnife must bind the views before initClick, because initClick sets text and listeners
     * on them right away. The dialog is made non-cancelable so the user cannot dismiss it while
     * uploads are in flight.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_news);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,getResources().getColor(R.color.white));
        initClick();
        if(loadingDialog == null){
            loadingDialog = new LoadingView(mContext,R.style.customDialog);
            loadingDialog.setCancelable(false);
        }
       // The adapter keeps the list object it was given, and onActivityResult assigns a new list
       // to mImageList, so the grid only shows new picks after setNewData is called in updateIMg.
       adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_img,mImageList) {
           @Override
           protected void convert(BaseViewHolder helper, final String item) {
               // Decodes the whole file from its local path each time a cell is bound; if the file
               // is missing, the bitmap is null.
               helper.setImageBitmap(R.id.iv_icon,getLoacalBitmap(item));
               helper.setOnClickListener(R.id.iv_icon, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Bundle bundle = new Bundle();
                       bundle.putString("img",item);
                       // Tapping a thumbnail opens the full-size viewer, passing the local path
                       // under the key "img".
                       startActivitys(mContext,MyBigphotoActivity.class,bundle);
                   }
               });
           }
       };
       rvImg.setLayoutManager(new GridLayoutManager(mContext,3));
       rvImg.setAdapter(adapter);


        // Location starts only after the permission is granted. If it is denied, tvLocal keeps its
        // layout text, and setData submits that text as the address.
        AndPermission.with(mContext)
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        //客户端初始化
                        mlocationClient = new AMapLocationClient(mContext);
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位监听
                        mlocationClient.setLocationListener(PushNewsActivity.this);

                        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        // With a single fix requested, onLocationChanged gets one result and the
                        // client stops by itself.
                        mLocationOption.setOnceLocation(true);
                        // 设置定位参数
                        mlocationClient.setLocationOption(mLocationOption);
                        mlocationClient.startLocation();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })
                .start();

    }

    /**
     * Submit starts disabled. The content watcher and the upload callbacks enable it later.
     */
    private void initClick() {
        tvTitle.setText("新闻爆料");
        tvRight.setText("提交");
        setEnable(false);
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Images take precedence over video, and video over plain text. For example, with
                // 2 images picked and only 1 upload answered, imgUrlList has size 1 against 2, so
                // the user sees a toast and nothing is sent.
                if(mImageList.size() > 0){
                    if (imgUrlList.size() != mImageList.size()) {
                        FToast.show(mContext,"图片上传未完成");
                        return;
                    }
                    setData("0");
                }else if(!TextUtils.isEmpty(videoUrl)){
                    setData("1");
                }else{
                    setData("2");
                }
                // Runs after setData returns, so the keyboard is hidden even when a check fails.
                hideKeyboard(llRight);
            }
        });

        // The counter text uses the same 300 that is passed to MyLengthFilter.
        etContent.setFilters(new InputFilter[]{new MyLengthFilter(300, mContext)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 typed characters show "12/300".
                tvAskNum.setText(s.toString().length()+"/300");

                // Clearing the content disables submit again, even after a successful upload has
                // enabled it.
                if(s.length() > 0){
                    setEnable(true);
                }else{
                    setEnable(false);
                }

            }
        });

        flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The video frame only becomes visible after a video upload succeeds, so
                // mVideoList holds the path by the time this runs.
                bundle.putString("url",mVideoList.get(0));
                startActivitys(mContext,LifeVideoPlayActivity.class,bundle);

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
            public void onClick(View view) {


                // Menu index 0 opens the image picker and index 1 opens the video picker.
                BottomMenu.show(PushNewsActivity.this,
                        new String[]{"图片", "视频"},
                        new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                if(index == 0){
                                    ImagePicker.getInstance()
                                            .setTitle("选择图片")//设置标题
                                            .showCamera(true)//设置是否显示拍照按钮
                                            .showImage(true)//设置是否展示图片
                                            .showVideo(false)//设置是否展示视频
                                            .setMaxCount(3)//设置最大选择图片数目
                                            .setImagePaths(mImageList)//保存上一次选择图片的状态，如果不需要可以忽略
                                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                            .start(PushNewsActivity.this, REQUEST_SELECT_IMAGES_CODE);
                                }else if(index == 1) {

                                    // A video can only be chosen while no images are picked.
                                    if(mImageList.size() == 0){
                                        ImagePicker.getInstance()
                                                .setTitle("选择视频")//设置标题
                                                .showCamera(false)//设置是否显示拍照按钮
                                                .showImage(false)//设置是否展示图片
                                                .showVideo(true)//设置是否展示视频
                                                .setMaxCount(1)//设置最大选择数目
                                                .setImagePaths(mVideoList)//保存上一次选择的状态，如果不需要可以忽略
                                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                                .start(PushNewsActivity.this, REQUEST_SELECT_VIDEO_CODE);
                                    }else{
                                        FToast.show(mContext,"图片和视频不能一起选择哦");
                                    }

                                }


                            }
                        });


            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK){

            //选择照片路径
            mImageList = data.getStringArrayListExtra("selectItems");
            imgUrlList.clear();
            for (int i = 0;i<mImageList.size();i++){
                // All uploads are started at once; each result comes back on its own OkHttp
                // callback.
                updateIMg(BitmapUtil.compressImage(mContext,mImageList.get(i)));
            }

        }else if(requestCode == REQUEST_SELECT_VIDEO_CODE && resultCode == RESULT_OK){

            //选择视频路径
            mVideoList = data.getStringArrayListExtra("selectItems");

            // The video file is uploaded as picked, without compression.
            updateVideo(new File(mVideoList.get(0)));


        }

    }

    /**
     * Opens the path as a stream and decodes it into a bitmap. It returns null if the file is
     * missing, and the stream is closed in finally on both paths.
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
     * videoUtil produces a frame image file for the video, and the callback shows that file in the
     * given view as the preview.
     */
    private void playVideo(String path, final ImageView imageView) {
        videoUtil.getImageForVideo(path, new videoUtil.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(File file) {
                Uri uri = Uri.fromFile(file);
                imageView.setImageURI(uri);
            }
        });

    }

    /**
     * Sends one image to the upload endpoint with the stored token, the user id and the device IP,
     * on a new OkHttpClient. The result is handled in the callbacks below.
     */
    private void updateIMg(File file) {

        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));

        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file,map);

        final OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        // The counter goes up before enqueue, so a fast callback can never bring it below zero or
        // to zero too early.
        pendingImgUploads.incrementAndGet();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext,"上传失败");
                    }
                });
                // Failed calls count toward finishing too; otherwise the dialog would stay up
                // after the last upload.
                if(pendingImgUploads.decrementAndGet() == 0 && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {

                    // The body is read as a string and parsed into ImgUpdateBean, where code 1
                    // means the upload succeeded.
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s=="+s);
                    ImgUpdateBean bean = (ImgUpdateBean) GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if(bean.getCode() == 1){

                        // Responses for several images can arrive on different OkHttp threads at
                        // the same time, so adding to the shared list is locked.
                        synchronized (imgUrlList) {
                            imgUrlList.add(bean.getData().getUrl());
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The grid is refreshed only when the last URL arrives. With 3
                                // picks, the first two responses change nothing on screen and the
                                // third shows the grid. If any upload fails, the sizes never match
                                // and the grid is left as it was.
                                if(mImageList.size() == imgUrlList.size()){
                                    // Showing the image grid also hides the video frame, because
                                    // the form holds either images or a video.
                                    rvImg.setVisibility(View.VISIBLE);
                                    flVideo.setVisibility(View.GONE);
                                    adapter.setNewData(mImageList);
                                    if(mImageList.size() > 0){
                                        setEnable(true);
                                    }else{
                                        setEnable(false);
                                    }
                                }
                            }
                        });

                    }else{
                        // onResponse runs on an OkHttp thread, so the toast goes to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FToast.show(mContext,"上传失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse failures and a response without data end up here, and the user gets
                    // the same upload-failed toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FToast.show(mContext,"上传失败");
                        }
                    });
                }
                // The spinner is dismissed once the last pending upload ends, success or not,
                // here or in onFailure.
                if(pendingImgUploads.decrementAndGet() == 0 && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });


    }

    /**
     * Uploads one video the same way as updateIMg but without the pending counter, because only
     * one video call is made per pick.
     */
    private void updateVideo(File file) {

        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));


        Request request = finalOkGo.getFileVideoRequest(Constant.URL.Api.upload_video,file,map);
        final OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext,"上传失败");
                    }
                });
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s=="+s);
                    ImgUpdateBean bean = (ImgUpdateBean) GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if(bean.getCode() == 1){
                        // The URL is kept for type "1" in setData, and the cover image path from
                        // the same response goes into videoImg.
                        videoUrl = bean.getData().getUrl();
                        videoImg = bean.getData().getImgPath();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The preview frame is taken from the local file. Hiding the add
                                // button stops further picks, and submit is enabled even if no
                                // content has been typed.
                                playVideo(mVideoList.get(0),video);
                                llAdd.setVisibility(View.GONE);
                                setEnable(true);
                                flVideo.setVisibility(View.VISIBLE);
                                rvImg.setVisibility(View.GONE);
                            }
                        });
                    }else{
                        // onResponse runs on an OkHttp thread, so the toast goes to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FToast.show(mContext,"上传失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FToast.show(mContext,"上传失败");
                        }
                    });
                }
                // The dialog closes after success, a bad code or an exception alike.
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });

    }


    /**
     * Changes the submit label colour and the clickable state together, so they always match.
     */
    private void setEnable(boolean b) {
        if (b) {
            tvRight.setTextColor(getResources().getColor(R.color.theme_color));
            llRight.setEnabled(b);
        } else {
            tvRight.setTextColor(getResources().getColor(R.color.gray));
            llRight.setEnabled(b);
        }
    }


    /**
     * 声明AMapLocationClient类对象
     */
    public  AMapLocationClient mlocationClient;


    /**
     * An error code of 0 means the fix succeeded.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();
                // The address is written only if a province or city came back, as province + city
                // + street + POI name joined with no separator.
                if(!TextUtils.isEmpty(aMapLocation.getProvince()) || !TextUtils.isEmpty(aMapLocation.getCity())){
                    tvLocal.setText(aMapLocation.getProvince()+aMapLocation.getCity()+aMapLocation.getStreet()+aMapLocation.getPoiName());
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    public AMapLocationClientOption mLocationOption = null;


    /**
     * Checks the title, then the name, then the phone number, then the content; the first one that
     * fails shows a toast and stops the submit. The form is then posted with classify fixed at 3.
     */
    private void setData(String type) {

        String content = etContent.getText().toString().trim();
        String title = etTitle.getText().toString().trim();
        String nameS = etName.getText().toString().trim();
        String phoneS = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            FToast.show(mContext,"请输入标题");
            return;
        }
        if(TextUtils.isEmpty(nameS)){
            FToast.show(mContext,"请输入姓名");
            return;
        }
        if(!Utils.isMobileNO(phoneS)){
            FToast.show(mContext,"请输入正确的手机号码");
            return;
        }

        if(TextUtils.isEmpty(content)){
            FToast.show(mContext,"请输入内容");
            return;
        }

        // Takes a copy of the uploaded URLs at the moment of submit.
        imgUrl = new String[imgUrlList.size()];
        imgUrlList.toArray(imgUrl); // 将集合中的数据存入数组imgUrl中。

        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
       if(type.equals("0")){
           // Arrays.toString gives text such as "[url1, url2]", and that text is sent as a single
           // value.
           map.put("imagesImage", Arrays.toString(imgUrl));
       }else if(type.equals("1")){
           map.put("videoUrls", videoUrl);
       }
        // Type "2" sends neither images nor a video URL, only the text fields.
        map.put("type", type);
        map.put("classify", 3);
        map.put("title", title);
        map.put("content", content);
        map.put("name", nameS);
        map.put("phone", phoneS);
        // The address is whatever tvLocal shows, which may be the layout's own text if no fix
        // arrived.
        map.put("address", tvLocal.getText().toString());

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cityLifeSave, map);

        finalOkGo.request(okBase, new io.dcloud.H51167406.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

                // Code 1 means the post was accepted and awaits review, so the form closes; any
                // other code shows the server message and keeps the form open.
                if (bean.getCode() == 1) {
                    FToast.show(mContext,"发布成功，请等待管理员审核！");
                  finish();
                } else {
                    FToast.show(mContext, bean.getMsg());
                }

            }
        }, true);

    }

    /**
     * The location client exists only if the permission was granted, so it is released only when
     * it is not null.
     */
    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
