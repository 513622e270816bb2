/*
 * A bottom popup built from a layout with two text views, whose text and click handlers are set in
 * onCreate.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom popup offering to call a store: "呼叫 <number>" opens the dialer with the number, "取消"
 * closes it.
 */
public class CallPhonePopup extends BottomPopupView {
    /**
     * The number shown and dialed; it is not checked, so a null shows as "呼叫 null".
     */
    private final String phone;

    public CallPhonePopup(Context context, String phone) {
        super(context);
        this.phone = phone;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvPhoneNum = findViewById(R.id.tv_phoneNum);
        tvPhoneNum.setText(String.format("呼叫 %s", phone));
        tvPhoneNum.setOnClickListener(v -> {
            // Closes the popup before starting the call, so it is already gone when the user comes
            // back from the dialer.
            dismiss();
            IntentHelper.callPhone(getContext(), phone);
        });
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // Text is set in code, so it overrides whatever the layout holds.
        tvCancel.setText("取消");
        tvCancel.setOnClickListener(v -> dismiss());
    }
}
