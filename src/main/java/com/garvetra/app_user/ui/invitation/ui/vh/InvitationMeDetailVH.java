/*
 * Looks up the avatar, name and code views once in the root and keeps them in public fields for
 * the caller to fill.
 */
package com.garvetra.app_user.ui.invitation.ui.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

/**
 * Holds the inviter's avatar, name and code of activity_invitation_me_detail.
 */
public class InvitationMeDetailVH extends BasicViewHolder {

    public ImageView iv_avatar;
    public TextView tv_name;
    public TextView tv_code;

    public InvitationMeDetailVH(ViewGroup root) {
        // The views are searched in root, so their ids must exist in the tree passed here.
        // findViewById returns null for a missing id, which leaves that field null.
        super(root);
        iv_avatar = root.findViewById(R.id.iv_avatar);
        tv_name = root.findViewById(R.id.tv_name);
        tv_code = root.findViewById(R.id.tv_code);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_me_detail;
    }
}
