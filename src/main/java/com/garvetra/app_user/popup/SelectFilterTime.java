/*
 * Drops a part-screen date-range picker with two sets of year, month and day wheels, one for a
 * start date and one for an end date, and reports both as text to a two-argument callback. The tab
 * layout switches which set is visible: tab 0 shows the start wheels, any other tab the end
 * wheels, and both sets keep their positions while hidden. All six wheels read from three string
 * arrays loaded from resources, and confirm turns each wheel's current index back into the
 * matching array entry. Cancel reports two empty strings instead of dates.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_user.R;

import function.callback.ICallback2;
import function.utils.ArrayUtils;
import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;

/**
 * 选择开始时间和结束时间的筛选弹窗
 */
public class SelectFilterTime extends PartShadowPopupView {


    private WheelView wheelview1;
    private WheelView wheelview2;
    private WheelView wheelview3;
    private WheelView wheelview4;
    private WheelView wheelview5;
    private WheelView wheelview6;
    private XTabLayout xTabLayout;
    private TextView txtCancel;
    private TextView txtSure;
    private LinearLayout layoutStartTime;
    private LinearLayout layoutEndTime;
    private ICallback2<String, String> callback;

    /**
     * Loaded once from resources in initView; wheels 1 and 4 index years, 2 and 5 months, 3 and 6
     * days, so each wheel's index is read against the same array its adapter was built from.
     */
    private String[] years;
    private String[] months;
    private String[] days;
    /**
     * Only written and read inside the confirm handler.
     */
    private String start_time;
    private String end_time;

    public SelectFilterTime(Context context, ICallback2<String, String> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_filter_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    private void initView() {
        txtCancel = (TextView) findViewById(com.selmevia.foundation.R.id.txt_cancel);
        txtSure = (TextView) findViewById(R.id.txt_sure);
        xTabLayout = (XTabLayout) findViewById(R.id.tab_layout);
        layoutStartTime = (LinearLayout) findViewById(R.id.layout_start_time);
        layoutEndTime = (LinearLayout) findViewById(R.id.layout_end_time);
        wheelview1 = (WheelView) findViewById(R.id.wheelview1);
        wheelview2 = (WheelView) findViewById(R.id.wheelview2);
        wheelview3 = (WheelView) findViewById(R.id.wheelview3);
        wheelview4 = (WheelView) findViewById(R.id.wheelview4);
        wheelview5 = (WheelView) findViewById(R.id.wheelview5);
        wheelview6 = (WheelView) findViewById(R.id.wheelview6);

        years = getResources().getStringArray(R.array.select_year);
        months = getResources().getStringArray(R.array.select_month);
        days = getResources().getStringArray(R.array.select_day);

        // Runs after the arrays are loaded because initTime builds every adapter from them.
        initTime();

        // Cancel always closes, and reports a pair of empty strings when a callback exists.
        txtCancel.setOnClickListener(view -> {
            if (callback != null) {
                callback.callback("", "");

            }
            dismiss();
        });

        txtSure.setOnClickListener(view -> {
            if (callback != null) {
                // Joins the three labels, swaps the year and month characters for dashes and drops
                // the day character; with labels Y年, M月 and D日 this yields Y-M-D 00:00:00.
                start_time = years[wheelview1.getCurrentItem()]
                        + months[wheelview2.getCurrentItem()]
                        + days[wheelview3.getCurrentItem()];
                start_time = start_time.replace("年", "-").replace("月", "-").replace("日", "");
                start_time = start_time + " 00:00:00";

                // Built the same way from wheels 4 to 6, with the same midnight time suffix.
                end_time = years[wheelview4.getCurrentItem()]
                        + months[wheelview5.getCurrentItem()]
                        + days[wheelview6.getCurrentItem()];
                end_time = end_time.replace("年", "-").replace("月", "-").replace("日", "");
                end_time = end_time + " 00:00:00";

                callback.callback(start_time, end_time);
                // Dismissal sits inside the null check, so without a callback confirm leaves the
                // popup open.
                dismiss();
            }
        });

        xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Only one wheel set is visible at a time; hiding the other with GONE keeps its
                // current items, which confirm still reads.
                if (tab.getPosition() == 0) {
                    layoutStartTime.setVisibility(View.VISIBLE);
                    layoutEndTime.setVisibility(View.GONE);
                } else {
                    layoutStartTime.setVisibility(View.GONE);
                    layoutEndTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    /**
     * Both sets start on index 0, so confirming without scrolling gives the first year, month and
     * day entries for both dates.
     */
    private void initTime() {
        wheelview1.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(years)));
        wheelview2.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(months)));
        wheelview3.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(days)));

        wheelview1.setCurrentItem(0);
        wheelview2.setCurrentItem(0);
        wheelview3.setCurrentItem(0);

        wheelview4.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(years)));
        wheelview5.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(months)));
        wheelview6.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(days)));

        wheelview4.setCurrentItem(0);
        wheelview5.setCurrentItem(0);
        wheelview6.setCurrentItem(0);


    }

    /**
     * onShow and onDismiss only log the popup's lifecycle.
     */
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }
}
