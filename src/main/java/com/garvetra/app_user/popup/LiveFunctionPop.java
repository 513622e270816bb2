/*
 * Shows a bottom sheet with four live-stream actions. Every action sends the clicked view to one
 * callback. The sheet never dismisses itself, not even on cancel, so the caller must tell the
 * actions apart by view id and close the sheet when needed.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;

import function.callback.ICallback1;

public class LiveFunctionPop extends BottomPopupView {
    private TextView txtBeauty;//直播美颜
    private TextView txtLiveSwitch;//直播翻转
    private TextView txtLiveLan;//直播退出
    private TextView txtCancel;//取消

    private ICallback1<View> callback;

    /**
     * 回调
     * @param callback
     */
    public void setICallback(ICallback1<View> callback){
        // The callback is read at click time, so it may be set before or after the sheet is shown.
        // If it is null, clicks do nothing.
        this.callback=callback;
    }

    public LiveFunctionPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_bottom_function;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView(){
        txtBeauty=findViewById(R.id.txt_beauty);
        txtLiveSwitch=findViewById(R.id.txt_live_switch);
        txtLiveLan=findViewById(R.id.txt_live_lan);
        // The cancel view is looked up with an id from a different R class than the other three,
        // so the layout must contain a view with that id.
        txtCancel=findViewById(com.selmevia.foundation.R.id.txt_cancel);

        txtBeauty.setOnClickListener(view -> {
            if (callback!=null)callback.callback(view);
        });
        txtLiveSwitch.setOnClickListener(view -> {
            if (callback!=null) callback.callback(view);
        });
        txtLiveLan.setOnClickListener(view -> {
            if (callback!=null) callback.callback(view);
        });
        txtCancel.setOnClickListener(view -> {
            if (callback!=null) callback.callback(view);
        });
    }
}
