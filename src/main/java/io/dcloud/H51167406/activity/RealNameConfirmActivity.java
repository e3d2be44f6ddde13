/*
 * Lets the user enter a real name and ID number, upload front and back photos of the ID card, and
 * submit them for verification. Each photo slot opens ImagePicker with its own request code.
 * onActivityResult compresses the chosen image and hands it to updateImgZ or updateImgF, which
 * upload it and store the returned URL in cardIdFront or cardIdReverse. updateUserStatus then
 * checks the form and both URLs and posts all four values. When a DataBean arrives in the intent,
 * its values fill the form and the two URLs, so an existing record can be resubmitted without
 * uploading again.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kongzue.dialog.v3.CustomDialog;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.AutonymSelectBean;
import io.dcloud.H51167406.bean.BaseBean;
import io.dcloud.H51167406.bean.ImgBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.GsonUtil;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.BitmapUtil;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;
import io.dcloud.sxys.view.util.FToast;
import io.dcloud.sxys.view.util.GlideLoader;
import io.dcloud.sxys.view.util.GlideUtil;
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

public class RealNameConfirmActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;
    EditText etCardName;
    EditText etCardNum;
    ImageView ivZ;
    TextView tvZ;
    FrameLayout llAddZ;
    ImageView ivF;
    TextView tvF;
    FrameLayout llAddF;
    TextView tvOk;

    /**
     * Earlier submission passed in under the "bean" extra; null when the screen opens empty.
     */
    private AutonymSelectBean.DataBean bean;

    /**
     * Server URLs of the uploaded photos, not local paths. They are set from the intent bean or by
     * a successful upload, and updateUserStatus requires both.
     */
    private String cardIdFront;//	身份证正面
    private String cardIdReverse;//	身份证背面
    private String cardName;//真实姓名
    private String cardNum;//身份证号

    /**
     * Paths returned by the picker for the front and back slots; only the first entry is used.
     */
    ArrayList<String> mImageList1 = new ArrayList<>();
    ArrayList<String> mImageList2 = new ArrayList<>();
    /**
     * The two codes tell onActivityResult which slot a picked image belongs to.
     */
    private int REQUEST_SELECT_IMAGES_CODE1 = 101;
    private int REQUEST_SELECT_IMAGES_CODE2 = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_confirm);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));

        tvTitle.setText("实名认证");

        // getSerializableExtra returns null when no "bean" extra was sent, which leaves the form
        // blank.
        bean = (AutonymSelectBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            etCardName.setText(bean.getCardName());
            etCardNum.setText(bean.getCardNum());

            cardIdFront = bean.getCardIdFront();
            cardIdReverse = bean.getCardIdReverse();

            // The remembered URLs are shown as they are; the placeholder texts tvZ and tvF keep
            // their layout visibility until a new image is picked.
            GlideUtil.intoDefault(mContext, bean.getCardIdReverse(), ivF);
            GlideUtil.intoDefault(mContext, bean.getCardIdFront(), ivZ);
        }


        intiClick();

    }

    private void intiClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserStatus();
            }
        });
        llAddZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks one image at a time, with the camera option; the result comes back to
                // onActivityResult under code 101.
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(RealNameConfirmActivity.this, REQUEST_SELECT_IMAGES_CODE1);//REQUEST_SELECT_IMAGES_CODE1为Intent调用的requestCode
            }
        });
        llAddF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(RealNameConfirmActivity.this, REQUEST_SELECT_IMAGES_CODE2);//REQUEST_SELECT_IMAGES_CODE2为Intent调用的requestCode
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows: name,
     * ID number, then the front and back photo URLs. Only when all pass is the map posted to
     * autonymUpdate. A response code of 1 closes the screen; any other code shows the server's
     * message.
     */
    private void updateUserStatus() {
        cardName = etCardName.getText().toString().trim();
        cardNum = etCardNum.getText().toString().trim();

        if (TextUtils.isEmpty(cardName)) {
            FToast.show(mContext, "输入真实姓名");
            return;
        }
        // isLegalId receives the context; when it returns false, this method returns without a
        // toast of its own.
        if (!Utils.isLegalId(mContext, cardNum)) {
            return;
        }
        if (TextUtils.isEmpty(cardIdFront)) {
            FToast.show(mContext, "请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(cardIdReverse)) {
            FToast.show(mContext, "请上传身份证反面");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("cardName", cardName);
        map.put("cardNum", cardNum);
        map.put("cardIdFront", cardIdFront);
        map.put("cardIdReverse", cardIdReverse);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.autonymUpdate, map);
        // The result arrives through onSuccess, and the screen closes only after the server
        // accepts, so a rejected form keeps its input.
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 1) {
                    FToast.show(mContext, "已上传成功，待管理员审核");
                    finish();
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, false);
    }

    /**
     * Shows the success dialog. Its OK button only shows a toast and leaves the dialog open, while
     * the close area dismisses it.
     */
    public void alertDialog() {
        CustomDialog.show(this, R.layout.dialog_realname_success, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FToast.show(mContext, "前往");
                    }
                });
                v.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });
    }

    //当选择完图片时会回调onActivityResult()方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches need RESULT_OK, so a cancelled picker leaves the slot and its stored URL
        // unchanged.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE1 && resultCode == RESULT_OK) {//判断requestCode和resultCode值
            //选择图片后的操作
            tvZ.setVisibility(View.GONE);
            // Reads the paths under "selectItems"; with setMaxCount(1) the first entry is the
            // picked image, which is compressed to a File before upload.
            mImageList1 = data.getStringArrayListExtra("selectItems");
            updateImgZ(BitmapUtil.compressImage(mContext, mImageList1.get(0)));
            // Reads the extra again and clears that list once the path has been used.
            data.getStringArrayListExtra("selectItems").clear();
        } else if (requestCode == REQUEST_SELECT_IMAGES_CODE2 && resultCode == RESULT_OK) {//判断requestCode和resultCode值
            //选择图片后的操作
            tvF.setVisibility(View.GONE);
            mImageList2 = data.getStringArrayListExtra("selectItems");
            updateImgF(BitmapUtil.compressImage(mContext, mImageList2.get(0)));
            data.getStringArrayListExtra("selectItems").clear();
        }
    }

    /**
     * Uploads the front photo on a new OkHttpClient, as a file request built by finalOkGo with the
     * user token, user id and device IP. enqueue runs the callbacks on a background thread, so the
     * image load and the toasts in onFailure and the catch block are posted with runOnUiThread.
     */
    private void updateImgZ(File file) {   //上传图片接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, map);
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext, "上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Reads the body as a string and parses it into ImgBean. A parse error or
                    // missing data lands in the catch block and shows the failure toast.
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgBean imgBean = (ImgBean) GsonUtil.stringToObject(s, ImgBean.class);
                    if (imgBean.getCode() == 1) {
                        // Written on the network thread before the UI runnable reads it, so the
                        // preview and a later submit use the same URL.
                        cardIdFront = imgBean.getData().getUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtil.intoDefault(mContext, cardIdFront, ivZ);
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
            }
        });
    }

    /**
     * Same upload as updateImgZ, for the back photo: a success stores the URL in cardIdReverse and
     * shows it in ivF.
     */
    private void updateImgF(File file) {   //上传图片接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, map);
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext, "上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgBean imgBean = (ImgBean) GsonUtil.stringToObject(s, ImgBean.class);
                    if (imgBean.getCode() == 1) {
                        cardIdReverse = imgBean.getData().getUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtil.intoDefault(mContext, cardIdReverse, ivF);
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
            }
        });
    }


    /**
     * Decodes a local image file into a Bitmap. It returns null when the file cannot be opened,
     * and BitmapFactory also returns null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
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
}
