/*
 * Adds ButterKnife binding, optional event-bus registration and a lazily created loading dialog to
 * AppBaseActivity. init and newInit bind views once, guarded by mUnBind, before calling up.
 * Registration happens in onStart when needRegisterEvent() returns true and is undone in
 * onDestroy; the isRegisterEvent flag keeps repeated onStart calls from registering twice. The
 * showLoading overloads create a LoadingHandler on first use and return without showing once the
 * activity is being torn down.
 */
package function.base.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import function.base.event.BusProvider;
import function.widget.LoadingHandler;

public abstract class UiActivity<E extends ViewDataBinding> extends AppBaseActivity<E> {

    private Unbinder mUnBind;

    @Override
    public ViewGroup getContentView() {
        // Returns the first child of android.R.id.content, the root of the layout set as this
        // activity's content.
        return (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public void init() {
        if (mUnBind == null) {
            mUnBind = ButterKnife.bind(this);
        }
        super.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; registerEvent's flag makes every call after the first a no-op until
        // unRegisterEvent runs.
        registerEvent();
    }

    private boolean isRegisterEvent;

    /**
     * Subclasses that receive bus events override this to return true.
     */
    protected boolean needRegisterEvent() {
        return false;
    }

    private void registerEvent() {
        if (needRegisterEvent()) {
            if (!isRegisterEvent) {
                BusProvider.getInstance().register(this);
                isRegisterEvent = true;
            }
        }
    }

    private void unRegisterEvent() {
        if (isRegisterEvent) {
            BusProvider.getInstance().unregister(this);
            isRegisterEvent = false;
        }
    }


    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void newInit() {
        if (mUnBind == null) {
            mUnBind = ButterKnife.bind(this);
        }
        super.newInit();
    }

    private LoadingHandler _loadingHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        // Closes any open loading dialog so it does not outlive the activity.
        hideLoading();
    }

    @Override
    public View inflateContentView(int layoutID) {
        // The content root is passed for layout params, but attachToRoot is false, so the caller
        // attaches the view.
        return getLayoutInflater().inflate(layoutID, getContentView(), false);
    }

    // -------------------------------------------------进度条--------------------------------------------------

    //显示进度条
    @Override
    public void showLoading() {
        if (_loadingHandler == null) {
            _loadingHandler = new LoadingHandler(this);
        }
        // On API 17 and above the fragment manager's destroyed flag is checked; older versions
        // fall back to isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (isFinishing()) {
                return;
            }
        }
        _loadingHandler.showLoading();
    }

    //显示进度条,是否可取消
    public void showLoading(boolean isCancle) {
        if (_loadingHandler == null) {
            _loadingHandler = new LoadingHandler(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (isFinishing()) {
                return;
            }
        }
        _loadingHandler.showLoading(isCancle);
    }

    //显示进度条
    public void showLoading(String cnMsg) {
        if (_loadingHandler == null) {
            _loadingHandler = new LoadingHandler(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getFragmentManager().isDestroyed()) {
                return;
            }
        } else {
            if (isFinishing()) {
                return;
            }
        }
        _loadingHandler.showLoading(cnMsg, true);
    }

    //更新进度条文字
    public void updateLoading(String cnMsg) {
        // Does nothing until a showLoading call has created the handler.
        if (_loadingHandler != null) _loadingHandler.updateLoading(cnMsg);
    }

    //隐藏进度条
    public void hideLoading() {
        if (_loadingHandler != null) _loadingHandler.hideLoading();
    }


}
