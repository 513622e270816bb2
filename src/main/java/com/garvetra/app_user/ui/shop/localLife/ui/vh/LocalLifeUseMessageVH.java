/*
 * Looks up the text field and submit button of the usage-message screen from the given root and
 * exposes them as public fields; initLayoutId names the layout those ids belong to.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class LocalLifeUseMessageVH extends BasicViewHolder {

    public LocalLifeUseMessageVH(ViewGroup rootView) {
        super(rootView);
        edt_content = (EditText) rootView.findViewById(R.id.edt_content);
        bt_submit  = (Button) rootView.findViewById(R.id.bt_submit);
    }

    public EditText edt_content;
    public  Button bt_submit;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life_user_message;
    }


}
