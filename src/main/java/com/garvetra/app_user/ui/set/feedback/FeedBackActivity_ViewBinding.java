/*
 * Butter Knife view binding for FeedBackActivity. The constructor looks up both views under a root
 * view, stores them in the activity's fields, and wires the submit button to a
 * DebouncingOnClickListener that forwards to target.onClick(View). unbind nulls those fields and
 * removes the listener, and it may run only once.
 */
package com.garvetra.app_user.ui.set.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Holds the submit button so unbind can detach its listener after the target's fields are
     * cleared.
     */
    private View view2131296628;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        // One lookup serves both the btSubmit field and the click handler. The description string
        // names both for the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws instead of dereferencing the already-cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtContent = null;
        target.btSubmit = null;

        view2131296628.setOnClickListener(null);
        view2131296628 = null;
    }
}
