package com.sytelio.basic.state;

import androidx.annotation.DrawableRes;

/**
 * The timeout counterpart of ErrorState: the layout comes from onCreateView and the content from
 * showTimeOut.
 */
public abstract class TimeOutState extends StateAbstract {

    /**
     * show timeout
     *
     * @param resId the resource id of timeout textView;
     */
    public abstract void showTimeOut(@DrawableRes int resId);


    /**
     * show timeout
     *
     * @param strings the contents of timeout textView;
     */
    public abstract void showTimeOut(String... strings);


    /**
     * show timeout
     *
     * @param resId   the resource id of timeout background
     * @param strings the contents of timeout textView;
     */
    public abstract void showTimeOut(@DrawableRes int resId, String... strings);
}
