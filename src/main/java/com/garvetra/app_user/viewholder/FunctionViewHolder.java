/*
 * Binds one FunctionModel to a list item view: initView looks up the icon and name views by id,
 * and updateUI sets the icon from the model's image resource id and the label from its name.
 * Because updateUI uses the fields that initView assigns, initView must have run before updateUI.
 */
package com.garvetra.app_user.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.model.FunctionModel;

import function.adapter.viewholder.CommonViewHolder;

public class FunctionViewHolder extends CommonViewHolder<FunctionModel> {

    private ImageView ivFunction;
    private TextView txtFunctionName;

    public FunctionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivFunction = findViewById(R.id.iv_function);
        txtFunctionName = findViewById(R.id.txt_function_name);
    }

    @Override
    public void updateUI(Context context, FunctionModel data) {
        ivFunction.setImageResource(data.getImage());
        txtFunctionName.setText(data.getName());
    }
}
