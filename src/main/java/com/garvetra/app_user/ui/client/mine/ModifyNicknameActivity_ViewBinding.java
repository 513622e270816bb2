/*
 * Connects ModifyNicknameActivity's nickname field and counter to views found by id, and releases
 * them on unbind. The one-argument constructor uses the activity's decor view as the search root.
 */
package com.garvetra.app_user.ui.client.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
    private ModifyNicknameActivity target;

    public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type.
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        // The counter id comes from com.wb.base's R class, not the app's own.
        target.mTvNum = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_num, "field 'mTvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyNicknameActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNickname = null;
        target.mTvNum = null;
    }
}
