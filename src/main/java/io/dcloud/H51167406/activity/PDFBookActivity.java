/*
 * Shows a PDF whose address arrives in the "PdfUrl" intent extra. onCreate binds the views, wires
 * the full-screen toggle, then calls download, which opens a local copy if one exists or otherwise
 * fetches the file through the shared request helper and opens it on success. The local file name
 * is the URL's last path segment, so two URLs ending in the same segment share one file. The
 * isFull flag and the toggle label change together, so the next tap flips the orientation back.
 */
package io.dcloud.H51167406.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.request.FinalOkGo;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.sxys.view.util.Constant;
import io.dcloud.sxys.view.util.FLog;

import java.io.File;
import java.util.HashMap;

public class PDFBookActivity extends BaseActivity {
    private String PDFurl;
    LinearLayout llFull;

    private ProgressDialog progressDialog;
    private boolean isFull;
    PDFView pdfView;
    TextView tv1,tvTitle;
    LinearLayout llBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_book);
        ButterKnife.bind(this);

        // Each tap switches between landscape and portrait and relabels tv1; isFull is the only
        // record of which mode is current.
        llFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFull) {
                    /**
                     * 横向
                     */
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    isFull = true;
                    tv1.setText("退出全屏");
                } else {
                    /**
                     * 竖向
                     */
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isFull = false;
                    tv1.setText("全屏");
                }
            }
        });

        // The extra must be present, because download splits this value on '/' and a null would
        // throw NullPointerException.
        PDFurl = getIntent().getStringExtra("PdfUrl");


        // mContext and finalOkGo come from BaseActivity; the cast requires mContext to be an
        // AppCompatActivity.
        download((AppCompatActivity) mContext, finalOkGo, PDFurl);
    }

    private void download(AppCompatActivity mContext, FinalOkGo finalOkGo, String url) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//长条形
        // The user cannot dismiss the dialog. onSuccess and onFailed close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
        HashMap<String, Object> downloadParams = new HashMap<>();
        OkBase downloadokBase = new OkBase.Builder()
                .setRequestType("downloadFile")
                .setRequestUrl(url)
                .setParams(downloadParams)
                .build();
        // The file name is the text after the last '/'; for example "a/b/book.pdf" splits into
        // "a", "b", "book.pdf" and yields "book.pdf".
        String s[] = url.split("/");
        String name = s[s.length - 1];
        // The same folder-plus-name path is checked here, handed to the download, and read back in
        // onSuccess, so all three must stay in step.
        String destFileDir = Constant.destFileDir(mContext) + "download/";
        FLog.d("文件名===" + name);
        // A file already on disk is opened directly, with no network request and no progress
        // dialog.
        if (fileIsExists(destFileDir + name)) {
            pdfView.fromFile(new File(destFileDir+name))
                    .fitEachPage(true)
                    .load();
        } else {
            // The helper receives the folder and the file name separately and writes the file
            // there; onSuccess then opens the joined path.
            finalOkGo.download(downloadokBase, destFileDir, name, new Callback() {
                @Override
                public void onSuccess(Object object) {

                    progressDialog.dismiss();
                    pdfView.fromFile(new File(destFileDir+name))
                            .fitEachPage(true)
                            .load();
                }


                @Override
                public void onDownloadProgress(long currentSize, long totalSize, float progress, long speed) {
                    super.onDownloadProgress(currentSize, totalSize, progress, speed);
                    progressDialog.setTitle("加载中");
                    // Every progress event resets the title, max and progress and calls show
                    // again; show on a dialog that is already showing keeps it open, so the first
                    // event is what makes it appear.
                    progressDialog.setMax((int) totalSize);
                    progressDialog.setProgress((int) progress);
                    progressDialog.incrementProgressBy((int) currentSize);
                    progressDialog.show();
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    super.onFailed(errorInfo);
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Returns true only when something exists at the path; any exception thrown by the check, such
     * as a SecurityException, is treated as absent.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

}
