package io.dcloud.sxys.view.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.request.FinalOkGo;
import io.dcloud.H51167406.httpModule.request.RequestType;
import io.dcloud.H51167406.httpModule.response.ErrorInfo;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;

/**
 * The app's update: asks the server for the newest version (common/cmsVersionUpdate), offers it
 * when it is newer than this build, downloads the APK to Constant.destFileDir + destFileName and
 * hands it to the system installer.
 */
public class InstallationUtil {

    /**
     * Request code of the "install unknown apps" settings screen; the activity's
     * onActivityResult calls installUseAS again when it comes back.
     */
    public static final int requestCode = 10086;

    /**
     * The answer of common/cmsVersionUpdate: code 1 and data with the newest version.
     */
    private static class VersionBean {
        int code;
        String msg;
        VersionData data;
    }

    private static class VersionData {
        /**
         * Compared with this build's versionCode.
         */
        int versionCode;
        String versionName;
        /**
         * What is new, shown in the dialog.
         */
        String content;
        /**
         * The APK's address.
         */
        String downloadUrl;
    }

    /**
     * Checks for a newer version. showLatest (a check the user asked for) also tells the user
     * when there is none or the check failed; the check at start stays silent then.
     */
    public void getVersion(final AppCompatActivity activity, final FinalOkGo finalOkGo, final boolean showLatest) {
        HashMap<String, Object> params = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.getVersion, params);
        finalOkGo.request(okBase, new Callback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                if (bean == null || bean.code != 1 || bean.data == null) {
                    if (showLatest && bean != null && !TextUtils.isEmpty(bean.msg)) {
                        FToast.show(activity, bean.msg);
                    }
                    return;
                }
                if (bean.data.versionCode > getLocalVersionCode(activity)
                        && !TextUtils.isEmpty(bean.data.downloadUrl)) {
                    showUpdateDialog(activity, finalOkGo, bean.data);
                } else if (showLatest) {
                    FToast.show(activity, "已是最新版本");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (showLatest) {
                    FToast.show(activity, "检查更新失败");
                }
            }
        }, showLatest);
    }

    private void showUpdateDialog(final AppCompatActivity activity, final FinalOkGo finalOkGo, final VersionData data) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (data.versionName == null ? "" : data.versionName))
                .setMessage(data.content == null ? "" : data.content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(activity, finalOkGo, data.downloadUrl);
                    }
                })
                .show();
    }

    private void download(final AppCompatActivity activity, FinalOkGo finalOkGo, String url) {
        FToast.show(activity, "正在下载新版本");
        OkBase okBase = new OkBase.Builder()
                .setRequestType(RequestType.DOWNLOADFILE)
                .setRequestUrl(url)
                .setParams(new HashMap<String, Object>())
                .build();
        final String dir = Constant.destFileDir(activity);
        finalOkGo.download(okBase, dir, Constant.destFileName, new Callback<File>() {
            @Override
            public void onSuccess(File file) {
                // From Android 8 the app needs the user's leave to install APKs; the settings
                // screen returns to onActivityResult with requestCode, which installs then.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !activity.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    installUseAS(activity, dir + Constant.destFileName);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                FToast.show(activity, "下载失败");
            }
        });
    }

    /**
     * Opens the system installer on the APK at path (does nothing when the file is missing).
     */
    public static void installUseAS(Context context, String path) {
        File apk = new File(path);
        if (!apk.exists()) {
            FLog.d("apk not found: " + path);
            return;
        }
        // A file:// Uri is refused from Android 7 unless the VM policy lets it through; the app
        // declares no FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * This build's versionName, "" if it cannot be read.
     */
    public static String getLocalVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static int getLocalVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
