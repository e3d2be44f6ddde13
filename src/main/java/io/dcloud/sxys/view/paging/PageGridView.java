package io.dcloud.sxys.view.paging;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of items cut into pages of {@value #ROWS} rows by {@value #COLUMNS} columns that the
 * user swipes sideways, one page at a time, with a {@link MyPageIndicator} showing the page.
 * The cells come from a {@link PagingAdapter}: the grid asks it for one holder per cell and binds
 * item positions row by row. The adapter's data is filled up to whole pages with its
 * {@link PagingAdapter#getEmpty()} item; those cells are not clickable.
 */
public class PageGridView extends RecyclerView {

    private static final int ROWS = 2;
    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = ROWS * COLUMNS;

    private PagingAdapter pagingAdapter;
    /**
     * How many items the adapter had before the filling: positions from here on are filler.
     */
    private int realCount;
    private OnItemClickListener onItemClickListener;
    private MyPageIndicator pageIndicator;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && pageIndicator != null) {
                    View page = snapHelper.findSnapView(layoutManager);
                    if (page != null) {
                        pageIndicator.setSelectedPage(layoutManager.getPosition(page));
                    }
                }
            }
        });
    }

    /**
     * Shows adapter's items in pages; fills its data up to whole pages first.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(PagingAdapter adapter) {
        pagingAdapter = adapter;
        List data = adapter.getData();
        realCount = data == null ? 0 : data.size();
        if (realCount > 0) {
            while (data.size() % PAGE_SIZE != 0) {
                data.add(adapter.getEmpty());
            }
        }
        super.setAdapter(new PageAdapter());
        updateIndicator();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPageIndicator(MyPageIndicator pageIndicator) {
        this.pageIndicator = pageIndicator;
        updateIndicator();
    }

    private int pageCount() {
        if (pagingAdapter == null) {
            return 0;
        }
        return (pagingAdapter.getItemCount() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private void updateIndicator() {
        if (pageIndicator != null) {
            pageIndicator.setPageCount(pageCount());
        }
    }

    /**
     * One item per page: ROWS rows of COLUMNS cells made by the paging adapter.
     */
    private class PageAdapter extends Adapter<PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            List<ViewHolder> cells = new ArrayList<>();
            for (int r = 0; r < ROWS; r++) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                for (int c = 0; c < COLUMNS; c++) {
                    ViewHolder cell = pagingAdapter.onCreateViewHolder(row, 0);
                    row.addView(cell.itemView);
                    cells.add(cell);
                }
            }
            return new PageHolder(page, cells);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int page) {
            for (int i = 0; i < holder.cells.size(); i++) {
                ViewHolder cell = holder.cells.get(i);
                final int position = page * PAGE_SIZE + i;
                if (position < pagingAdapter.getItemCount()) {
                    cell.itemView.setVisibility(VISIBLE);
                    pagingAdapter.onBindViewHolder(cell, position);
                } else {
                    cell.itemView.setVisibility(INVISIBLE);
                }
                if (position < realCount) {
                    cell.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(PageGridView.this, position);
                            }
                        }
                    });
                } else {
                    cell.itemView.setOnClickListener(null);
                    cell.itemView.setClickable(false);
                }
            }
        }

        @Override
        public int getItemCount() {
            return pageCount();
        }
    }

    private static class PageHolder extends ViewHolder {
        final List<ViewHolder> cells;

        PageHolder(View page, List<ViewHolder> cells) {
            super(page);
            this.cells = cells;
        }
    }

    /**
     * The cells of a PageGridView. getData is the item list (the grid fills it up to whole pages
     * with getEmpty's item, which onBindViewHolder must be able to bind).
     */
    public abstract static class PagingAdapter<VH extends ViewHolder> extends Adapter<VH> {

        public abstract List getData();

        public abstract Object getEmpty();
    }

    /**
     * A tap on the item at position (never on a filler cell).
     */
    public interface OnItemClickListener {
        void onItemClick(PageGridView pageGridView, int position);
    }
}
