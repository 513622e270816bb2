/*
 * Lets the user type usage notes and returns them to the caller. Empty input shows a toast and
 * keeps the screen open; otherwise the text is returned with RESULT_OK under USE_MESSAGE and the
 * screen closes.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.localLife.ui.vh.LocalLifeUseMessageVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;

public class LocalLifeUseMessageActivity extends BaseActivity<LocalLifeUseMessageVH> {
    /**
     * Bundle key under which the entered text is returned; callers read the result with this key.
     */
    public static final String USE_MESSAGE = "message";

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life_user_message;
    }

    @Override
    protected void initDatas() {
        setTitle("使用须知");
    }

    @Override
    protected void initEvents() {
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that Utils.isEmpty rejects never reaches ISetResult, so only non-empty
                // text is returned.
                if (Utils.isEmpty(mVH.edt_content.getText().toString())) {
                    IShowToast("请输入使用须知");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(USE_MESSAGE, mVH.edt_content.getText().toString());
                    // The result is set before finish so the caller receives the text.
                    ISetResult(RESULT_OK, bundle);
                    finish();
                }

            }
        });
    }
}
