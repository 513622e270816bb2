/*
 * Butter Knife view binding for SetPasswordActivity. It binds the password field and the submit
 * button, and routes debounced button clicks to the activity's no-argument onClick. unbind clears
 * both fields and the listener; a second call throws.
 */
package com.garvetra.app_user.ui.set.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    /**
     * Kept so unbind can remove the listener from the button after the target's fields are nulled.
     */
    private View view2131296628;

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        // The button is both the btSubmit field and the click source, so one lookup serves both
        // uses.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is discarded because SetPasswordActivity.onClick takes no
                // parameters.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // Throws on a repeated unbind instead of failing on the nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPassword = null;
        target.btSubmit = null;

        view2131296628.setOnClickListener(null);
        view2131296628 = null;
    }
}
