/*
 * Connects five TextViews of HomeBigGiftCountDownView by looking each one up by id in source and
 * assigning it to the matching field. It handles only views and sets no listeners. unbind nulls
 * the fields once and throws on a second call.
 */
package com.garvetra.app_user.ui.life.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class HomeBigGiftCountDownView_ViewBinding implements Unbinder {

    private HomeBigGiftCountDownView target;

    public HomeBigGiftCountDownView_ViewBinding(HomeBigGiftCountDownView target) {
        // The single-argument form uses the view itself as the source to search.
        this(target, target);

    }

    public HomeBigGiftCountDownView_ViewBinding(HomeBigGiftCountDownView target, View source) {
        this.target = target;
        // Each required lookup throws when the id is missing or the view is not a TextView, and
        // the message names the field.
        target.day_count = Utils.findRequiredViewAsType(source, R.id.day_count, "field 'day_count'", TextView.class);
        target.hour_count = Utils.findRequiredViewAsType(source, R.id.hour_count, "field 'hour_count'", TextView.class);
        target.minute_count = Utils.findRequiredViewAsType(source, R.id.minute_count, "field 'minute_count'", TextView.class);
        target.second_count = Utils.findRequiredViewAsType(source, R.id.second_count, "field 'second_count'", TextView.class);
        target.time_tips = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'time_tips'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeBigGiftCountDownView target = this.target;
        // Throws on a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the child views from the target after unbinding.
        target.day_count = null;
        target.hour_count = null;
        target.minute_count = null;
        target.second_count = null;
        target.time_tips = null;
    }
}
