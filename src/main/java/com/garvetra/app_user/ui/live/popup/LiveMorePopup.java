/*
 * Bottom-sheet menu of four text entries. Every click on an entry is forwarded, with the clicked
 * view, to one callback supplied from outside, so the caller picks the action by checking which
 * view arrived. The audience-link entry's label is chosen from a flag in the AudienceLianmaiData
 * singleton.
 */
package com.garvetra.app_user.ui.live.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.common.utils.AudienceLianmaiData;

import function.callback.ICallback1;

public class LiveMorePopup extends BottomPopupView {
    private TextView txtBeauty;
    private TextView txtLiveSwitch;
    private TextView txtLiveLan;
    private TextView txtCancel;

    /**
     * This is null until setICallback is called, and taps made while it is null are ignored. The
     * popup never dismisses itself, including on cancel.
     */
    private ICallback1<View> callback;

    public void setICallback(ICallback1<View> callback) {
        this.callback = callback;
    }

    public LiveMorePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_more_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        txtBeauty = findViewById(R.id.txt_beauty);
        txtLiveSwitch = findViewById(R.id.txt_live_switch);
        txtLiveLan = findViewById(R.id.txt_live_lan);
        // This id comes from com.selmevia.foundation.R, not the app's R, so the layout must declare it
        // under that id.
        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);
        // If isRefuse_connect_audience() returns true, the entry shows Open_audience_link;
        // otherwise it shows Reject_audience. The label is set only here, so it does not change
        // while the popup stays open.
        txtLiveLan.setText(AudienceLianmaiData.getInstance().isRefuse_connect_audience() ? getContext().getString(R.string.Open_audience_link) : getContext().getString(R.string.Reject_audience));
        txtBeauty.setOnClickListener(view -> {
            if (callback != null) {
                callback.callback(view);
            }
        });
        txtLiveSwitch.setOnClickListener(view -> {
            if (callback != null) {
                callback.callback(view);
            }
        });
        txtLiveLan.setOnClickListener(view -> {
            if (callback != null) {
                callback.callback(view);
            }
        });
        txtCancel.setOnClickListener(view -> {
            if (callback != null) {
                callback.callback(view);
            }
        });
    }

}
