package io.dcloud.H51167406.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.dcloud.H51167406.httpModule.request.FinalOkGo;
import io.dcloud.sxys.view.util.ActivityManager;

/**
 * Base of the app's screens: gives each one its context and request helper, the status-bar
 * handling, keyboard helpers, fragment switching and an EventBus hook for plain-string events.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected FinalOkGo finalOkGo;
    /**
     * Coloured strip of status-bar height above the content, added by
     * {@link #setImmersiveStatusBar(boolean, int)}; screens hide it in landscape full screen.
     */
    protected View mViewStatusBarPlace;
    /**
     * The fragment that {@link #switchFragment(int, Fragment)} shows now.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        finalOkGo = new FinalOkGo(this);
        ActivityManager.addActivity(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManager.removeActivity(this);
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread. Screens that react
     * to one (NewsActivity, RadioPlayActivity) override it; here it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
    }

    /**
     * Draws the window under a transparent status bar and puts a strip of the bar's height, in
     * statusBarColor, above the content view ({@link #mViewStatusBarPlace}). With darkFont the
     * bar's icons are dark (for light colours). Later calls only change the colour and the icons.
     */
    protected void setImmersiveStatusBar(boolean darkFont, int statusBarColor) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (mViewStatusBarPlace == null) {
            mViewStatusBarPlace = new View(this);
        }
        attachStatusBarPlace();
        mViewStatusBarPlace.setBackgroundColor(statusBarColor);
    }

    /**
     * Puts the content view into a vertical layout under {@link #mViewStatusBarPlace}, unless it
     * is there already, so hiding the strip moves the content up.
     */
    private void attachStatusBarPlace() {
        ViewGroup contentFrame = findViewById(android.R.id.content);
        if (contentFrame == null || mViewStatusBarPlace == null) {
            return;
        }
        ViewParent parent = mViewStatusBarPlace.getParent();
        if (parent != null && parent.getParent() == contentFrame) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mViewStatusBarPlace);
        }
        View content = contentFrame.getChildAt(0);
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(mViewStatusBarPlace, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        if (content != null) {
            contentFrame.removeView(content);
            wrapper.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        contentFrame.addView(wrapper, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Keeps the status-bar strip above the new content when a screen set the status bar first.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        attachStatusBarPlace();
    }

    /**
     * For screens whose top view has its own background to show behind the status bar: the bar
     * becomes transparent and the view gets extra top padding of the bar's height.
     */
    protected void setImmersiveStatusBar(View topView) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (topView != null) {
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + getStatusBarHeight(),
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    /**
     * Full screen: hides the status bar (players, photo viewers).
     */
    protected void GoneStatus() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Hides the soft keyboard of the window that view belongs to.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    protected void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        hideKeyboard(focus != null ? focus : getWindow().getDecorView());
    }

    /**
     * Focuses editText and opens the soft keyboard on it.
     */
    protected void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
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
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows fragment in the container containerId: it is added the first time, the fragment shown
     * before is hidden (kept alive), so switching back keeps its state.
     */
    protected void switchFragment(int containerId, Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
