/*
 * Binds one IndustryModel to a list row: initView finds the icon, name and check views by id, then
 * updateUI copies the model's name, image path and checked flag into them. The checked flag sets
 * both the CheckImageView state and which of two mipmap icons it shows, so the two always agree.
 */
package com.garvetra.app_user.ui.client.launch.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.launch.model.IndustryModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;

public class HobbyViewHolder extends CommonViewHolder<IndustryModel> {

    private ImageView ivMode ;
    private TextView tvName ;
    public CheckImageView checkboxSelect ;

    public HobbyViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivMode = (ImageView) findViewById(R.id.iv_mode);
        tvName = (TextView) findViewById(R.id.tv_name);
        checkboxSelect = (CheckImageView) findViewById(R.id.checkbox_select);
    }

    @Override
    public void updateUI(Context context, IndustryModel data) {
        tvName.setText(data.getName());
        ImageLoader.loadImage(context,ivMode,data.getImagePath());
        checkboxSelect.setChecked(data.isChecked());
        // The icon is set on every bind, both checked and unchecked, so a recycled row never keeps
        // the previous item's icon.
        checkboxSelect.setImageResource(data.isChecked() ? R.mipmap.icon_check : R.mipmap.icon_uncheck);
    }
}
