/*
 * Stand-in for the BaseQuickAdapter of the BaseRecyclerViewAdapterHelper-style library
 * (com.github.library), written from this app's calls only; it replaces the unserved artifact.
 * A real RecyclerView.Adapter (support library 28): one item layout bound by convert(), an
 * optional header strip, an empty view and a load-more footer.
 */
package com.github.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list the caller keeps: the list given to the constructor or to setNewData is
 * used as is, so a caller may change it and then call notifyDataSetChanged.
 * <p>
 * Adapter positions: the header strip (if any header was added) is position 0, then the data
 * items, then the load-more footer (only while a load-more listener is set and the list is not
 * empty). When the list is empty and an empty view is set, the adapter shows that view alone.
 *
 * @param <T> item type
 * @param <K> holder type; this app uses BaseViewHolder itself
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int ITEM_VIEW = 0;
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000555;

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_END = 2;
    private static final int STATUS_FAIL = 3;

    /** The RecyclerView's context, set when the first holder is made; read by convert code. */
    protected Context mContext;
    private List<T> mData;
    private final int mLayoutResId;

    /** Holds every added header, one under the other; null until the first addHeaderView. */
    private LinearLayout mHeaderLayout;
    /** Holds the empty view; null until setEmptyView. */
    private FrameLayout mEmptyLayout;

    private RequestLoadMoreListener mLoadMoreListener;
    private int mLoadMoreStatus = STATUS_DEFAULT;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one data item to its row. */
    protected abstract void convert(K helper, T item);

    /** Called when the user reaches the end of the list and more items should be fetched. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    // ---- data ----

    /** Replaces the list (null means empty) and re-enables load-more. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    /** The list the adapter shows. */
    public List<T> getData() {
        return mData;
    }

    // ---- header and empty view ----

    /** Appends a view to the header strip shown above the items. */
    public void addHeaderView(View header) {
        boolean first = mHeaderLayout == null;
        if (first) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        mHeaderLayout.addView(header);
        if (first && !isShowingEmpty()) {
            notifyItemInserted(0);
        }
    }

    /** Shows view, filling the list, whenever the list has no items (the header is then hidden). */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(lp.width, lp.height));
        notifyDataSetChanged();
    }

    // ---- load more ----

    /**
     * Turns load-more on: when the footer row comes into view, listener.onLoadMoreRequested is
     * called once (on the main thread, after the layout pass); the caller then answers with
     * loadMoreComplete, loadMoreEnd or loadMoreFail.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    /** The requested page has arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        if (mLoadMoreListener == null) {
            return;
        }
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyFooterChanged();
    }

    /** There is nothing more to load; the footer says so until setNewData. */
    public void loadMoreEnd() {
        if (mLoadMoreListener == null) {
            return;
        }
        mLoadMoreStatus = STATUS_END;
        notifyFooterChanged();
    }

    /** The requested page failed; the footer says so and asks again when tapped. */
    public void loadMoreFail() {
        if (mLoadMoreListener == null) {
            return;
        }
        mLoadMoreStatus = STATUS_FAIL;
        notifyFooterChanged();
    }

    private void notifyFooterChanged() {
        if (getFooterCount() > 0) {
            notifyItemChanged(getHeaderCount() + mData.size());
        }
    }

    // ---- counts and positions ----

    private boolean isShowingEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    private int getHeaderCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterCount() {
        return mLoadMoreListener == null || mData.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (isShowingEmpty()) {
            return 1;
        }
        return getHeaderCount() + mData.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmpty()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        if (position - headers < mData.size()) {
            return ITEM_VIEW;
        }
        return LOADING_VIEW;
    }

    // ---- holders ----

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = detach(mHeaderLayout);
                break;
            case EMPTY_VIEW:
                view = detach(mEmptyLayout);
                break;
            case LOADING_VIEW:
                view = newFooterView(mContext);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
                break;
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindFooter((TextView) holder.itemView);
                break;
            default:
                convert(holder, mData.get(position - getHeaderCount()));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        useFullSpanForSpecialRows(recyclerView.getLayoutManager());
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() != ITEM_VIEW) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /** In a grid, the header, empty view and footer take a whole row. */
    private void useFullSpanForSpecialRows(RecyclerView.LayoutManager manager) {
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) manager;
        if (grid.getSpanSizeLookup() instanceof FullSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new FullSpanLookup(this, grid, grid.getSpanSizeLookup()));
    }

    private static class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final BaseQuickAdapter<?, ?> adapter;
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup itemLookup;

        FullSpanLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid, GridLayoutManager.SpanSizeLookup itemLookup) {
            this.adapter = adapter;
            this.grid = grid;
            this.itemLookup = itemLookup;
        }

        @Override
        public int getSpanSize(int position) {
            if (adapter.getItemViewType(position) != ITEM_VIEW) {
                return grid.getSpanCount();
            }
            return itemLookup.getSpanSize(position);
        }
    }

    // ---- footer ----

    private static TextView newFooterView(Context context) {
        TextView footer = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(13);
        footer.setTextColor(0xff999999);
        return footer;
    }

    /**
     * Shows the load-more state. A footer bound while idle starts the next load: the listener is
     * posted so that it runs after the current layout pass. A failed footer waits for a tap.
     */
    private void bindFooter(TextView footer) {
        footer.setOnClickListener(null);
        if (mLoadMoreStatus == STATUS_END) {
            footer.setText("没有更多了");
            return;
        }
        if (mLoadMoreStatus == STATUS_FAIL) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadMoreStatus = STATUS_DEFAULT;
                    notifyFooterChanged();
                }
            });
            return;
        }
        footer.setText("正在加载...");
        if (mLoadMoreStatus == STATUS_DEFAULT && mLoadMoreListener != null) {
            mLoadMoreStatus = STATUS_LOADING;
            final RequestLoadMoreListener listener = mLoadMoreListener;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        }
    }

    /** Takes view out of its old parent, so it can be the row of a new holder. */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }
}
