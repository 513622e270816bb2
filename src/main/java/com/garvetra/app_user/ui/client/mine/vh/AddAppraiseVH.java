/*
 * Keeps the widgets of the add-review layout in public fields so callers can read and fill them
 * directly. The constructor looks up each view once from the root it receives, and initLayoutId
 * gives the base holder the layout resource that these ids belong to.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class AddAppraiseVH extends BasicViewHolder {

    public ImageView iv_goods_image;
    public EditText et_msg;
    public AppCompatRatingBar rating_bar;
    public RecyclerView image_list;
    public TextView tv_bootom;
    public TextView appraise_result_tv;

    /**
     * Each findViewById returns null if rootView lacks that id, so the root must come from the
     * layout named in initLayoutId.
     */
    public AddAppraiseVH(ViewGroup rootView) {
        super(rootView);
        iv_goods_image = rootView.findViewById(R.id.iv_goods_image);
        et_msg = rootView.findViewById(R.id.et_msg);
        rating_bar = rootView.findViewById(R.id.rating_bar);
        image_list = rootView.findViewById(R.id.image_list);
        tv_bootom = rootView.findViewById(R.id.tv_bootom);
        appraise_result_tv = rootView.findViewById(R.id.appraise_result_tv);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_appraise;
    }

}
