/*
 * Binds one selectable industry item in a list: it shows the item's name and image and reflects
 * its checked state. The checkbox view is public so the owning adapter can reach it.
 */
package com.garvetra.app_user.ui.launch.viewholder;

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


    private ImageView ivMode;
    private TextView tvName;
    public CheckImageView checkboxSelect;

    public HobbyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivMode = (ImageView) findViewById(R.id.iv_mode);
        tvName = (TextView) findViewById(R.id.tv_name);
        checkboxSelect = (CheckImageView) findViewById(R.id.checkbox_select);
    }

    @Override
    public void updateUI(Context context, IndustryModel data) {
        tvName.setText(data.getName());
        ImageLoader.loadImage(context,ivMode,data.getImagePath());
        checkboxSelect.setChecked(data.isChecked());
        // The icon is swapped explicitly, so the visual state does not depend on how
        // CheckImageView draws itself.
        checkboxSelect.setImageResource(data.isChecked()? R.mipmap.icon_check:R.mipmap.icon_uncheck);
    }
}
