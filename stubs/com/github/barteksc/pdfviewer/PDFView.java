/*
 * Plain stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer), a pdfium-backed
 * PDF renderer (its native library can't load on the JVM). Nothing is rendered: the view keeps the
 * source that fromFile gives and, once the Configurator loads it, the page it is on (the first).
 * A source that can't be read is logged, as the real view reports a load error.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.io.File;

public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    private File source;
    private boolean fitEachPage;
    private boolean loaded;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts configuring a document read from a file; nothing happens until load(). */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(Configurator configurator) {
        source = configurator.file;
        fitEachPage = configurator.fitEachPage;
        currentPage = 0;
        loaded = source != null && source.isFile() && source.canRead();
        if (loaded) {
            Log.d(TAG, "loaded " + source + " (" + source.length() + " bytes, fitEachPage=" + fitEachPage + ")");
        } else {
            Log.e(TAG, "cannot load " + source);
        }
    }

    /** Options for one document, applied by load(). */
    public class Configurator {

        private final File file;
        private boolean fitEachPage;

        private Configurator(File file) {
            this.file = file;
        }

        /** Fits each page to the view on its own. */
        public Configurator fitEachPage(boolean fitEachPage) {
            this.fitEachPage = fitEachPage;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
