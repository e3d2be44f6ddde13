/*
 * Fills PDFBookActivity's view fields from its layout: the constructor looks up the title, back
 * button, PDF viewer, the full-screen label tv1 and its click area llFull by id, and unbind sets
 * them all back to null. PDFBookActivity.onCreate uses llFull and tv1 right after binding, so
 * those lookups must succeed.
 */
package io.dcloud.H51167406.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import io.dcloud.H51167406.R;

public class PDFBookActivity_ViewBinding implements Unbinder {
  private PDFBookActivity target;

  public PDFBookActivity_ViewBinding(PDFBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PDFBookActivity_ViewBinding(PDFBookActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.llFull = Utils.findRequiredViewAsType(source, R.id.ll_full, "field 'llFull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PDFBookActivity target = this.target;
    // A second unbind throws, because the first one set target to null; the local copy lets the
    // fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.pdfView = null;
    target.tv1 = null;
    target.llFull = null;
  }
}
