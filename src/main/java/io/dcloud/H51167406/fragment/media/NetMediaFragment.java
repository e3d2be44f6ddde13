/*
 * Shows a vertical list of two sections, each with a title and its own two-column grid.
 * onCreateView binds rvNetMedia before initAdapter uses it. initAdapter fills the title list and
 * the shared grid list, then sets the outer adapter, whose convert builds each section's grid.
 */
package io.dcloud.H51167406.fragment.media;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NetMediaFragment extends BaseFragment {

    RecyclerView rvNetMedia;

    private BaseQuickAdapter<String,BaseViewHolder>adapter,netAdapter;
    private List<String>list=new ArrayList<>(  );
    private List<String >netList=new ArrayList<>(  );

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_net_media, container, false);
        ButterKnife.bind(this,view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        list.clear();
        // Both lists are cleared so repeated view creation does not duplicate entries. Every
        // section shares the eight grid entries, so each shows eight cells in four rows.
        netList.clear();
        list.add( "报纸" );
        list.add( "网媒" );
        netList.add( "" );
        netList.add( "" );
        netList.add( "" );
        netList.add( "" );
        netList.add( "" );
        netList.add( "" );
        netList.add( "" );
        netList.add( "" );
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_net, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_type, item);
                RecyclerView rvNet=helper.getView(R.id.rv_net);
                // A new inner adapter is created each time a section row is bound, and the field
                // keeps only the most recent one.
                netAdapter = new BaseQuickAdapter<String, BaseViewHolder>( R.layout.item_net_list,netList) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {

                    }
                };
                rvNet.setLayoutManager( new GridLayoutManager( mContext,2 ) );
                rvNet.setAdapter( netAdapter );

            }
        };
        // A vertical linear layout stacks the sections one above the other.
        rvNetMedia.setLayoutManager(new LinearLayoutManager(mContext));
        rvNetMedia.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {

    }
}
