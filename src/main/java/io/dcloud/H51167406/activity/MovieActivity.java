/*
 * Shows a screen with a back button and a vertical list built from two empty strings. onCreate
 * sets the layout and binds the views through MovieActivity_ViewBinding. It then wires the click
 * listener and the adapter. Binding must come before initClick and initAdapter, because both read
 * fields that only the binding fills.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MovieActivity extends BaseActivity implements View.OnClickListener{

    TextView tvTitle;
    LinearLayout llBack;
    IjkVideoView video;
    TextView tvTvTitle;
    TextView tvTvType;
    RecyclerView rvMovie;
    private List<String> list =new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,getResources().getColor(R.color.white));
        initClick();
        initAdapter();
    }

    private void initAdapter() {
        // The adapter makes one row per list entry, so these two empty strings yield two
        // item_movie_item rows; convert writes nothing into them.
        list.add("");
        list.add("");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_movie_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        rvMovie.setLayoutManager(new LinearLayoutManager(mContext));
        rvMovie.setAdapter(adapter);
    }

    private void initClick() {
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back container is registered with this listener, so ll_back is the single
        // handled ID, and a click on it closes the activity.
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
