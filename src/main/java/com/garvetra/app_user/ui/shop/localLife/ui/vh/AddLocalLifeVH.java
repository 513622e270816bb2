/*
 * Looks up the views of the form for adding a local-life item from the given root and exposes them
 * as public fields. The screen that owns the holder reads and fills them directly, and
 * initLayoutId names the layout whose ids are used.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class AddLocalLifeVH extends BasicViewHolder {

    public AddLocalLifeVH(ViewGroup rootView) {
        super(rootView);
        image_list = (RecyclerView) rootView.findViewById(R.id.image_list);
        et_name = (EditText) rootView.findViewById(R.id.et_name);
        // Despite its prefix, et_type is a TextView bound to txt_select_type, so code that treats
        // it as an EditText would fail the cast.
        et_type = (TextView) rootView.findViewById(R.id.txt_select_type);
        et_repertory = (EditText) rootView.findViewById(R.id.et_repertory);
        et_original_price = (EditText) rootView.findViewById(R.id.et_original_price);
        et_price = (EditText) rootView.findViewById(R.id.et_price);
        tv_start_time = (TextView) rootView.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) rootView.findViewById(R.id.tv_end_time);
        tv_use = (TextView) rootView.findViewById(R.id.tv_use);
        btn_commit = (TextView) rootView.findViewById(R.id.btn_commit);
    }

    public RecyclerView image_list;
    public EditText et_name, et_repertory, et_original_price, et_price;
    public TextView et_type, tv_start_time, tv_end_time, tv_use, btn_commit;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life_add;
    }


}
