/*
 * Shows a centred dialog that asks for a people count. The confirm button checks that the entry is
 * non-empty, parses as an int, and is a positive multiple of 1000. Only then does it pass the raw
 * text to the callback and close.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;

import function.callback.ICallback1;
import function.utils.StringUtil;
import function.utils.ToastUtils;

public class CustomPeoplePop extends CenterPopupView {
    private EditText et_peopleNum;
    /**
     * Takes the raw ICallback1 from the constructor. Callers receive the entered text as a String,
     * not the parsed number.
     */
    private ICallback1<String> callback = null;

    public CustomPeoplePop(Context context, ICallback1 callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_custompeople;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_peopleNum = this.findViewById(R.id.et_peopleNum);
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // These checks run in order. Empty text shows a toast. Text that is not
                    // numeric, or is outside int range, throws NumberFormatException. The number
                    // must then be at least 1000 and divisible by 1000: 3000 passes, 2500 fails
                    // with remainder 500, and 0 fails the lower bound. Because the callback gets
                    // the text itself, "03000" passes as "03000".
                    if (StringUtil.isEmpty(et_peopleNum.getText().toString())) {
                        ToastUtils.show("人数不能为空");
                        return;
                    }
                    int peopleNum;
                    try {
                        peopleNum = Integer.parseInt(et_peopleNum.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.show("输入的人数必须是1000的整倍数");
                        return;
                    }
                    if (peopleNum<1000||(peopleNum % 1000 != 0)){
                        ToastUtils.show("输入的人数必须是1000的整倍数");
                        return;
                    }
                    callback.callback(et_peopleNum.getText().toString());
                }
                // A failed check returns before this line, so the dialog stays open. With no
                // callback, the checks are skipped and the dialog simply closes.
                dismiss();
            }
        });
    }
}
