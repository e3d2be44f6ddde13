/*
 * Displays the static fragment_music_opera layout; nothing is bound, loaded or handled.
 */
package io.dcloud.H51167406.fragment.media;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseFragment;

public class MusicOperaFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Passing false leaves attaching the view to the caller.
       View view=inflater.inflate( R.layout.fragment_music_opera,container,false );
        return view;
    }
    @Override
    protected void lazyLoadData() {

    }
}
