/*
 * Connects CompleteAuthActivity's annotated fields to views in a layout and routes clicks on the
 * front area, the back area and the submit button to its onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument
 * constructor looks up each view by id, fails on a missing or wrongly typed view, and keeps the
 * three clickable views for later. unbind clears the activity's fields and the click listeners,
 * and a second call throws.
 */
package com.garvetra.app_user.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class CompleteAuthActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CompleteAuthActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set here.
     */
    private View authSfzzmView;
    private View authSfzfmView;
    private View submitView;

    public CompleteAuthActivity_ViewBinding(CompleteAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompleteAuthActivity_ViewBinding(final CompleteAuthActivity target, View source) {
        this.target = target;

        target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
        target.authIdcard = Utils.findRequiredViewAsType(source, R.id.auth_idcard, "field 'authIdcard'", EditText.class);
        // Each clickable view is found once, cast to its field type, stored, and given a
        // debouncing listener that drops rapid repeat clicks and forwards the rest to
        // onViewClicked. The description strings name the field and method in the error raised for
        // a missing view.
        View view;
        view = Utils.findRequiredView(source, R.id.auth_sfzzm, "field 'authSfzzm' and method 'onViewClicked'");
        target.authSfzzm = Utils.castView(view, R.id.auth_sfzzm, "field 'authSfzzm'", RelativeLayout.class);
        authSfzzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_sfzfm, "field 'authSfzfm' and method 'onViewClicked'");
        target.authSfzfm = Utils.castView(view, R.id.auth_sfzfm, "field 'authSfzfm'", RelativeLayout.class);
        authSfzfmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.authSfzzmTv = Utils.findRequiredViewAsType(source, R.id.auth_sfzzm_tv, "field 'authSfzzmTv'", TextView.class);
        target.authSfzfmTv = Utils.findRequiredViewAsType(source, R.id.auth_sfzfm_tv, "field 'authSfzfmTv'", TextView.class);
        // The front preview field is bound from iv_identity_card_front, while the back preview
        // uses auth_sfzfm_img.
        target.authSfzzmImg = Utils.findRequiredViewAsType(source, R.id.iv_identity_card_front, "field 'authSfzzmImg'", ImageView.class);
        target.authSfzfmImg = Utils.findRequiredViewAsType(source, R.id.auth_sfzfm_img, "field 'authSfzfmImg'", ImageView.class);
        target.isauth = Utils.findRequiredViewAsType(source, R.id.isauth, "field 'isauth'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompleteAuthActivity target = this.target;
        // Copying the target into a local first lets the null check catch a repeated call before
        // anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.authName = null;
        target.authIdcard = null;
        target.authSfzzm = null;
        target.authSfzfm = null;
        target.submit = null;
        target.authSfzzmTv = null;
        target.authSfzfmTv = null;
        target.authSfzzmImg = null;
        target.authSfzfmImg = null;
        target.isauth = null;

        // Listeners are removed through the stored views, because the activity's view fields were
        // already set to null above.
        authSfzzmView.setOnClickListener(null);
        authSfzzmView = null;
        authSfzfmView.setOnClickListener(null);
        authSfzfmView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
