/*
 * Filter form for transaction records. It collects a trade type from a list dialog, start and end
 * dates from a date picker, and an order number. The chosen values are held as label text, and on
 * confirm they are read back into a GiftCurrencyRecordListDTO. That DTO is passed under the "data"
 * key to the filtered list screen.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.StringListSelectDialog;
import com.garvetra.app_user.ui.wallet.bean.param.GiftCurrencyRecordListDTO;
import com.garvetra.app_user.ui.wallet.ui.vh.GiftCurrencyRecordChooseVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseActivityDelegate;

import function.utils.DateUtils;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：交易记录筛选
 */
public class GiftCurrencyRecordChooseActivity extends BaseActivity<GiftCurrencyRecordChooseVH> {
    private StringListSelectDialog mTypeDialog;
    /**
     * Trade type names shown in the dialog; they are enum constant names, so TradeType.getType can
     * map the chosen label back to a code on submit.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency_record_choose;
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录筛选");

        // Only two trade types are offered: recharge and live-stream tipping.
        list.add(BaseEnumManager.TradeType.充值.name());
        list.add(BaseEnumManager.TradeType.直播打赏.name());
    }

    @Override
    protected void initEvents() {
        mVH.tv_type.setOnClickListener(view -> {
            // The dialog is built on the first tap and reused afterwards, with later taps calling
            // show() on the stored instance.
            if (mTypeDialog == null) {
                mTypeDialog = new StringListSelectDialog.Builder(mContext)
                        .setTitle("请选择交易类型")
                        .setData(list)
                        .setCallback(new Callback<String>() {
                            @Override
                            public void ok(String s) {// 交易类型
                                // The picked name goes straight into the label, and that label
                                // text is what the confirm handler converts to a trade code.
                                mVH.tv_type.setText(s);
                            }
                        })
                        .build();
            } else {
                mTypeDialog.show();
            }
        });
        mVH.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(mVH.tv_start_time);
            }
        });
        mVH.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(mVH.tv_end_time);
            }
        });
        mVH.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the form is left to the view holder.
                mVH.clean();
            }
        });
        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                GiftCurrencyRecordListDTO mTradingRecordListDTO = new GiftCurrencyRecordListDTO();
                // A date label still showing the placeholder becomes null, so that bound is left
                // out of the filter.
                mTradingRecordListDTO.setBeginTime("请选择".equals(mVH.tv_start_time.getText().toString()) ? null : mVH.tv_start_time.getText().toString());         //开始时间
                mTradingRecordListDTO.setEndTime("请选择".equals(mVH.tv_end_time.getText().toString()) ? null : mVH.tv_end_time.getText().toString());          //结束时间
                mTradingRecordListDTO.setTradeCode(BaseEnumManager.TradeType.getType(mVH.tv_type.getText().toString()));               //类型
                // The order number is passed as typed, including an empty string when nothing was
                // entered.
                mTradingRecordListDTO.setOrderNo(mVH.et_num.getText().toString());               //交易编号

                bundle.putSerializable("data", mTradingRecordListDTO);
                // Opens the list screen on top of this one, so the user can come back and change
                // the filter.
                IStartActivity(bundle, GiftCurrencyRecordChooseListActivity.class);
            }
        });
    }

    private void selectTime(final TextView txtSelectTime) {
        // Writes the picked day as yyyy-MM-dd into whichever label was passed in, so one picker
        // serves both the start and end fields.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            txtSelectTime.setText(DateUtils.getDate(date, "yyyy-MM-dd"));
        }).isDialog(true);

        // Flags for year, month, day, hour, minute, second: only the date parts are shown.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});

        timePickerBuilder.build().show();
    }
}
