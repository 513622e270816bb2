/*
 * Holds the views of one address row and fills them from an AddressModel; the list screen attaches
 * its own click listeners to the public edit, delete and default views.
 */
package com.garvetra.app_user.ui.client.mine.address;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AddressModel;

import function.adapter.viewholder.BaseViewHolder;
import function.widget.shapeview.view.SuperShapeTextView;

public class AddressViewholder extends BaseViewHolder {

    private Context context = null;

    private TextView userName;
    private TextView phone, address;

    public SuperShapeTextView edit, delete;

    private LinearLayout isDefaultLayouts;

    public ImageView isDefault;


    public AddressViewholder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        initView();
    }

    private void initView() {
        userName = (TextView) findViewById(R.id.txt_user_name);
        phone = (TextView) findViewById(R.id.txt_user_phone);
        address = (TextView) findViewById(R.id.txt_address);
        isDefaultLayouts = (LinearLayout) findViewById(R.id.set_default);
        isDefault = (ImageView) findViewById(R.id.img_default);
        delete = (SuperShapeTextView) findViewById(R.id.txt_delete);
        edit = (SuperShapeTextView) findViewById(R.id.txt_edit);
    }

    public void updateItem(AddressModel item) {
        userName.setText(item.getReceiveName());
        // Mask the middle four digits of the phone number
        phone.setText(item.getReceivePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Province, city, area and street are joined with no separator.
        address.setText(item.getProvinceName() + item.getCityName() + item.getAreaName() + item.getAddress());

        // Only a flag of exactly 1 shows the checked icon; any other value shows the unchecked
        // one.
        if (item.getDefaultFlag() == 1){
            isDefault.setImageResource(R.mipmap.icon_gx);
        }else {
            isDefault.setImageResource(R.mipmap.icon_wgx);
        }

    }

}
