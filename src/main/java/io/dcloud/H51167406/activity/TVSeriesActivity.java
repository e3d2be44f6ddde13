/*
 * Shows a grid of episode labels "1" to "29", nine per row, with a back button that closes the
 * screen. onCreate binds the views and wires the click handler before building the adapter over
 * the locally filled list; nothing is loaded from the network.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TVSeriesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_series)
    RecyclerView rvSeries;
    /**
     * Description 电视剧
     */
    private List<String> list = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvseries);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, getResources().getColor(R.color.white));
        initClick();
        initAdapter();
    }

    private void initAdapter(){
        // The bound i < 30 with a start of 1 gives 29 labels, "1" through "29".
        for (int i = 1; i < 30; i++) {
            list.add(i + "");
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_series, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_series,item);
            }
        };
        // With nine columns, the 29 items make three full rows (27) and a last row of 2.
        GridLayoutManager manager = new GridLayoutManager(mContext,9);
        rvSeries.setLayoutManager(manager);
        rvSeries.setAdapter(adapter);
    }
    /**
     * The activity itself is the click listener, so onClick tells sources apart by view id.
     */
    private void initClick(){
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ll_back){
            finish();
        }
    }
}
