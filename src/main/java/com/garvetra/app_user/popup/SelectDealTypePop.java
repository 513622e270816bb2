/*
 * Offers a bottom wheel picker with three fixed deal types and reports the chosen type's label to
 * the callback. The wheel is filled in onCreate, cancel only closes, and confirm reads the wheel's
 * current index back into the same list that fed the adapter.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.model.FunctionModel;

import function.callback.ICallback1;
import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;

import java.util.ArrayList;

public class SelectDealTypePop extends BottomPopupView {


    private TextView txtCancel;
    private TextView txtSure;
    private WheelView wheelView;
    private ICallback1<String> callback;

    public SelectDealTypePop(Context context, ICallback1<String> callback1) {
        super(context);

        this.callback = callback1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_deal_type;

    }

    private void initView() {
        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);
        txtSure = findViewById(R.id.txt_sure);
        wheelView = (WheelView) findViewById(R.id.wheel_view);
        // Each entry pairs a label with an id of 0, 1 or 2, but only the label is ever passed
        // back.
        ArrayList<FunctionModel> functionModels = new ArrayList<>();
        functionModels.add(new FunctionModel("购买商品", 0));
        functionModels.add(new FunctionModel("充值", 1));
        functionModels.add(new FunctionModel("购买利物币", 2));
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(functionModels);

        wheelView.setAdapter(arrayWheelAdapter);

        txtCancel.setOnClickListener(v -> dismiss());

        txtSure.setOnClickListener(v -> {
            if (callback != null) {
                // getCurrentItem indexes the same list given to the adapter, so the label matches
                // the row shown.
                String text = functionModels.get(wheelView.getCurrentItem()).getName();

                callback.callback(text);
            }

            // The sheet closes on confirm even when no callback is set.
            dismiss();
        });
    }


}
