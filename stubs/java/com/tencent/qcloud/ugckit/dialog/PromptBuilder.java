/*
 * Part of the UGCKit short-video kit's prompt dialogs stand-in (com.tencent.qcloud.ugckit.dialog):
 * the settings chain shared by PromptDialog.Builder and PromptDialogTheme.Builder.
 */
package com.tencent.qcloud.ugckit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Each setter fills a package-private field that BasePromptDialog reads when create() runs, and
 * returns the subclass builder through an unchecked cast so chained calls keep its type. Defaults:
 * cancelable and outside-touch cancel on, autoDismiss off, dimAmount -1 leaves the dim alone, and
 * a colour resource of 0 means dark grey.
 */
abstract class PromptBuilder<B extends PromptBuilder<B>> {
    final Context context;
    boolean autoDismiss;
    boolean noTitle;
    String title;
    String message;
    int messageColorRes;
    float dimAmount = -1;
    String positiveText;
    String negativeText;
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    int[] positiveStyle;
    int[] negativeStyle;
    boolean cancelable = true;
    boolean canceledOnTouchOutside = true;

    PromptBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return self();
    }

    public B setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
        return self();
    }

    public B setTitle(String title) {
        this.title = title;
        return self();
    }

    public B setMessage(String message) {
        this.message = message;
        return self();
    }

    public B setMessage(String message, int colorRes) {
        this.message = message;
        this.messageColorRes = colorRes;
        return self();
    }

    public B setDimAmountAlpha(float dimAmount) {
        this.dimAmount = dimAmount;
        return self();
    }

    public B setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return self();
    }

    public B setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return self();
    }

    /** Text size (dimension resource), text colour and background colour (colour resources). */
    public B setPositiveBtnStyle(int textSizeRes, int textColorRes, int backgroundColorRes) {
        positiveStyle = new int[]{textSizeRes, textColorRes, backgroundColorRes};
        return self();
    }

    public B setNegativeBtnStyle(int textSizeRes, int textColorRes, int backgroundColorRes) {
        negativeStyle = new int[]{textSizeRes, textColorRes, backgroundColorRes};
        return self();
    }

    public B setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return self();
    }

    public abstract Dialog create();
}
