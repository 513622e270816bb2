package com.sytelio.basic.state;

import androidx.annotation.DrawableRes;

/**
 * A call to showError() with no arguments resolves to the String varargs overload and passes an
 * empty array.
 */
public abstract class ErrorState extends StateAbstract {

    /**
     * show error
     *
     * @param resId the resource id of error textView;
     */
    public abstract void showError(@DrawableRes int resId);


    /**
     * show error
     *
     * @param strings the contents of error textView;
     */
    public abstract void showError(String... strings);


    /**
     * show error
     *
     * @param resId   the resource id of error background
     * @param strings the contents of error textView;
     */
    public abstract void showError(@DrawableRes int resId, String... strings);
}
