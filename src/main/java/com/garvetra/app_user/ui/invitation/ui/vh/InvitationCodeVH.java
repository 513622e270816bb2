/*
 * Holds the invitation-code screen's widgets, all looked up once in the constructor under the
 * given root, and gives the right-hand header label a fixed caption.
 */
package com.garvetra.app_user.ui.invitation.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class InvitationCodeVH extends BasicViewHolder {

    public TextView txt_explain;
    public TextView tv_msg;
    public TextView tv_right;
    public LinearLayout ll_my_invitation;
    public Button bt_submit;
    public TextView tv_code;
    public InvitationCodeVH(ViewGroup root) {
        super(root);
        tv_code = root.findViewById(R.id.tv_code);
        bt_submit = root.findViewById(R.id.bt_submit);
        ll_my_invitation = root.findViewById(R.id.ll_my_invitation);
        tv_right = root.findViewById(R.id.tv_right);
        tv_msg = root.findViewById(R.id.tv_msg);
        txt_explain = root.findViewById(R.id.txt_explain);
        // The caption is set in the constructor, so every instance starts with it; if the layout
        // under root has no tv_right, this call throws a NullPointerException.
        tv_right.setText("邀请我的人");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitationcode;
    }
}
