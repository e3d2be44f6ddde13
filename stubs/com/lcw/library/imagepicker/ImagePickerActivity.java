/*
 * Stand-in for the ImagePicker library (com.lcw.library.imagepicker): the picker screen. It lists
 * the device's images and/or videos from MediaStore in a grid (with a camera cell when asked),
 * lets the user tick up to the maximum, and returns the chosen paths under
 * ImagePicker.EXTRA_SELECT_IMAGES. Written from the app's calls; the real library is not available
 * here. Must be declared in the manifest.
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Tapping a cell ticks or unticks it; with a maximum of one, a tap chooses and returns at once.
 * A long press previews the file. "确定" returns the ticked paths in the order they were ticked.
 */
public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final int COLUMNS = 3;

    private final List<String> media = new ArrayList<>();
    private ArrayList<String> selected;
    private boolean showCamera;
    private int maxCount;
    private TextView confirm;
    private MediaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        showCamera = in.getBooleanExtra(ImagePicker.EXTRA_SHOW_CAMERA, false);
        maxCount = Math.max(1, in.getIntExtra(ImagePicker.EXTRA_MAX_COUNT, 1));
        selected = in.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
        if (selected == null) {
            selected = new ArrayList<>();
        }
        final boolean showImage = in.getBooleanExtra(ImagePicker.EXTRA_SHOW_IMAGE, true);
        final boolean showVideo = in.getBooleanExtra(ImagePicker.EXTRA_SHOW_VIDEO, true);
        String title = in.getStringExtra(ImagePicker.EXTRA_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF333333);
        TextView back = barText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView titleView = barText(title == null ? "" : title);
        titleView.setGravity(Gravity.CENTER);
        confirm = barText("");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(ImagePickerActivity.this, "请选择", Toast.LENGTH_SHORT).show();
                } else {
                    finishWithResult();
                }
            }
        });
        bar.addView(back);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, dp(48), 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = adapter.getItem(position);
                if (path == null) {
                    openCamera();
                } else {
                    toggle(path);
                }
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String path = adapter.getItem(position);
                if (path != null) {
                    preview(path);
                }
                return path != null;
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateConfirm();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> found = new ArrayList<>();
                if (showImage) {
                    found.addAll(query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                }
                if (showVideo) {
                    found.addAll(query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        media.clear();
                        media.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }, "image-picker-query").start();
    }

    /** Paths of the existing files in a MediaStore table, newest first; none without permission. */
    private List<String> query(Uri uri) {
        List<String> out = new ArrayList<>();
        Cursor c = null;
        try {
            c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).isFile()) {
                    out.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No storage permission, or no media provider: the list stays empty.
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return out;
    }

    private void toggle(String path) {
        if (maxCount == 1) {
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void openCamera() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    /** The camera app returns a small bitmap in "data"; it is saved as a JPEG and chosen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Object shot = data.getExtras().get("data");
        if (!(shot instanceof Bitmap)) {
            return;
        }
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        while (selected.size() >= maxCount) {
            selected.remove(0);
        }
        selected.add(file.getPath());
        finishWithResult();
    }

    private void preview(String path) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (ImagePicker.imageLoader != null) {
            ImagePicker.imageLoader.loadPreImage(image, path);
        }
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
        finish();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + maxCount + ")");
    }

    @Override
    protected void onDestroy() {
        if (ImagePicker.imageLoader != null) {
            ImagePicker.imageLoader.clearMemoryCache();
        }
        super.onDestroy();
    }

    private TextView barText(String text) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setPadding(dp(12), 0, dp(12), 0);
        return t;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** The camera cell (item null) first when asked for, then the media files. */
    private class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return media.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            if (showCamera) {
                return position == 0 ? null : media.get(position - 1);
            }
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels) / COLUMNS;
            FrameLayout cell = new FrameLayout(ImagePickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            String path = getItem(position);
            if (path == null) {
                cell.setBackgroundColor(0xFF666666);
                TextView label = new TextView(ImagePickerActivity.this);
                label.setText("拍照");
                label.setTextColor(Color.WHITE);
                label.setGravity(Gravity.CENTER);
                cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            ImageView image = new ImageView(ImagePickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (ImagePicker.imageLoader != null) {
                ImagePicker.imageLoader.loadImage(image, path);
            }
            int order = selected.indexOf(path);
            if (order >= 0) {
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setText(String.valueOf(order + 1));
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(0xFF1AAD19);
                cell.addView(mark, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
