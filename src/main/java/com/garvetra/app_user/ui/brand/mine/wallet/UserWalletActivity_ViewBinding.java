/*
 * Finds the wallet screen's tab strip, view pager and title bar by id and stores them in the
 * activity's fields. No click handling is bound. unbind nulls the three fields and throws when
 * called a second time.
 */
package com.garvetra.app_user.ui.brand.mine.wallet;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.hjq.bar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the views of UserWalletActivity by id; unbind reverses it.
 */
public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    // Searches the window's decor view, so it works only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;
    // The tab field is filled from the view with id layout_wallet_card, which must be a
    // SmartTabLayout.
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.layout_wallet_card, "field 'viewPagerTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    UserWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerTab = null;
    target.viewPager = null;
    target.titlebar = null;
  }
}
