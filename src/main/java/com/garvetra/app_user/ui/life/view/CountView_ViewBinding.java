/*
 * Connects CountView's fields and clicks. It looks up the count, minus and add views in source,
 * assigns them to the target's fields, and routes clicks on minus and add to btnMinus and add
 * through DebouncingOnClickListener. unbind clears the fields and listeners once; a second call
 * throws IllegalStateException.
 */
package com.garvetra.app_user.ui.life.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class CountView_ViewBinding implements Unbinder {
    private CountView target;

    private View btnMinusView;
    private View btnAddView;

    public CountView_ViewBinding(CountView target) {
        // The single-argument form uses the view itself as the source to search.
        this(target, target);
    }

    public CountView_ViewBinding(CountView target, View source) {
        this.target = target;

        // The required lookups throw when the id is missing or has the wrong type, and the message
        // names the field.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'tvCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.minus, "field 'btnMinus' and method 'btnMinus'");
        target.btnMinus = view;
        // Kept separately so unbind can still detach the listener after the target's fields are
        // nulled.
        btnMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnMinus();
            }
        });

        view = Utils.findRequiredView(source, R.id.add, "field 'btnAdd' and method 'add'");
        target.btnAdd = view;
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });

    }

    @Override
    public void unbind() {
        CountView target = this.target;
        // Throws on a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.btnMinus = null;
        target.btnAdd = null;

        // Removing the listeners stops late clicks from calling into a target that has been
        // released.
        btnMinusView.setOnClickListener(null);
        btnMinusView = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;

    }
}
