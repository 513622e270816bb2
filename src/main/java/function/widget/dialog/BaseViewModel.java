package function.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import function.utils.ContextUtil;

/**
 * Dialog数据处理基类,
 */
public class BaseViewModel<E extends ViewDataBinding> {
    /**
     * Context
     */
    protected Context mContext;
    /**
     * Binding
     */
    protected E mBinding;
    /**
     * LayoutInflater
     */
    private LayoutInflater mInflater;

    /**
     * @param binding 对应的binding
     */
    public BaseViewModel(E binding) {
        // A null binding leaves the context, inflater and binding null. The string, color and
        // drawable helpers then fail with NullPointerException.
        if (binding != null) {
            mBinding = binding;
            mContext = binding.getRoot().getContext();
            mInflater = LayoutInflater.from(mContext);
        }
        // These hooks run inside the base constructor, before a subclass's field initializers and
        // constructor body, so subclass fields are still unset when they run.
        bindViews();
        initData();
    }

    /**
     * @param binding   对应的binding
     * @param extraData 扩展的数据
     * @param <T>       扩展数据类型
     */
    public <T> BaseViewModel(E binding, T extraData) {
        // extraData is not kept by this class. Subclasses get it only through their own
        // constructor.
        if (binding != null) {
            mBinding = binding;
            mContext = binding.getRoot().getContext();
            mInflater = LayoutInflater.from(mContext);
        }
        bindViews();
        initData();
    }

    protected void initData() {

    }

    protected LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    /**
     * 子类可以实现该方法，用来处理视图绑定的UI
     */
    protected void bindViews() {

    }

    /**
     * 根据ID获取String
     *
     * @param strRes StringRes
     * @return String
     */
    public String getString(@StringRes int strRes) {
        return mContext.getString(strRes);
    }

    /**
     * 根据ID获取String数组
     *
     * @param strRes arrays值
     * @return String[]
     */
    public String[] getStringArray(@ArrayRes int strRes) {
        return mContext.getResources().getStringArray(strRes);
    }

    /**
     * Relies on getContext(), so it needs a non-null binding at construction.
     */
    protected int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * 获取颜色
     *
     * @param context  上下文
     * @param colorRes RES
     * @return 颜色
     */
    protected int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    protected Drawable getDrawable(@DrawableRes int drawRes) {
        return ContextCompat.getDrawable(getContext(), drawRes);
    }

    protected Drawable getDrawable(Context context, @DrawableRes int drawRes) {
        return ContextCompat.getDrawable(context, drawRes);
    }

    /**
     * 获取上下文
     *
     * @return Context
     */
    public Context getContext() {
        return mContext;
    }

    public E getBinding() {
        return mBinding;
    }

    /**
     * 获取FragmentManager
     *
     * @return FragmentManager
     */
    public FragmentManager getFragmentManager() {
        // The activity is looked up through context wrappers. If there is none, or it is not an
        // AppCompatActivity, a ClassCastException is thrown.
        Activity activity = ContextUtil.getActivity(getContext());
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getSupportFragmentManager();
        } else {
            throw new ClassCastException("context instance must be BaseActivity");
        }
    }

}
