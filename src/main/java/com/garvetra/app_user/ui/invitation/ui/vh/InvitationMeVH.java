/*
 * Keeps the confirm button and the code input field of the invitation screen, both looked up under
 * the root passed to the constructor.
 */
package com.garvetra.app_user.ui.invitation.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class InvitationMeVH extends BasicViewHolder {

    public Button btn_sure;
    public EditText et_code;
    public InvitationMeVH(ViewGroup root) {
        super(root);
        btn_sure = root.findViewById(R.id.btn_sure);
        et_code = root.findViewById(R.id.et_code);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_me;
    }
}
