package com.sytelio.basic.state;

import androidx.annotation.DrawableRes;

/**
 * Subclasses supply the layout through onCreateView and render the empty content through the three
 * showEmpty overloads.
 */
public abstract class EmptyState extends StateAbstract {

    /**
     * Not assigned in this class.
     */
    protected OnRetryListener listener;

    public EmptyState() {
    }

    /**
     * show empty
     *
     * @param resId the resource id of empty textView
     */
    public abstract void showEmpty(@DrawableRes int resId);

    /**
     * show empty
     *
     * @param strings the contents of empty textView;
     */
    public abstract void showEmpty(CharSequence... strings);

    /**
     * show empty
     *
     * @param resId   the resource id of empty background
     * @param strings the contents of empty textView;
     */
    public abstract void showEmpty(@DrawableRes int resId, String... strings);
}
