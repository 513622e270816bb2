/*
 * Dialog subclass whose three listener setters hand Dialog a wrapper object rather than the
 * caller's listener itself.
 */
package com.wb.base.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 监听器只被弱引用持有的 Dialog：Dialog 发出的消息不再通过监听器持有 DialogFragment/Activity，
 * 监听器须由调用方另行持有（DialogFragment 的监听器即其自身字段）
 */
public class AvoidLeakDialog extends Dialog {

    public AvoidLeakDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        // A null listener is wrapped as well, so Dialog always holds a non-null wrapper; the
        // dismiss and show setters below do the same.
        super.setOnCancelListener(new WrappedCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(new WrappedDismissDialogListener(listener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(new WrappedShowListener(listener));
    }
}
