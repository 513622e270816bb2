package com.sytelio.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

import com.sytelio.basic.call.Callback;

/**
 * Base dialog whose result type is T (handed to callback). The constructor calls initConfig, which
 * by default runs delayInitConfig at once: content view from initLayoutId, window gravity, width
 * and animation, mVH built on the window, then initViews, initAdapter, initDatas and initEvents.
 * A subclass that needs its own fields first overrides initConfig and calls delayInitConfig later.
 */
public abstract class BaseDialog<VH extends BasicViewHolder, T> extends AppCompatDialog {

    protected VH mVH;
    /**
     * The activity the dialog was created with (found through context wrappers), or null.
     */
    protected Activity mActivity;
    protected Callback<T> callback;

    public BaseDialog(Context context) {
        super(context, com.wb.base.R.style.SytelioBasicDialog);
        mActivity = findActivity(context);
        initConfig();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected void initConfig() {
        delayInitConfig();
    }

    protected void delayInitConfig() {
        setContentView(initLayoutId());
        Window window = getWindow();
        window.setGravity(getGravity());
        window.setLayout(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getAnimations() != 0) {
            window.setWindowAnimations(getAnimations());
        }
        mVH = BasicViewHolder.create(this, window, window.getDecorView());
        initViews(window);
        initAdapter();
        initDatas();
        initEvents();
    }

    @LayoutRes
    protected abstract int initLayoutId();

    /**
     * Called with the dialog's window once it is set up, before initAdapter.
     */
    protected void initViews(Window window) {
    }

    protected void initAdapter() {
    }

    protected abstract void initDatas();

    protected abstract void initEvents();

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * The window animation style, or 0 for none.
     */
    protected int getAnimations() {
        return 0;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }
}
