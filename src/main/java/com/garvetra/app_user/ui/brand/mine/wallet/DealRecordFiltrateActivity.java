/*
 * Filter screen for transaction records. One click handler opens either a transaction type popup
 * or a date-time picker. The picker writes the chosen time into the start or end button, depending
 * on which button was tapped. The handler has no cases for the reset and confirm ids.
 */
package com.garvetra.app_user.ui.brand.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.popup.SelectDealTypePop;

import function.base.activity.BaseActivity;
import function.utils.DateUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.pickerview.builder.TimePickerBuilder;

public class DealRecordFiltrateActivity extends BaseActivity {

    @BindView(R.id.layout_select_type)
    RelativeLayout layoutSelectType;
    @BindView(R.id.bt_start_time)
    SuperButton btStartTime;
    @BindView(R.id.bt_end_time)
    SuperButton btEndTime;
    @BindView(R.id.txt_reset)
    TextView txtReset;
    @BindView(R.id.txt_sure)
    TextView txtSure;
    @BindView(R.id.txt_deal_type)
    TextView txtDealType;
    @BindView(R.id.edt_order_number)
    EditText edtOrderNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_record;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("交易记录筛选")
                .builder();
    }

    @Override
    protected void initView() {

    }

    /**
     * ButterKnife routes these five ids to this override of the base activity's onClick.
     */
    @OnClick({R.id.layout_select_type, R.id.bt_start_time, R.id.bt_end_time, R.id.txt_reset, R.id.txt_sure})
    @Override
    public void onClick(View view) {
        // Ids with no case, including txt_reset and txt_sure, fall through without action.
        switch (view.getId()) {
            case R.id.bt_start_time:
                selectTime(true);
                break;
            case R.id.bt_end_time:
                selectTime(false);
                break;
            case R.id.layout_select_type:
                selectType();
                break;

        }
    }

    private void selectType() {

        // The callback receives the chosen deal type; its body is empty.
        SelectDealTypePop popup = new SelectDealTypePop(DealRecordFiltrateActivity.this, dealType -> {

        });

        new XPopup.Builder(DealRecordFiltrateActivity.this)
                .asCustom(popup)
                .show();
    }

    /**
     * isStart selects which button gets the result, so one method serves both the start and end
     * time.
     */
    private void selectTime(boolean isStart) {
        // isDialog(true) shows the picker as a dialog rather than as a panel at the bottom of the
        // screen.
        TimePickerBuilder builder = new TimePickerBuilder(DealRecordFiltrateActivity.this, (date, v) ->
        {
            if (isStart)
                btStartTime.setText(DateUtils.getDate(date, "yyyy-MM-dd HH:mm"));
            else
                btEndTime.setText(DateUtils.getDate(date, "yyyy-MM-dd HH:mm"));
        })
                .isDialog(true);

        // The flags show year, month, day, hour and minute and hide seconds, which matches the
        // minute-precision "yyyy-MM-dd HH:mm" format.
        builder.setType(new boolean[]{true, true, true, true, true, false});//分别对应年月日时分秒

        builder.build().show();
    }

    @Override
    protected void initData() {

    }
}
