package io.dcloud.sxys.view.paging;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.AttributeSet;

/**
 * The townships' paged grid on the home page: a {@link PageGridView} whose cells come from a
 * {@link PagingAdapterXZ} and whose taps go to this type's {@link OnItemClickListener}.
 */
public class PageGridView_XZ extends PageGridView {

    public PageGridView_XZ(Context context) {
        super(context);
    }

    public PageGridView_XZ(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener == null ? null : new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(PageGridView pageGridView, int position) {
                onItemClickListener.onItemClick(PageGridView_XZ.this, position);
            }
        });
    }

    /**
     * The cells of a PageGridView_XZ; see {@link PageGridView.PagingAdapter}.
     */
    public abstract static class PagingAdapterXZ<VH extends ViewHolder> extends PagingAdapter<VH> {
    }

    /**
     * A tap on the item at position (never on a filler cell).
     */
    public interface OnItemClickListener {
        void onItemClick(PageGridView_XZ pageGridView, int position);
    }
}
