/*
 * Binds one employee record to a list row. initView finds the avatar and six text views once, and
 * updateUI fills them from the model each time the row is bound. updateUI relies on the fields
 * that initView assigns.
 */
package com.garvetra.app_user.ui.shop.employee.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.employee.model.EmployeeModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

public class EmployeeViewHolder extends CommonViewHolder<EmployeeModel> {

    private ImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtTelPhone;
    private TextView txtInviteCode;
    private TextView txtInviteCount;
    private TextView txtTotalPrice;
    private TextView txtIncome;


    public EmployeeViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View convertView) {
        ivUserHead = (ImageView) findViewById(R.id.iv_user_head);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtTelPhone = (TextView) findViewById(R.id.txt_tel_phone);
        txtInviteCode = (TextView) findViewById(R.id.txt_invite_code);
        txtInviteCount = (TextView) findViewById(R.id.txt_invite_count);
        txtTotalPrice = (TextView) findViewById(R.id.txt_total_price);
        txtIncome = (TextView) findViewById(R.id.txt_income);
    }

    @Override
    public void updateUI(Context context, EmployeeModel data) {
        // The avatar is loaded from the model's image path and cropped to a circle.
        ImageLoader.loadCircleImage(context, ivUserHead, data.getImagePath());
        // Name and phone go through StringUtil.getString. The invite code below is formatted
        // directly, so a null code prints as the text null.
        txtUserName.setText(StringUtil.getString(data.getNickName()));
        txtTelPhone.setText(StringUtil.getString(data.getPhone()));
        txtInviteCode.setText(String.format("邀请码:%s", data.getInviteCode()));
        // Count and amounts get a unit suffix: a number of 3 shows as 3人, and an income of 12.5
        // shows as 12.5元. The empty-string prefix turns each amount into text before formatting.
        txtInviteCount.setText(String.format("%s人", data.getNumber()));
        txtTotalPrice.setText(String.format("%s元", "" + data.getTotalAmount()));
        txtIncome.setText(String.format("%s元", "" + data.getIncome()));
    }

}
