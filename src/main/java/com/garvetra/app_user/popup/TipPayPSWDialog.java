/*
 * Centered prompt that either closes itself or sends the user to set a payment password. Submit
 * starts SetPayPasswordActivity in set-password mode, finishes the activity hosting the dialog,
 * then dismisses.
 */
package com.garvetra.app_user.popup;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.set.password.SetPayPasswordActivity;
import com.wb.base.enums.IntentType;

public class TipPayPSWDialog extends CenterPopupView {

    /**
     * 构造方法
     *
     * @param context
     */
    public TipPayPSWDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip_paypsw;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(
                v -> {
                    dismiss();
                }
        );
        findViewById(R.id.submit).setOnClickListener(
                v -> {
                    //设置支付密码
                    SetPayPasswordActivity.showSetPayPasswordActivity(getContext(), IntentType.SET_PAY_PASSWORD);
                    // The dialog's context is cast to Activity, so the dialog must be shown from
                    // one. The host is finished after the new screen is launched, so going back
                    // skips past it.
                    Activity activity = (Activity) getContext();
                    activity.finish();
                    dismiss();
                }
        );
    }

}
