/*
 * Connects the store-profile screen to its layout. It finds the photo grid, the three image slots
 * and the complete button, stores them in the activity's fields, and routes clicks on the slots
 * and the button to the activity's onClick. unbind reverses this by clearing the fields and the
 * listeners, and it works only once.
 */
package com.garvetra.app_user.ui.brand.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class UserMetaExtraActivity_ViewBinding implements Unbinder {
  private UserMetaExtraActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view7f0904cb;

  private View view7f09049a;

  private View view7f090498;

  private View view7f0901cb;

  public UserMetaExtraActivity_ViewBinding(UserMetaExtraActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserMetaExtraActivity_ViewBinding(final UserMetaExtraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from the layout, so a
    // missing view fails here rather than later.
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    view7f0904cb = view;
    // The debouncing listener drops a further click that comes before the first is handled, so a
    // quick double tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    view7f090498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMetaExtraActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageList = null;
    target.ivLicense = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.buttonComplete = null;

    // Listeners are removed so the views no longer call into the activity.
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f090498.setOnClickListener(null);
    view7f090498 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
  }
}
