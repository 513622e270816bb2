/*
 * Looks up the tab layout and view pager for the search results screen in the given root and
 * assigns them to its fields; unbind clears both and throws if called a second time. A missing id
 * or a wrong view type fails with the quoted field description.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;

import function.widget.viewpager.BqViewPager;

public class LifeSearchResultActivity_ViewBinding implements Unbinder {
    private LifeSearchResultActivity target;

    public LifeSearchResultActivity_ViewBinding(LifeSearchResultActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LifeSearchResultActivity_ViewBinding(LifeSearchResultActivity target, View source) {
        this.target = target;

        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BqViewPager.class);
    }

    @Override
    public void unbind() {
        LifeSearchResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smartTabLayout = null;
        target.viewPager = null;
    }
}
