/*
 * Builds a transaction-record filter from the user's choices and opens
 * TradingRecordChooseListActivity with it. initDatas fills the list of PayType names that the type
 * dialog offers. The start and end fields open a date picker that writes into them, and reset
 * calls mVH.clean. Confirm reads the labels and the order-number field back into a
 * TradingRecordListDTO. The chosen filter is kept only in the view texts, so confirm depends on
 * what the dialog and the pickers wrote there.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.StringListSelectDialog;
import com.garvetra.app_user.ui.wallet.bean.param.TradingRecordListDTO;
import com.garvetra.app_user.ui.wallet.ui.vh.TradingRecordChooseVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseActivityDelegate;

import function.utils.DateUtils;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class TradingRecordChooseActivity extends BaseActivity<TradingRecordChooseVH> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_trading_record_choose;
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录筛选");
        // Enum constant names serve as display labels, and confirm maps a label back through
        // PayType.getType and getTradeType, so these names are also the lookup keys.
        list.add(BaseEnumManager.PayType.充值.name());
        list.add(BaseEnumManager.PayType.购买商品.name());
        list.add(BaseEnumManager.PayType.购买礼物币.name());
        list.add(BaseEnumManager.PayType.提现.name());
        list.add(BaseEnumManager.PayType.提现失败退款.name());
        list.add(BaseEnumManager.PayType.直播场次收益.name());

        list.add(BaseEnumManager.PayType.佣金收益.name());
        list.add(BaseEnumManager.PayType.商品退款.name());
        list.add(BaseEnumManager.PayType.推广礼包收益.name());
        list.add(BaseEnumManager.PayType.售出商品.name());
        list.add(BaseEnumManager.PayType.核销本地生活券.name());
    }

    private StringListSelectDialog mTypeDialog;
    /**
     * Filled once in initDatas and passed to the type dialog when it is built.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void initEvents() {
        mVH.tv_type.setOnClickListener(view -> {
            if (mTypeDialog == null) {
                // The dialog is created once and kept in mTypeDialog for later taps.
                mTypeDialog = new StringListSelectDialog.Builder(mContext)
                        .setTitle("请选择交易类型")
                        .setData(list)
                        .setCallback(new Callback<String>() {
                            @Override
                            public void ok(String o) {
                                // The label is the only record of the chosen type; confirm reads
                                // it back.
                                mVH.tv_type.setText(o);
                            }
                        })
                        .build();
            } else {
                mTypeDialog.show();
            }
        });


        mVH.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(mVH.tv_start_time);
            }
        });
        mVH.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(mVH.tv_end_time);
            }
        });

        mVH.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the fields is done by the view holder's clean method.
                mVH.clean();
            }
        });

        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                TradingRecordListDTO mTradingRecordListDTO = new TradingRecordListDTO();
                // The placeholder text counts as no selection and becomes null, so only picked
                // dates are sent.
                mTradingRecordListDTO.setStartTime("请选择".equals(mVH.tv_start_time.getText().toString())?null:mVH.tv_start_time.getText().toString());
                mTradingRecordListDTO.setEndTime("请选择".equals(mVH.tv_end_time.getText().toString())?null:mVH.tv_end_time.getText().toString());

                // The same label gives both the trade code and the trade type.
                String strType = mVH.tv_type.getText().toString();
                mTradingRecordListDTO.setTradeCode(BaseEnumManager.PayType.getType(strType));
                // The order number is sent as typed, including empty text.
                mTradingRecordListDTO.setOrderNo(mVH.et_num.getText().toString());
                mTradingRecordListDTO.setTradeType(BaseEnumManager.PayType.getTradeType(strType));

                // Reuses the DATA key constant from the gift-currency list screen for the bundle
                // entry.
                mBundle.putSerializable(GiftCurrencyRecordChooseListActivity.DATA, mTradingRecordListDTO);
                IStartActivity(mBundle, TradingRecordChooseListActivity.class);
            }
        });
    }

    private void selectTime(TextView txtSelectTime) {

        // Picked dates are written as yyyyMMdd digits with no separators, and confirm later copies
        // this text into the DTO.
        TimePickerBuilder pvBuilder = new TimePickerBuilder(this, (date, v) -> {
            txtSelectTime.setText(DateUtils.getDate(date, "yyyyMMdd"));
        }).isDialog(true);

        // Only the first three of the six column flags are true; the other three are off.
        pvBuilder.setType(new boolean[]{true, true, true, false, false, false});

        pvBuilder.build().show();
    }
}
