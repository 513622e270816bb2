/*
 * Butter Knife view binding for IdentificationActivity. It fills the name and ID fields from the
 * root view and attaches a debouncing listener to the submit view, which calls the no-argument
 * onClick. unbind clears the fields and the listener and throws if called twice.
 */
package com.garvetra.app_user.ui.set.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class IdentificationActivity_ViewBinding implements Unbinder {
    private IdentificationActivity target;

    /**
     * The submit view has no field on the activity, so this reference is the only one kept for
     * removing its listener.
     */
    private View view2131298658;

    public IdentificationActivity_ViewBinding(IdentificationActivity target) {
        // Looks views up under the decor view, which requires the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public IdentificationActivity_ViewBinding(final IdentificationActivity target, View source) {
        this.target = target;

        View view;
        target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
        target.edtIdentityCard = Utils.findRequiredViewAsType(source, R.id.edt_identity_card, "field 'edtIdentityCard'", EditText.class);
        // The submit view is bound for its click only; the description therefore names just the
        // method.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view2131298658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target's onClick takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        IdentificationActivity target = this.target;
        // Guards against a second unbind after the target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtRealName = null;
        target.edtIdentityCard = null;

        view2131298658.setOnClickListener(null);
        view2131298658 = null;
    }
}
