/*
 * Shows a swipeable pager of the images passed in the launching intent, opening at the requested
 * index. A page listener keeps the "n/total" counter and the `url` field in step with the selected
 * page. Tapping the save row asks for storage permission, loads `url` as a bitmap through Glide,
 * and writes it as a JPEG under the public Pictures directory. It then broadcasts a media-scan
 * request so the gallery lists the file. `currentPosition` and `url` are the state shared between
 * the page listener and the save click.
 */
package io.dcloud.H51167406.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.adapter.MyImageAdapter;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.bean.ImgsBean;
import io.dcloud.sxys.view.PhotoViewPager;
import io.dcloud.sxys.view.util.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

public class MyPhotoListActivity extends BaseActivity {

    PhotoViewPager imgViewPage;
    TextView tvNum, tvName, tvContent;
    ImageView ivSave;
    LinearLayout llSave;
    private int currentPosition = 0;
    MyImageAdapter myImageAdapter;
    private List<ImgsBean> list;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_list);
        ButterKnife.bind(this);
        GoneStatus();
        // Needs a "currentPosition" int and an "img" parcelable list in the extras; an empty list
        // makes the get below throw IndexOutOfBoundsException.
        currentPosition = getIntent().getExtras().getInt("currentPosition");
        list = getIntent().getParcelableArrayListExtra("img");
        myImageAdapter = new MyImageAdapter(list, mContext);
        imgViewPage.setAdapter(myImageAdapter);
        // The listener is added after this call, so it does not see the starting page; that is why
        // the counter and url are set by hand just below.
        imgViewPage.setCurrentItem(currentPosition);
        // Java adds left to right, so `currentPosition + 1` is an int sum before the string join:
        // index 2 of 5 images shows "3/5".
        tvNum.setText(currentPosition + 1 + "/" + list.size());
        url = list.get(currentPosition).getImage();
        imgViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                tvNum.setText(currentPosition + 1 + "/" + list.size());
                url = list.get(currentPosition).getImage();
            }
        });
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read when Glide starts the load, after permission is granted, so the
                // page showing at that moment is the one saved.
                AndPermission.with(mContext)
                        .permission(Permission.Group.STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //获取权限成功
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(url)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                saveImage(resource);
                                            }
                                        });
                            }
                        })
                        .onDenied(new Action() {
                            // On denial nothing is shown and nothing is saved.
                            @Override
                            public void onAction(List<String> permissions) {
                                //获取权限失败
                            }
                        })
                        .start();
            }
        });
        UserUtil.IntegralSave(mContext,finalOkGo,"browse_the_article");
    }

    private void saveImage(Bitmap bmp) {
        Random random = new Random();
        String appDir = "fanshixianIMG";
        // The name comes from the current millisecond, so two saves in the same millisecond share
        // a name and the second overwrites the first.
        String fileName = "JPEG_down" + System.currentTimeMillis() + ".jpg";
        // The folder sits under the public Pictures directory; if it is missing and mkdirs fails,
        // the method returns silently with no toast.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appDir);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return;
            }
        }
        File currentFile = new File(file, fileName);
        String currentFilePath = currentFile.getAbsolutePath();
        // Write errors are printed, and the method returns with no toast and no gallery scan.
        try {
            FileOutputStream fos = new FileOutputStream(currentFile);
            // Quality 100 is the highest JPEG setting, so the saved file may be much larger than
            // the downloaded image.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 通知图库更新
        galleryAddPic(currentFilePath);
        Toast.makeText(mContext, "图片保存到" + currentFilePath, Toast.LENGTH_LONG).show();
    }

    private void galleryAddPic(String currentFilePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentFilePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
}
