package com.sytelio.basic.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;
import com.sytelio.basic.util.NetworkUtils;
import com.sytelio.network.model.ResponseModel;

/**
 * Base screen. onCreate sets the content view from initLayoutId, builds mVH (the view holder named
 * by VH) on the content view, hands the intent extras (never null) to initIntentExtras, lets the
 * delegate configure the page and build the state layout (whose retry calls onReload), then calls
 * initAdapter, initDatas and initEvents in that order.
 * <p>
 * Load modes used with isLoading / setStateLayout: 1 = first load (the state layout shows loading,
 * content or the network view), 2 = quiet (refresh or next page), 3 = reload over shown content
 * with the blocking loading dialog.
 */
public abstract class BaseActivity<VH extends BasicViewHolder> extends AppCompatActivity {

    protected VH mVH;
    protected AppCompatActivity mContext;
    protected BaseActivityDelegate mDelegate;
    protected StateLayoutManager mStateLayoutManager;
    /**
     * The page to request next (1-based) and whether the coming result replaces the list (true)
     * or is appended to it (false).
     */
    protected int mPage = 1;
    protected boolean isPullAndPush = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mDelegate = initDelegate();
        if (mDelegate != null) {
            mDelegate.onStatusBar(this);
        }
        super.onCreate(savedInstanceState);
        if (mDelegate != null) {
            mDelegate.onCreate(savedInstanceState);
        }
        mContext = this;
        setContentView(initLayoutId());
        mVH = BasicViewHolder.create(this, findViewById(android.R.id.content));
        Bundle extras = getIntent().getExtras();
        initIntentExtras(extras != null ? extras : new Bundle());
        if (mDelegate != null) {
            mDelegate.onConfig(this);
            mStateLayoutManager = mDelegate.getStateLayoutManager(this, new OnRetryListener() {
                @Override
                public void onRetry() {
                    onReload();
                }
            }, null);
        }
        initAdapter();
        initDatas();
        initEvents();
    }

    protected abstract BaseActivityDelegate initDelegate();

    @LayoutRes
    protected abstract int initLayoutId();

    /**
     * The intent extras, or an empty bundle when the intent has none.
     */
    protected void initIntentExtras(Bundle bundle) {
    }

    protected void initAdapter() {
    }

    protected abstract void initDatas();

    protected abstract void initEvents();

    /**
     * Loads the page again; called by the network view's retry.
     */
    public void onReload() {
    }

    /**
     * The next request is for the first page and its result replaces the shown data.
     */
    protected void setPullAction() {
        isPullAndPush = true;
        mPage = 1;
    }

    /**
     * The next request is for the following page and its result is appended.
     */
    protected void setPushAction() {
        isPullAndPush = false;
        mPage++;
    }

    /**
     * Whether a request in this load mode shows the blocking loading dialog: only mode 3 does.
     */
    protected boolean isLoading(int loading) {
        return loading == 3;
    }

    /**
     * Shows a request's state in the state layout: loading when it starts, the content when it
     * succeeds, the network view when it fails (with a "try again" text while the device is
     * online).
     */
    protected void setStateLayout(ResponseModel model) {
        onStateLayout(model, mStateLayoutManager);
    }

    static void onStateLayout(ResponseModel model, StateLayoutManager stateLayoutManager) {
        if (stateLayoutManager == null || model == null) {
            return;
        }
        switch (model.getState()) {
            case 开始:
                stateLayoutManager.showLoading();
                break;
            case 成功:
                stateLayoutManager.showContent();
                break;
            case 失败:
                if (NetworkUtils.isNetworkConnected(stateLayoutManager.getContext())) {
                    stateLayoutManager.getNetworkState().showNetwork("网络似乎开小差了", "重试");
                } else {
                    stateLayoutManager.showNetwork();
                }
                break;
            default:
                break;
        }
    }

    public void IShowToast(String msg) {
        if (mDelegate != null) {
            mDelegate.onShowToast(this, msg);
        }
    }

    public void IStartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void IStartActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void ISetResult(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mDelegate != null) {
            mDelegate.onTitle(title == null ? null : title.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDelegate != null) {
            mDelegate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDelegate != null) {
            mDelegate.onPause();
        }
    }

    @Override
    public void finish() {
        if (mDelegate != null) {
            mDelegate.finish();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (mDelegate != null) {
            mDelegate.onDestroy();
        }
        super.onDestroy();
    }
}
