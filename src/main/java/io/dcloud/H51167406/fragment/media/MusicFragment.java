/*
 * Shows a music screen: a three-column grid of tiles under a header banner. Tapping any tile
 * fetches a content list from the server and opens MusicListActivity with it. onCreateView binds
 * rvMusic and calls initAdapter, which fills the grid and configures the banner. getDatasss posts
 * the request and, on a success status, copies the results into listContent before passing them on
 * in a Bundle.
 */
package io.dcloud.H51167406.fragment.media;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lzj.gallery.library.views.BannerViewPager;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.activity.MusicListActivity;
import io.dcloud.H51167406.base.BaseFragment;
import io.dcloud.H51167406.bean.MovieBean;
import io.dcloud.H51167406.httpModule.callback.Callback;
import io.dcloud.H51167406.httpModule.domain.OkBase;
import io.dcloud.H51167406.httpModule.util.OkBaseUtil;
import io.dcloud.sxys.view.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicFragment extends BaseFragment {

    RecyclerView rvMusic;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * This must stay an ArrayList of a Parcelable type, since Bundle.putParcelableArrayList
     * accepts only that.
     */
    private ArrayList<MovieBean.MovieData> listContent = new ArrayList<>();
    private List<String> listBanner = new ArrayList<>( );
    private List<String> list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        // Sixteen entries give sixteen tiles, which is five full rows plus one tile on a sixth row
        // in the three-column grid. Clearing first stops repeated view creation from doubling
        // them.
        list.clear();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_music, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The entry value is unused, so every tile sends the identical request and opens
                // the same list.
                helper.setOnClickListener(R.id.ll_music, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDatasss();
                    }
                });
            }
        };
        rvMusic.setLayoutManager( new GridLayoutManager( mContext,3 ) );
        rvMusic.setAdapter(adapter);
        final View view = getLayoutInflater().inflate( R.layout.layout_music_head, null );
        // The banner is found inside the header before the header is added. The header is inflated
        // with no parent and becomes the grid's first row.
        BannerViewPager viewPager = (BannerViewPager) view.findViewById( R.id.viewPager );
        adapter.addHeaderView(view);
        listBanner.clear();
        listBanner.add( "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2073593983,993524836&fm=26&gp=0.jpg" );
        listBanner.add( "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439940&di=b69a21b5381b958cbbf9a223ac41a570&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20170306%2F18cebe30d0cc41aa956a7d0ef9a0e488_th.jpeg" );
        listBanner.add( "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439939&di=cf8f59211a04b2cc1783e854ecfb6d78&imgtype=0&src=http%3A%2F%2Fimg.ivsky.com%2Fimg%2Fbizhi%2Fpre%2F201510%2F14%2Flangyabang-007.jpg" );
        listBanner.add( "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556270439956&di=e53e983846d1bd21f96699bd7065cb2e&imgtype=0&src=http%3A%2F%2Fdownload.img.dns4.cn%2Fpic%2F195474%2Fp24%2F20171110151143_1723_zs.jpg%3F125*125" );
        // The builder chain sets the image list, page margins, an automatic page timer and rounded
        // corners. finishConfig closes the setup before the click listener is attached.
        viewPager.initBanner(listBanner, true)
                .addPageMargin(5, 100)
                .addStartTimer(5)
                .addRoundCorners(8)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {

                    }
                });
    }
    private void getDatasss() {
        // Always asks for the first page of ten items in one fixed category, with details
        // included, whichever tile was tapped.
        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNum",1);
        map.put("pageSize",10);
        map.put("categoryCode","A12A01");
        map.put("isDetail",true);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Server.CONTENT_URL + "contentList", map);
        finalOkGo.request(okBase, new Callback<MovieBean>() {
            @Override
            public void onSuccess(MovieBean movieBean) {
                // Only status 1 counts as success; any other status leaves listContent unchanged
                // and opens nothing.
                if (movieBean.status==1){
                    // Clearing before addAll replaces the earlier results instead of appending to
                    // them. They travel under the key list, and pos 0 points at the first item.
                    listContent.clear();
                    listContent.addAll( movieBean.getList() );
                    Bundle bundle=new Bundle();
                    bundle.putParcelableArrayList( "list",listContent );
                    bundle.putInt( "pos",0 );
                    startActivitys( mContext,MusicListActivity.class,bundle );
                }
            }
        },false);

    }

    @Override
    protected void lazyLoadData() {

    }
}
