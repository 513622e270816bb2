/*
 * Shows the errorMsg argument as the dialog title. Pressing the confirm button closes the dialog
 * and finishes the hosting activity.
 */
package com.garvetra.app_user.ui.live.common.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * 出错提示：显示参数 errorMsg，确定后关闭所在页面
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments, or no errorMsg key, the title is empty.
        String errorMsg = getArguments() == null ? "" : getArguments().getString("errorMsg", "");
        // The dialog is cancelable, so pressing back only dismisses it and leaves the activity
        // open.
        return new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(errorMsg)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                })
                .create();
    }
}
