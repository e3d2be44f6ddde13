/*
 * Builds a movie screen as one scrolling grid whose header carries an image carousel and a
 * horizontal row. onCreateView inflates the layout, binds rvMovie through ButterKnife and then
 * calls initAdapter, which creates both list adapters over the shared list field and wires the
 * carousel. Tapping a grid poster opens TVSeriesActivity and tapping a carousel image opens
 * MovieActivity, both with no extras. Nothing is fetched; every row comes from the fixed entries
 * added in initAdapter.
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
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.MovieActivity;
import io.dcloud.H51167406.activity.TVSeriesActivity;
import io.dcloud.H51167406.adapter.HomeTvAdapter;
import io.dcloud.H51167406.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MovieFragment extends BaseFragment {

    RecyclerView rvMovie;
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    BaseQuickAdapter<String, BaseViewHolder> likeadapter;

    List<String>list=new ArrayList<>(  );

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate( R.layout.fragment_movie,container,false );
        // Binding must come before initAdapter, because only the binding assigns rvMovie and
        // initAdapter uses it at once.
        ButterKnife.bind(this,view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        // The header is inflated with no parent and the adapter attaches it as the first row of
        // rvMovie. Its child views are therefore found from this view, not from the fragment
        // layout.
        View view = getLayoutInflater().inflate( R.layout.layout_movie_head, null );
        // Clearing first stops repeated view creation from growing the list. Twelve entries are
        // added, so the grid shows twelve posters, and the header row also shows twelve items
        // because both adapters read this same list.
        list.clear();
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        list.add( "" );
        adapter = new BaseQuickAdapter<String, BaseViewHolder>( R.layout.item_movie, list ) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The entry value is unused, so every poster gets the same listener and all of
                // them lead to the same screen.
                helper.setOnClickListener( R.id.iv_movie, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivitys( mContext,TVSeriesActivity.class,null );
                    }
                } );
            }
        };
        adapter.addHeaderView( view );
        // With two columns, the twelve posters fill six rows below the header.
        rvMovie.setLayoutManager( new GridLayoutManager( mContext, 2 ) );
        rvMovie.setAdapter( adapter );
        RecyclerView rvMovieList=view.findViewById( R.id.rv_movie_list );
        likeadapter = new BaseQuickAdapter<String, BaseViewHolder>( R.layout.item_movie_like, list ) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        LinearLayoutManager manager=new LinearLayoutManager( mContext );
        // Horizontal orientation lets the header row scroll sideways inside the vertically
        // scrolling grid.
        manager.setOrientation( LinearLayoutManager.HORIZONTAL );
        rvMovieList.setLayoutManager( manager );
        rvMovieList.setAdapter( likeadapter );

        List<String>list1=new ArrayList<>();
        RollPagerView vpMovie=view.findViewById( R.id.vp_movie );
        list1.add( "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439942&di=6aaea92a65aed9009f4d29928fcdd0f0&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201506%2F26%2F20150626222533_LvdrX.jpeg" );
        list1.add( "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2073593983,993524836&fm=26&gp=0.jpg" );
        list1.add( "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439940&di=b69a21b5381b958cbbf9a223ac41a570&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20170306%2F18cebe30d0cc41aa956a7d0ef9a0e488_th.jpeg" );
        list1.add( "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439939&di=cf8f59211a04b2cc1783e854ecfb6d78&imgtype=0&src=http%3A%2F%2Fimg.ivsky.com%2Fimg%2Fbizhi%2Fpre%2F201510%2F14%2Flangyabang-007.jpg" );
        list1.add( "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439956&di=e53e983846d1bd21f96699bd7065cb2e&imgtype=0&src=http%3A%2F%2Fdownload.img.dns4.cn%2Fpic%2F195474%2Fp24%2F20171110151143_1723_zs.jpg%3F125*125" );
        HomeTvAdapter homeTvAdapter = new HomeTvAdapter( vpMovie, mContext, list1 );
        // The carousel indicator dots use colorAccent and silver.
        vpMovie.setHintView( new ColorPointHintView( mContext,getResources().getColor( R.color.colorAccent ),getResources().getColor( R.color.silver ) ));
        vpMovie.setAdapter( homeTvAdapter );
        homeTvAdapter.setOnItemClickListerner( new HomeTvAdapter.ItemClickListener() {
            @Override
            public void onClick(String data) {
                startActivitys( mContext,MovieActivity.class,null );
            }
        } );
    }

    @Override
    protected void lazyLoadData() {

    }
}
