/*
 * Holds the commission dialog's views and keeps isCheck in step with the yes/no radio group.
 * Choosing radio_yes makes both fields numeric. Any other choice clears them and switches their
 * input type to none. LocalLifeSettingDialog reads isCheck both to decide whether to validate and
 * as the type parameter it sends.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.vh;

import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class LocalLifeSettingVH extends BasicViewHolder {
    public EditText et_first;
    public EditText et_second;
    public ImageView bt_cancle;
    public RadioGroup mRadioGroup;
    public Button bt_submit;
    /**
     * Starts true and changes only through setShow; the listener is attached after lookup, so a
     * check preset in the layout does not pass through setShow.
     */
    public boolean isCheck = true;

    /**
     * Takes the dialog's Window, so ids are resolved in the whole window content.
     */
    public LocalLifeSettingVH(Window rootView) {
        super(rootView);

        et_first = (EditText) rootView.findViewById(R.id.et_first);
        mRadioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group);
        et_second = (EditText) rootView.findViewById(R.id.et_second);
        bt_cancle = (ImageView) rootView.findViewById(R.id.bt_cancle);
        bt_submit = (Button) rootView.findViewById(R.id.bt_submit);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than radio_yes counts as off, including -1, which RadioGroup
                // reports when its check is cleared.
                if (i == R.id.radio_yes) {
                    setShow(true);
                } else {
                    setShow(false);
                }
            }
        });


    }



    @Override
    protected int initLayoutId() {
        return R.layout.dialog_local_life;
    }

    public void setShow(boolean show) {
        isCheck = show;
        if (show) {
            et_first.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_second.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            // Text is cleared before the input type changes, so a later submit with commission off
            // sends empty strings.
            et_first.setText("");
            et_second.setText("");
            et_first.setInputType(InputType.TYPE_NULL);
            et_second.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * Same value as the public field, which the dialog also reads directly.
     */
    public boolean isCheck() {
        return isCheck;
    }

}
