/*
 * Shows a bottom sheet with two choices and a cancel button. Tapping a choice passes that choice's
 * displayed text to the callback and dismisses the sheet, while cancel only dismisses it.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;

import function.callback.ICallback1;

public class SelectBrandPop extends BottomPopupView {

    private TextView txtSellGoods;
    private TextView txtJoin;
    private TextView txtCancel;

    /**
     * Receives the tapped option's label text.
     */
    private ICallback1<String> callback;

    public SelectBrandPop(Context context, ICallback1<String> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_brand;
    }

    private void initView() {

        txtSellGoods = findViewById(R.id.txt_sell_goods);
        txtJoin = findViewById(R.id.txt_join);
        // This id comes from the com.selmevia.foundation resources, so popup_select_brand must contain
        // a view with that id.
        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);

        txtCancel.setOnClickListener(v -> dismiss());

        // With no callback the tap does nothing, not even dismissing. The callback receives the
        // view's current text, so the result follows the layout or any later label change.
        txtSellGoods.setOnClickListener(v -> {
            if (callback != null) {
                String type = ((TextView) v).getText().toString();
                callback.callback(type);
                dismiss();
            }
        });

        txtJoin.setOnClickListener(v -> {
            if (callback != null) {
                String type = ((TextView) v).getText().toString();
                callback.callback(type);
                dismiss();
            }
        });
    }
}
