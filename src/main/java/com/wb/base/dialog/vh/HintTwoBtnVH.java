/*
 * Looks up the title, message, cancel and submit views by id in a dialog window and reports
 * dialog_hint_two_btn as its layout; HintTwoBtnDialog fills these fields.
 */
package com.wb.base.dialog.vh;

import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.wb.base.R;
import com.sytelio.basic.base.BasicViewHolder;

public class HintTwoBtnVH extends BasicViewHolder {

    public TextView txt_hint_title;
    public TextView txt_hint_message;
    public Button bt_cancle;
    public Button bt_submit;


    /**
     * The window must already hold that layout, since an id missing from it leaves the matching
     * field null.
     */
    public HintTwoBtnVH(Window rootView) {
        super(rootView);
        txt_hint_title = rootView.findViewById(R.id.txt_hint_title);
        txt_hint_message = rootView.findViewById(R.id.txt_hint_message);
        bt_cancle = rootView.findViewById(R.id.bt_cancle);
        bt_submit = rootView.findViewById(R.id.bt_submit);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_hint_two_btn;
    }

}
