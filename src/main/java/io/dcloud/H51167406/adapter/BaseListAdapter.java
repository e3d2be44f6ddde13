package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items; subclasses fill {@link #datas} and build the rows in
 * getView with {@link #inflater}.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context ctx;
    protected LayoutInflater inflater;
    protected List<T> datas = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.ctx = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
