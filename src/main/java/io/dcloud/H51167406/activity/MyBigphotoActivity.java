/*
 * Shows a single image full screen, from a URL or a local file path passed in the "img" extra, and
 * can save it to shared storage. A tap on the zoomable image or the back row closes the screen.
 * The save row first asks for storage permission. On grant it gets a Bitmap, through Glide for a
 * URL or by decoding the file, and saveImage writes it as a JPEG under Pictures. The saved file is
 * then announced to the media scanner and its path shown in a toast.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.sxys.view.ScaleView;
import io.dcloud.sxys.view.ScaleViewAttacher;
import io.dcloud.sxys.view.util.GlideUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;

public class MyBigphotoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.big_img)
    ScaleView bigImg;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bigphoto);
        ButterKnife.bind(this);
        GoneStatus();

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The caller must pass a String extra "img"; without extras or that key, getExtras() or
        // contains() below throws NullPointerException. It is final so the permission callback can
        // reuse it.
        final String img = getIntent().getExtras().getString("img");
        // Any value containing "http" anywhere counts as a URL and is loaded by GlideUtil; every
        // other value is taken as a file path.
        if (img.contains("http")||img.contains("https")){
            GlideUtil.intoDefault(mContext, img, bigImg);
        }else {
            // getLoacalBitmap returns null for a missing or undecodable file, and
            // setImageBitmap(null) just leaves the view without an image.
            bigImg.setImageBitmap(getLoacalBitmap(img));
        }

        // A tap on the image closes the screen in the same way as the back row.
        bigImg.setOnScaleTapListener(new ScaleViewAttacher.OnScaleTapListener() {
            @Override
            public void onScaleTap(View view, float x, float y) {
                finish();
            }
        });
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AndPermission asks for the storage group at click time, because writing into the
                // public Pictures folder needs it. A denial does nothing, so the user gets no
                // message.
                AndPermission.with(mContext)
                        .permission(Permission.Group.STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (img.contains("http")||img.contains("https")){
                                    // The image is fetched again as a Bitmap rather than read back
                                    // from the view. Glide delivers the result asynchronously, so
                                    // the save and its toast happen later, on the main thread.
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(img)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    saveImage(resource);
                                                }
                                            });
                                }else {
                                    // If the local file cannot be decoded, saveImage gets null;
                                    // compress then throws inside its try, the exception is
                                    // printed and no toast appears.
                                    saveImage(getLoacalBitmap(img));
                                }
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {

                            }
                        }).start();
            }
        });
    }


    /**
     * Decodes a file path into a Bitmap and closes the stream in finally whether decoding worked
     * or not. A missing file returns null. decodeStream also returns null for data it cannot
     * decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis); ///把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void saveImage(Bitmap bmp) {
        OutputStream outStream = null;
        Random random = new Random();
        // The name comes from the current time in milliseconds; for example, 123456 gives
        // "JPEG_down123456.jpg". Two saves in the same millisecond write to the same name.
        String fileName = "JPEG_" + "down" + System.currentTimeMillis() + ".jpg";
        // 外存sdcard上的路径
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fanshixianIMG");
        boolean success = true;
        // The folder is created only when it does not exist yet; if mkdirs fails, nothing is
        // written and no toast is shown.
        if (!file.exists()) {
            success = file.mkdirs();
        }

        if (success) {
            File imageFile = new File(file, fileName);
            String filePath=imageFile.getAbsolutePath();

            try {
                outStream = new FileOutputStream(imageFile);
                // Always stored as JPEG at quality 100, whatever the source format; JPEG keeps no
                // alpha channel, so transparent areas are not preserved.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                // The stream is closed before the scan and toast, so the scanner sees the complete
                // file.
                outStream.close();
                galleryAddPic(filePath);
                Toast.makeText(mContext, "图片保存到"+filePath, Toast.LENGTH_LONG).show();

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * 保存之后通知图库更新
     *
     * @param path 保存的地址
     */
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }
}
