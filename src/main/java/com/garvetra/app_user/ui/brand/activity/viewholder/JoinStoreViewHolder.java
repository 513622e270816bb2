/*
 * Shows one store's name and address in a list row and makes the phone icon start a call to that
 * store. initView caches the three views once. updateUI runs on each bind, writing the text
 * through StringUtil.getString and attaching a click listener that captures the current model and
 * context.
 */
package com.garvetra.app_user.ui.brand.activity.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.brand.activity.model.JoinStoreModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;

public class JoinStoreViewHolder extends CommonViewHolder<JoinStoreModel> {
    private TextView txtStoreName;
    private TextView txtStoreAddress;
    private ImageView ivTel;

    public JoinStoreViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        txtStoreName = findViewById(R.id.txt_store_name);
        txtStoreAddress = findViewById(R.id.txt_store_address);
        ivTel = findViewById(R.id.iv_tel);
    }

    @Override
    public void updateUI(Context context, JoinStoreModel couponStoreModel) {
        txtStoreName.setText(StringUtil.getString(couponStoreModel.getBusinessName()));
        txtStoreAddress.setText(StringUtil.getString(couponStoreModel.getAddress()));
        // A new listener is set on every bind and replaces the previous one. After the row is
        // reused, a tap therefore calls the newly bound store's number rather than the one it
        // showed before.
        ivTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the phone at tap time from the model captured in this bind, and uses the
                // context passed to updateUI.
                IntentHelper.callPhone(context, couponStoreModel.getPhone());
            }
        });
    }
}
