/*
 * Base class for data-binding dialogs. A subclass supplies getLayoutRes and must call
 * initBaseData, which removes the title and inflates and binds the layout. It then hands the
 * binding this dialog as "listener" and getViewModel() as "viewModel", sets the content view, and
 * finally runs the bindView hook. onStart then copies window settings from the overridable getters
 * (size, gravity, dim, animation, vertical margin, cancel behaviour) into the window. If binding
 * throws, the layout is inflated without binding, and mBinding may stay null.
 */
package function.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orhanobut.logger.Logger;
import com.selmevia.foundation.BR;

import function.callback.ViewOnClickListener;
import function.utils.UiUtil;

/**
 * Dialog基类
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog implements ViewOnClickListener, DialogInterface.OnDismissListener {
    private static final float DEFAULT_DIM = .5f;
    /**
     * 屏幕高度的70%
     */
    public static final int DIALOG_MAX_HEIGHT = UiUtil.getScreenHeight() * 70 / 100;
    protected Context mContext;
    protected T mBinding;
    protected View mRootView;

    public T getBinding() {
        return mBinding;
    }

    /**
     * 基类,不推荐使用,拿不到activity
     *
     * @param context 上下文
     */
    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 基类,推荐使用
     *
     * @param context 上下文
     * @param theme   style样式
     */
    public BaseDialog(Activity context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * 子类调用,初始化ViewDataBinding
     */
    protected void initBaseData() {
        // requestFeature has to run before any content is set, which is why it comes ahead of
        // setContentView.
        int layoutId = getLayoutRes();
        try {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            int softInputMode = getSoftInputMode();
            // A return of 0 keeps the theme's soft input behaviour.
            if (softInputMode != 0) {
                getWindow().setSoftInputMode(softInputMode);
            }
            View view = View.inflate(mContext, layoutId, null);
            mBinding = DataBindingUtil.bind(view);
            mRootView = mBinding.getRoot();
            // Passing the dialog as "listener" lets click expressions in the layout reach onClick.
            mBinding.setVariable(BR.listener, this);
            // getViewModel() returns null by default, so subclasses that use a view model must
            // override it.
            mBinding.setVariable(com.selmevia.foundation.BR.viewModel, getViewModel());
            mBinding.executePendingBindings();
            // Registered only on the success path, so onDismiss overrides do not fire after a
            // binding failure.
            setOnDismissListener(this);
        } catch (Exception e) {
            Logger.e(e.toString());
            // Fallback inflates a fresh, unbound view, so getBinding() may return null afterwards.
            mRootView = View.inflate(mContext, layoutId, null);
        }
        setContentView(mRootView);
        // bindView runs after setContentView, so views in the layout can be looked up inside it.
        bindView();
    }

    protected int getSoftInputMode() {
        return 0;
    }


    @Override
    protected void onStart() {
        // Runs on each show, so the getters are consulted again every time the dialog appears.
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            //去掉dialog默认的padding
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The cancel flags are applied here rather than in the constructor, so subclass
            // overrides are in place by the time they are read.
            setCancelable(getCancelable());
            setCanceledOnTouchOutside(getCancelOutside());
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = getDimAmount();
            //设置对话框的高度
            if (getHeight() > 0) {
                lp.height = getHeight();
            } else {
                // The default getHeight() returns MATCH_PARENT (-1), which is not > 0, so by
                // default the height wraps the content.
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            //设置对话框的宽度,最上层父布局的宽度尽量写死,这样dialog的宽度才能准确
            if (getWidth() > 0) {
                lp.width = getWidth();
            } else {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            //设置对话框位置,默认为下方
            lp.gravity = getGravity();
            // 0 keeps the window's default animation.
            if (getAnim() > 0) {
                window.setWindowAnimations(getAnim());
            }
            if (getVerticalMargin() > 0) {
                // verticalMargin is a fraction of the screen height: 0.1 leaves a 10% gap at the
                // gravity edge.
                lp.verticalMargin = getVerticalMargin();
            }
            // Edits to lp take effect only once they are written back to the window.
            window.setAttributes(lp);
        }
    }

    /**
     * dialog上下外边距的比例
     *
     * @return 默认0,不设置
     */
    protected float getVerticalMargin() {
        return 0;
    }

    /**
     * dialog弹出的动画
     *
     * @return 默认0,不设置
     */
    protected int getAnim() {
        return 0;
    }

    /**
     * dialog高度
     *
     * @return 小于等于0 时高度自适应内容
     */
    protected int getHeight() {
        // Returns -1, which onStart treats as "not > 0" and turns into WRAP_CONTENT.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * dialog宽度
     *
     * @return 小于等于0 时宽度充满屏幕
     */
    protected int getWidth() {
        // Returns -1, which onStart's else branch maps to MATCH_PARENT.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * dialog位置
     *
     * @return 默认下方
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * dialog阴影程度0-1
     *
     * @return 0.5
     */
    protected float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * 是否可以点击外部取消
     *
     * @return 默认true
     */
    protected boolean getCancelOutside() {
        return true;
    }

    /**
     * mvvm模式的时候使用，返回BaseViewModel的子类
     *
     * @return 默认null
     */
    protected BaseViewModel<T> getViewModel() {
        return null;
    }

    /**
     * dialog是否可以取消
     *
     * @return 默认true
     */
    protected boolean getCancelable() {
        return true;
    }

    /**
     * 布局文件
     *
     * @return 布局xml
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * 初始化控件
     */
    protected void bindView() {

    }

    /**
     * Hook for subclasses; it is called only when binding succeeded, because only then is the
     * dialog registered as its own dismiss listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Receives clicks that the layout routes through the "listener" binding variable.
     */
    @Override
    public void onClick(View v) {

    }
}
