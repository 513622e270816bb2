/*
 * Shows a centered picker for a start and an end time, each made of an hour wheel and a minute
 * wheel filled from string array resources. Confirming joins the selected hour and minute entries
 * into two strings and passes them to the callback before dismissing. Cancel only dismisses.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;

import function.callback.ICallback2;
import function.utils.ArrayUtils;
import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;

public class SelectBusinessTime extends CenterPopupView {

    private TextView txtCancel;
    private TextView txtSure;
    private WheelView wheelview1;
    private WheelView wheelview2;
    private WheelView wheelview3;
    private WheelView wheelview4;
    private ICallback2<String,String> callback;

    /**
     * Loaded in initView before initTime, which needs them to build the wheel adapters. The same
     * arrays back both pairs of wheels.
     */
    private String[] hours;
    private String[] minutes;

    private String start_time,end_time;




    public SelectBusinessTime(Context context, ICallback2<String,String> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_business_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        // The cancel view is found by an id from the com.selmevia.foundation resources, so
        // popup_select_business_time has to define a view under that id.
        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);
        txtSure = findViewById(R.id.txt_sure);

        wheelview1 = findViewById(R.id.wheelview1);
        wheelview2 = findViewById(R.id.wheelview2);
        wheelview3 = findViewById(R.id.wheelview3);
        wheelview4 = findViewById(R.id.wheelview4);

        hours = getResources().getStringArray(R.array.select_hour_time);
        minutes = getResources().getStringArray(R.array.select_minute_time);

        initTime();

        txtCancel.setOnClickListener(view -> dismiss());

        txtSure.setOnClickListener(view -> {
            // With no callback the confirm tap does nothing, not even dismissing.
            if (callback != null){

                // Each time is the hour entry at its wheel's index, a colon, then the minute
                // entry. For example, indexes 9 and 0 give hours[9] + ":" + minutes[0]. Both times
                // are passed as picked, with no comparison between them.
                start_time = hours[wheelview1.getCurrentItem()]+":"+minutes[wheelview2.getCurrentItem()];
                end_time = hours[wheelview3.getCurrentItem()]+":"+minutes[wheelview4.getCurrentItem()];

                callback.callback(start_time,end_time);
                dismiss();
            }
        });

    }

    private void initTime() {
        wheelview1.setAdapter(new ArrayWheelAdapter<>(ArrayUtils.getList(hours)));
        wheelview2.setAdapter(new ArrayWheelAdapter<>(ArrayUtils.getList(minutes)));
        wheelview3.setAdapter(new ArrayWheelAdapter<>(ArrayUtils.getList(hours)));
        wheelview4.setAdapter(new ArrayWheelAdapter<>(ArrayUtils.getList(minutes)));
    }


}
