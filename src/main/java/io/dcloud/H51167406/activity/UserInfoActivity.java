/*
 * Shows the stored profile and lets the user change one field at a time. Each row opens an editor:
 * the image picker, a text dialog or a gender list. Every editor ends in updateInfo, which posts
 * the single field and, on code 1, saves the returned user and redraws all rows with showUser. The
 * avatar takes a longer path. The picker result arrives in onActivityResult, and the image is
 * compressed and uploaded on OkHttp's own thread. uploadDone then moves back to the UI thread, and
 * only an uploaded URL is posted as the icon field. loadingDialog covers just the upload step,
 * from uploadAvatar to uploadDone.
 */
package io.dcloud.H51167406.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ImgUpdateBean;
import io.dcloud.H51167406.bean.UserBean;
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
import io.dcloud.sxys.view.util.GlideUtil;
import io.dcloud.sxys.view.util.SpUtil;
import io.dcloud.sxys.view.util.UserUtil;
import io.dcloud.sxys.view.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 个人信息: avatar, nickname, gender and bio of the logged-in user, shown from the stored user
 * (SpUtil) and edited through user/updateUserInfo, whose answer replaces the stored user. A new
 * avatar is uploaded to upload/uploadUserAvatar first and its URL then saved as the user's icon.
 * MyActivity and MyFragment open it (no extras) and re-read the stored user in onResume.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Ties the picker started from the avatar row to the result checked in onActivityResult.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 110;

    LinearLayout llBack;
    TextView tvTitle;
    RelativeLayout rlHead;
    ImageView ivHead;
    RelativeLayout rlName;
    TextView tvName;
    RelativeLayout rlGender;
    TextView tvGender;
    RelativeLayout rlIntro;
    TextView tvIntro;
    TextView tvPhone;
    LoadingView loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        llBack = findViewById(R.id.ll_back);
        tvTitle = findViewById(R.id.tv_title);
        rlHead = findViewById(R.id.rl_head);
        ivHead = findViewById(R.id.iv_head);
        rlName = findViewById(R.id.rl_name);
        tvName = findViewById(R.id.tv_name);
        rlGender = findViewById(R.id.rl_gender);
        tvGender = findViewById(R.id.tv_gender);
        rlIntro = findViewById(R.id.rl_intro);
        tvIntro = findViewById(R.id.tv_intro);
        tvPhone = findViewById(R.id.tv_phone);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        loadingDialog = new LoadingView(mContext, R.style.customDialog);
        // Not cancelable, so only the end of the upload closes it; uploadDone dismisses it whether
        // the upload worked or not.
        loadingDialog.setCancelable(false);

        tvTitle.setText("个人信息");
        showUser();
        initClick();
    }

    /** Fills every row from the stored user. */
    private void showUser() {
        // Called again after each successful update, so every row reflects the stored user saved
        // just before.
        GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), ivHead);
        tvName.setText(SpUtil.getString("real_name"));
        tvGender.setText(genderLabel(SpUtil.getString("gender")));
        tvIntro.setText(SpUtil.getString("intro"));
        tvPhone.setText(SpUtil.getString("username"));
    }

    /** "M" (or "1") reads 男, "F" (or "2") 女, anything else 未设置. */
    private static String genderLabel(String gender) {
        // Letters match in either case, so "m" also reads 男; a null or empty gender matches
        // nothing and reads 未设置.
        if ("M".equalsIgnoreCase(gender) || "1".equals(gender)) {
            return "男";
        }
        if ("F".equalsIgnoreCase(gender) || "2".equals(gender)) {
            return "女";
        }
        return "未设置";
    }

    private void initClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(1)
                        .setImageLoader(new GlideLoader())
                        .start(UserInfoActivity.this, REQUEST_SELECT_IMAGES_CODE);
            }
        });
        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown text is passed as current, so the unchanged test compares with what
                // the user saw.
                editText("修改昵称", "realName", tvName.getText().toString(), false);
            }
        });
        rlIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText("修改简介", "bio", tvIntro.getText().toString(), true);
            }
        });
        rlGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // labels and values are parallel: the index picked in the dialog selects both the
                // shown word and the code sent.
                final String[] labels = new String[]{"男", "女"};
                final String[] values = new String[]{"M", "F"};
                int checked = -1;
                // Preselects the row whose label equals the shown text. Example: 女 shown gives
                // checked 1; 未设置 matches neither and leaves -1, so no row is checked.
                for (int i = 0; i < labels.length; i++) {
                    if (labels[i].equals(tvGender.getText().toString())) {
                        checked = i;
                    }
                }
                new AlertDialog.Builder(mContext)
                        .setTitle("选择性别")
                        .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // There is no unchanged check here: picking the gender already
                                // checked posts it again.
                                updateInfo("gender", values[which]);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * A dialog with one text field. The nickname may not be empty; the bio may. An unchanged
     * value sends nothing.
     */
    private void editText(String title, final String field, final String current, final boolean mayBeEmpty) {
        final EditText editText = new EditText(mContext);
        editText.setText(current);
        // Puts the cursor after the current text.
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first, so a nickname of only spaces is rejected as empty, and a
                        // bio of only spaces is sent as an empty bio.
                        String value = editText.getText().toString().trim();
                        if (!mayBeEmpty && TextUtils.isEmpty(value)) {
                            FToast.show(mContext, "内容不能为空");
                            return;
                        }
                        // Compares the trimmed value. With current "abc", typing "abc " trims back
                        // to "abc" and sends nothing.
                        if (!value.equals(current)) {
                            updateInfo(field, value);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Posts one changed field. Code 1 answers the whole user, which replaces the stored one and is
     * shown; any other code shows the server message.
     */
    private void updateInfo(String field, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(field, value);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.UPDATE_USERINFO, params);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                if (bean.getCode() == 1) {
                    // The answer carries the whole user, so saving it before showUser makes the
                    // rows show the server's values, not the typed ones.
                    UserUtil.saveUserInfo(bean.getData());
                    showUser();
                    FToast.show(mContext, "修改成功");
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips a cancelled picker or a result without data.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && data != null) {
            // The picked paths come back under "selectItems"; an empty or missing list uploads
            // nothing.
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            if (images != null && images.size() > 0) {
                // Only the first path is used, since the picker was started with a maximum of one
                // image.
                uploadAvatar(BitmapUtil.compressImage(mContext, images.get(0)));
            }
        }
    }

    /**
     * Uploads the picked (compressed) image with its own OkHttpClient, as the other upload screens
     * do; the answer arrives off the main thread, so the result is handed to the UI thread. A
     * successful upload saves the URL as the user's icon.
     */
    private void uploadAvatar(File file) {
        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        // The stored token, user id and device IP travel with the file as request fields.
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.UPLOAD_USERAVATAR, file, map);
        // enqueue runs the call asynchronously, so both callbacks below run off the main thread
        // and do not touch views themselves.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is passed on as a missing URL and ends in the failure toast.
                uploadDone(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url = null;
                try {
                    // Any read or parse error is caught and leaves url null; a code other than 1
                    // or missing data does the same.
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgUpdateBean bean = (ImgUpdateBean) GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if (bean != null && bean.getCode() == 1 && bean.getData() != null) {
                        url = bean.getData().getUrl();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                uploadDone(url);
            }
        });
    }

    private void uploadDone(final String url) {
        // runOnUiThread moves the dialog, the toast and the follow-up request onto the main
        // thread, where views may be touched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is closed before either outcome is handled, so it does not stay up
                // after an upload ends.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(url)) {
                    FToast.show(mContext, "上传失败");
                } else {
                    // The profile's avatar only changes once the upload has answered with a URL.
                    updateInfo("icon", url);
                }
            }
        });
    }
}
