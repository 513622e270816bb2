/*
 * Abstract base activity that builds the screen in a fixed order inside onCreate. It runs the
 * subclass main hook and notifies listeners of onCreate. It then sets the root view, either from a
 * StateLayoutManager that swaps content, empty, error, loading and no-network views, or by plain
 * inflation of getLayoutId. It optionally binds the layout with this activity as the listener
 * variable, and finally calls init, which runs setTitleBar, initView and initData. Later lifecycle
 * callbacks are forwarded to the registered LifeCycleListeners, and the show helpers do nothing
 * when no state layout was built.
 */
package function.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.BR;
import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.listener.LifeCycleListener;
import function.status.DataStatus;
import function.status.OnNetworkListener;
import function.status.OnRetryListener;
import function.status.StateFrameLayout;
import function.status.StateLayoutManager;
import function.utils.EmptyUtil;
import function.utils.OnClickUtils;
import function.utils.ToastUtils;
import function.utils.statusbar.ImmersiveStatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class AppBaseActivity<E extends ViewDataBinding> extends AppCompatActivity implements ViewOnClickListener {

    private Fragment currentFragment;
    /**
     * Static, so every instance of every subclass shares it; it holds the simple class name of the
     * most recently created activity.
     */
    protected static String TAG;
    public Context mContext;
    /**
     * Stays null unless isDataBinding returns true and bind finds a binding for the root view.
     */
    private E mBinding;
    /**
     * Non-null only when isWithStateLayout returns true, which is why each show method checks it
     * first.
     */
    protected StateLayoutManager statusLayoutManager;
    /**
     * Read only when getStateLayoutManager builds the state layout during onCreate, so it must be
     * set before then, for example inside main, to take effect.
     */
    private OnRetryListener onRetryListener;
    protected List<LifeCycleListener> mLifeCycleListeners;

    /**
     * Returns the first child of the system content frame, which is the root passed to
     * setContentView; getChildAt gives null when the frame has no child yet.
     */
    public ViewGroup getContentView() {
        ViewGroup content = findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(0);
    }

    /**
     * Activity主入口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = this.getClass().getSimpleName();
        // The list is created before main, so listeners a subclass adds in main still receive the
        // onCreate callback below.
        mLifeCycleListeners = new ArrayList<>();
        // Runs before setContentView, so views from the layout cannot be found here yet.
        main(savedInstanceState);
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners)
                listener.onCreate();
        }
        View rootView = null;
        if (isWithStateLayout()) {
            statusLayoutManager = getStateLayoutManager();
            rootView = statusLayoutManager.getRootLayout();
        } else {
            // Inflated with no parent, so the layout_ attributes on the XML root are not applied;
            // setContentView(View) then sizes it to match the parent.
            rootView = getLayoutInflater().inflate(getLayoutId(), null, false);
        }
        setContentView(rootView);
        if (isDataBinding()) {
            // When the root is a StateFrameLayout, binding targets its inner content view, because
            // only that view comes from the bindable layout.
            rootView = rootView instanceof StateFrameLayout ? ((StateFrameLayout) rootView).getContentView() : rootView;
            mBinding = DataBindingUtil.bind(rootView);
            if (EmptyUtil.isNotEmpty(mBinding)) {
                // Layouts that declare a variable named listener get this activity as their click
                // handler; setVariable has no effect on layouts without that variable.
                mBinding.setVariable(BR.listener, this);
                mBinding.executePendingBindings();
            }
        }
        // When a subclass asks to start in the loading state, content is not shown here and must
        // be shown later, through showContent or updateLoadingStatus.
        if (!showLoadingStatusLayout()){
            showContent();
        }
        // Runs last, so the content view and the binding already exist when initView and initData
        // run.
        init();
    }
    protected boolean isDataBinding() {
        return false;
    }
    /**
     * Subclasses can override either variant; the default one-argument version only forwards to
     * the no-argument one.
     */
    protected void main(Bundle savedInstanceState) {
        main();
    }
    protected void main() {
    }
    public E getBinding() {
        return mBinding;
    }

    protected abstract int getLayoutId();

    @Override
    public void onClick(View v) {
    }

    public boolean showLoadingStatusLayout() {
        return false;
    }

    /**
     * Uses the retry listener stored at this moment, and the no-network view's callback switches
     * the screen to the loading view.
     */
    protected StateLayoutManager getStateLayoutManager() {
        StateLayoutManager statusLayoutManager = StateLayoutManager.newBuilder(this)
                .contentView(getLayoutId())
                .emptyDataView(R.layout.new_empty_layout)
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .emptyDataIconImageId(R.id.iv_empty)
                .emptyDataTextTipId(R.id.tv_message)
                .emptyDataBottomTextId(R.id.tv_bottom)
                .emptyDataBottomBtId(R.id.bt_bottom)
                .emptyDataBottomLayoutId(R.id.layout_bottom)
                .errorIconImageId(R.id.image)
                .errorTextTipId(R.id.tv_content)
                .onRetryListener(onRetryListener)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        showLoading();
                    }
                })
                .build();
        return statusLayoutManager;
    }

    public boolean isWithStateLayout() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets initData read the new extras through getIntent;
        // setTitleBar and initView are not run again.
        setIntent(intent);
        newInit();
    }

    public void init() {
        setTitleBar();
        initView();
        initData();
    }

    public void newInit() {
        initData();
    }

    protected View onCreateContentView() {
        return null;
    }

    protected abstract void setTitleBar();//设置标题头文件

    protected abstract void initView();

    protected abstract void initData();

    protected boolean canClick() {
        return OnClickUtils.isOnDoubleClick();
    }

    @Override
    protected void onDestroy() {
        // Listeners hear onDestroy before the activity's own teardown; the list is then dropped,
        // so later add and remove calls do nothing.
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners)
                listener.onDestroy();
            mLifeCycleListeners.clear();
            mLifeCycleListeners = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the status bar colour is reapplied whenever the activity returns
        // to the foreground.
        changeTheme();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners)
                listener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners)
                listener.onReStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners)
                listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners)
                listener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLifeCycleListeners != null) {
            for (LifeCycleListener listener : mLifeCycleListeners)
                listener.onStop();
        }
    }

    /**
     * Null listeners are ignored; the same listener added twice sits in the list twice and gets
     * each callback twice.
     */
    public void addLifeCycleListener(LifeCycleListener listener) {
        if (mLifeCycleListeners != null && listener != null)
            mLifeCycleListeners.add(listener);
    }

    public void addAllLifeCycleListener(List<LifeCycleListener> listeners) {
        if (mLifeCycleListeners != null && listeners != null)
            mLifeCycleListeners.addAll(listeners);
    }


    /**
     * ArrayList.remove drops only the first occurrence of a listener added more than once.
     */
    public void removeLifeCycleListener(LifeCycleListener listener) {
        if (mLifeCycleListeners != null)
            mLifeCycleListeners.remove(listener);
    }

    public void startActivity(Class<? extends Activity> targetActivity) {
        startActivity(targetActivity, null);
    }

    public void startActivity(Class<? extends Activity> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<? extends Activity> targetActivity, int requestCode) {
        startActivityForResult(targetActivity, null, requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> targetActivity, Bundle bundle, int requestCode) {

        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Posting to the decor view runs the action on the UI thread once the view is attached.
     */
    public boolean post(Runnable action) {
        return getWindow().getDecorView().post(action);
    }

    public boolean postDelayed(Runnable action, long delayMillis) {
        return getWindow().getDecorView().postDelayed(action, delayMillis);
    }

    public boolean removeCallbacks(Runnable action) {
        if (getWindow().getDecorView() != null)
            return getWindow().getDecorView().removeCallbacks(action);
        return true;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Same as the two-argument overload with isFontDark set to true; the colour argument is a
     * resource id resolved through getResources.
     */
    public void setStatusBar2Color(@ColorRes int color) {
        ImmersiveStatusBarCompat.setStatusBarColor(getWindow(), false, getResources().getColor(color), true);
    }


    /**
     * 设置状态栏背景颜色
     */
    public void setStatusBar2Color(@ColorRes int color, boolean isFontDark) {
        ImmersiveStatusBarCompat.setStatusBarColor(getWindow(), false, getResources().getColor(color), isFontDark);
    }

    /**
     * 设置状态栏显示颜色-非透明状态栏
     *
     * @param color       颜色
     */
    public void setStatusBarColor(int color, boolean isFontColor) {
        ImmersiveStatusBarCompat.setStatusBarColor(getWindow(), false, color, isFontColor);
    }


    /**
     * 子类可实现该方法改变自己的主题
     */
    public void changeTheme() {
        // The default always uses a dark status bar font, even when getStatusBarColor returns
        // transparent.
        setStatusBar2Color(getStatusBarColor());
    }


    /**
     * 设置状态栏颜色,默认-通用标题栏颜色
     */
    protected int getStatusBarColor() {
        // Returns a colour resource id, which setStatusBar2Color resolves to a colour value.
        return isTransparentStatusBar() ? android.R.color.transparent : R.color.app_style_color;
    }

    /**
     * 允许顶部到屏幕顶部,主要沉侵式状态栏下使用
     */
    protected abstract boolean isTransparentStatusBar();

    /**
     * Hides the previous fragment and shows or adds the target, so fragments stay in the manager
     * and keep their state across switches; commit throws IllegalStateException if called after
     * the state has been saved.
     */
    protected void switchFragment(@IdRes int container, Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(container, targetFragment);
        }
        transaction.commit();
        // The target becomes the fragment hidden on the next switch.
        currentFragment = targetFragment;
    }

    /**
     * Adds the target without removing what the container already holds; commitAllowingStateLoss
     * lets this run after state is saved, at the cost of the change being lost if the activity is
     * restored.
     */
    protected void replaceFragment(@IdRes int container, Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(container, targetFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 给页面填充布局
     *
     * @param layoutResID 布局的id
     */
    protected View inflateContentView(@LayoutRes int layoutResID) {
        // The content frame is passed as parent only to resolve the root's layout parameters; the
        // view is not attached.
        return getLayoutInflater().inflate(layoutResID, getContentView(), false);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
    protected void showContent() {
        if (statusLayoutManager != null) {
            // A showing loading view is hidden first, before content is shown.
            if (statusLayoutManager.isShowLoading()) {
                statusLayoutManager.goneLoading();
            }
            statusLayoutManager.showContent();
        }
    }

    protected void showEmptyData() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showEmptyData();
        }
    }

    /**
     * emptyText is a string resource id and is resolved with getString before it is passed on.
     */
    protected void showEmptyData(int emptyImag, int emptyText) {
        if (statusLayoutManager != null) {
            statusLayoutManager.showEmptyData(emptyImag, getString(emptyText));
        }
    }

    protected void showEmptyData(int emptyImag, int emptyText, int bottomHint, int bottomBt) {
        if (statusLayoutManager != null) {
            statusLayoutManager.showEmptyData(emptyImag, getString(emptyText), bottomHint, bottomBt);
        }
    }

    protected void showError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showError();
        }
    }

    protected void showNetWorkError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showNetWorkError();
        }
    }

    protected void showLoading() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
    }

    public void updateLoadingStatus(DataStatus dataStatus) {
        if (dataStatus==null||statusLayoutManager==null)return;
        // Status codes other than these four change nothing; code 2 calls showContent on the
        // manager directly, without the goneLoading step used by this class's showContent.
        int status = dataStatus.getStatus();
        // 1: 空数据, 3: 错误, 4: 加载中, 2: 成功
        if (status == 1) {
            statusLayoutManager.showEmptyData();
        } else if (status == 3) {
            statusLayoutManager.showError();
        } else if (status == 4) {
            statusLayoutManager.showLoading();
        } else if (status == 2) {
            statusLayoutManager.showContent();
        }
    }
    /**
     * Affects only a state layout built after this call, since getStateLayoutManager reads the
     * field when it runs.
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

}
