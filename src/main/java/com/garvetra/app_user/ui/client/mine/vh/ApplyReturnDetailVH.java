/*
 * Collects the widgets of the return-request detail layout into public fields, each looked up once
 * in the constructor from the given root view. Callers reach the list, the text views and the
 * input fields through these references, and initLayoutId names the layout the ids must come from.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class ApplyReturnDetailVH extends BasicViewHolder {

    public RecyclerView rv_list;
    public TextView tv_reason;
    public TextView tv_money;
    public EditText edt_content;
    public TextView tv_reason_title;
    public TextView tv_bootom;
    public LinearLayout ll_no;
    public EditText et_no;
    public TextView tv_store;

    /**
     * Views are looked up in declaration order. An id missing from rootView leaves its field null,
     * and this only shows up when a caller uses that field.
     */
    public ApplyReturnDetailVH(ViewGroup rootView) {
        super(rootView);
        rv_list = rootView.findViewById(R.id.rv_list);
        tv_reason = rootView.findViewById(R.id.tv_reason);
        tv_money = rootView.findViewById(R.id.tv_money);
        edt_content = rootView.findViewById(R.id.edt_content);
        tv_reason_title = rootView.findViewById(R.id.tv_reason_title);
        tv_bootom = rootView.findViewById(R.id.tv_bootom);
        ll_no = rootView.findViewById(R.id.ll_no);
        et_no = rootView.findViewById(R.id.et_no);
        tv_store = rootView.findViewById(R.id.tv_store);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_return_detail;
    }
}
