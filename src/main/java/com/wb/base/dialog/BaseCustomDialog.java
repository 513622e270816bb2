/*
 * Abstract DialogFragment base. The subclass supplies a layout id in onCreate. onCreateView
 * inflates that layout, wraps it in a DialogViewHolder, and calls convertView and then initData.
 * onStart copies the fields set by the fluent setters into the window's layout params, so setters
 * called from convertView still take effect. Size codes 0 and 1 mean wrap and match; any other
 * size is treated as dp. The static dialogShow adds a dialog to a FragmentActivity and commits at
 * once.
 */
package com.wb.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import function.utils.DimensUtils;

    /**
     * 自定义dialog基类,约束处理弹窗的通用操作
     * 子类按照项目需求，去自定义更多方法（如：设置文本，图片）
     * 如需监听事件，最好传递进来view的监听对象，避免ViewHolder内使用监听，代码不易读
     */

    public abstract class BaseCustomDialog extends AppCompatDialogFragment {
    //布局
    protected int mLayoutResId;
    //dialog宽高，单位dp
    public static final int MATCH_PARENT=1;
    /**
     * Size codes: 0 means wrap and 1 means match, so a real size of 1 dp cannot be asked for.
     * Because the default for mWidth and mHeight is 0, both wrap content unless set.
     */
    public static final int WRAP_CONTENT=0;
    //dialog显示的位置
    public static final int CENTER=2;
    /**
     * Gravity codes mapped in initParams; the default of 0 and any unlisted value fall back to
     * centre.
     */
    public static final int BOTTOM=3;
    public static final int TOP=1;
    public static final int TOP_RIGHT=4;
    private float mDimAmount = 0.5f;//背景暗度
    private int mWidth;//宽度
    private int mHeight;//高度
    private int mMargin = 0;//左右边距
    private int mGravity;
    private int mAnimStyle = 0;//进出场动画
    /**
     * Copied into params.y in pixels, with no dp conversion.
     */
    private int mY;
    /**
     * Passed to setCancelable in initParams on every start.
     */
    private boolean mOutCancel = true;//外部是否可取消
    /**
     * Assigned in onCreateView; findView depends on it being set.
     */
    public View mRootView;
    //Log标志
    public static String TAG= BaseCustomDialog.class.getName();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is read here, before onCreateView inflates it.
        mLayoutResId = setUpLayoutId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(mLayoutResId, container, false);
        DialogViewHolder viewHolder = DialogViewHolder.create(mRootView);
        // convertView runs before initData, so views bound in convertView are ready when initData
        // runs.
        convertView(viewHolder, this);
        if (needHideNavigationBarAble()) {
            // Uses getDialog(), which DialogFragment has already created by the time onCreateView
            // runs.
            hideNavigationBar();
        }
        initData();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // AvoidLeakDialog is built with the fragment's theme.
        return new AvoidLeakDialog(requireContext(), getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window params are applied on each start, once the dialog window exists.
        initParams();
    }

    @Override
    public void onDestroyView() {
            super.onDestroyView();
    }

    /**
     * Subclasses return true to make the dialog full screen once it is shown.
     */
    protected boolean needHideNavigationBarAble() {
        return false;
    }
    private void hideNavigationBar() {
        final Window window = getDialog().getWindow();
        // The window stays unfocusable until it is shown; the show listener then clears the flag
        // and applies fullScreen.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//显示前先设为不可获取焦点，显示后再恢复并全屏
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                fullScreen(window);
            }
        });
    }

        private void initParams() {
        // When there is no dialog, window setup and setCancelable are both skipped.
        if(getDialog()==null){
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            // The transparent window background leaves the inflated layout as the only visible
            // background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            params.dimAmount = mDimAmount;//dialog背景全屏暗度

            // Example: setSize(300, 0) gives width dp2px(300) and wrap-content height; setSize(1,
            // 0) gives full width and wrap height.
            if (mWidth == WRAP_CONTENT) {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }else if(mWidth == MATCH_PARENT){
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }else {
                params.width= DimensUtils.dp2px(getContext(),mWidth);
            }
            if (mHeight == WRAP_CONTENT) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }else if(mHeight == MATCH_PARENT){
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }else {
                params.height= DimensUtils.dp2px(getContext(),mHeight);
            }
            switch (mGravity){
                case CENTER:
                    params.gravity= Gravity.CENTER;
                    break;
                case BOTTOM:
                    params.gravity=Gravity.BOTTOM;
                    break;
                case TOP:
                    params.gravity=Gravity.TOP;
                    break;
                case TOP_RIGHT:
                    // TOP_RIGHT combines both gravity flags into one value.
                    params.gravity=Gravity.TOP|Gravity.RIGHT;
                    break;
                default:
                    params.gravity=Gravity.CENTER;
                    break;
            }
            params.y=mY;
            // An animation style of 0 keeps the window's default animations.
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);//dialog动画，xml资源
            }

            window.setAttributes(params);
        }
        setCancelable(mOutCancel);
    }





    /**
     * 方法描述：控制弹窗背后背景的透明度，取值范围 0~1。
     *
     * @param dimAmount dimAmount
     * @method setDimAmout
     */
    public BaseCustomDialog setDimAmout(@FloatRange(from = 0.0, to = 1.0) float dimAmount) {
        // The value is not clamped here; the range annotation only guides callers.
        mDimAmount = dimAmount;
        return this;
    }

    public BaseCustomDialog setGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    public BaseCustomDialog setSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        return this;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot be chained.
     */
    public void setY(int y){
        this.mY=y;
    }
    public BaseCustomDialog setMargin(int margin) {
        this.mMargin = margin;
        return this;
    }

    public BaseCustomDialog setAnimStyle(@StyleRes int animStyle) {
        this.mAnimStyle = animStyle;
        return this;
    }

    public BaseCustomDialog setOutCancel(boolean outCancel) {
        this.mOutCancel = outCancel;
        return this;
    }


    //==============================================================================================子类实现的方法==================
    protected abstract int setUpLayoutId();
    protected abstract void initData();
    /**
     * 设置布局和监听
     *
     * @param holder 通用布局处理器
     */
    public abstract void convertView(DialogViewHolder holder, BaseCustomDialog dialog);


    // 通过view的id 扩展
    protected <T extends View> T findView(@IdRes int resId) {
        // Unchecked cast: the caller's target type decides T, and a mismatched view type throws
        // ClassCastException at the assignment.
        return (T) mRootView.findViewById(resId);
    }

    /**
     * 全屏显示
     * @param window
     */
    public static void fullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int uiOptions = 5894;
        // "沉浸固执模式" 5894
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * 普通的弹窗dialog，固定的模板
     *
     * @param context
     * @param fragmentDialog
     * @param TAG
     */
    protected static void dialogShow(final Context context, final DialogFragment fragmentDialog, final String TAG) {
        // Does nothing when the context is not a FragmentActivity, when the activity is finishing,
        // or when the dialog is null.
        if (context!=null&&context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isFinishing()) {
                return;
            }
            if (fragmentDialog == null) {
                return;
            }
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            //开启事务
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(fragmentDialog, TAG);
            // Commits synchronously and tolerates state loss, so it does not throw after
            // onSaveInstanceState, though the added dialog may not be restored.
            ft.commitNowAllowingStateLoss();
        }
    }
}
