/*
 * Binds a FunctionModel to a list item that shows an icon and two text lines. initView finds the
 * three views by id, and updateUI fills them from the model's image resource id, its name and its
 * category. Because updateUI uses the fields that initView assigns, initView must have run before
 * updateUI.
 */
package com.garvetra.app_user.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.model.FunctionModel;

import function.adapter.viewholder.CommonViewHolder;

public class StarFunctionViewHolder extends CommonViewHolder<FunctionModel> {

    private ImageView ivFunction;
    private TextView txtFunctionName;
    private TextView txtFunctionInfo;

    public StarFunctionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivFunction = findViewById(R.id.iv_function);
        txtFunctionName = findViewById(R.id.txt_function_name);
        txtFunctionInfo = findViewById(R.id.txt_function_info);
    }

    @Override
    public void updateUI(Context context, FunctionModel data) {
        ivFunction.setImageResource(data.getImage());
        txtFunctionName.setText(data.getName());
        txtFunctionInfo.setText(data.getCategory());
    }
}
