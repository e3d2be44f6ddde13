/*
 * Stand-in for the Luban image compression library (top.zibin.luban): the result callback, called
 * on the main thread. Written from the app's calls; the real library is not available here.
 */
package top.zibin.luban;

import java.io.File;

/** onStart, then onSuccess with the result file (or onError), all on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
