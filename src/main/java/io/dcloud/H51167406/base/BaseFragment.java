package io.dcloud.H51167406.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import io.dcloud.H51167406.httpModule.request.FinalOkGo;

/**
 * Base of the app's fragments: gives each one its context and request helper, and calls
 * {@link #lazyLoadData()} once the fragment's view exists and the user first sees it, whether it
 * lives in a ViewPager (setUserVisibleHint) or is shown and hidden (onHiddenChanged).
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected FinalOkGo finalOkGo;
    /**
     * True between onViewCreated and onDestroyView.
     */
    private boolean viewCreated;
    /**
     * True once lazyLoadData ran for the current view.
     */
    private boolean loaded;
    /**
     * True between onResume and onPause.
     */
    private boolean resumed;

    /**
     * The first load of the fragment's data; runs once per created view, when it first becomes
     * visible.
     */
    protected abstract void lazyLoadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(context);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        tryLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    private void tryLazyLoad() {
        if (!loaded && viewCreated && resumed && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyLoadData();
        }
    }

    /**
     * Starts cls with bundle (may be null) as its extras.
     */
    public static void startActivitys(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
