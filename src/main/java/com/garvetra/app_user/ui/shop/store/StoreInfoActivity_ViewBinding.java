/*
 * Looks up the store-info form's views by id, stores them in StoreInfoActivity's fields, and
 * attaches click listeners that all call the activity's single onClick(View). The one-argument
 * constructor searches the window's decor view, so it works only after the activity's layout is
 * set; the two-argument form takes any root view. Each clickable view is also kept in a field here
 * so that unbind can detach its listener later, and unbind may run only once.
 */
package com.garvetra.app_user.ui.shop.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of StoreInfoActivity by id and routes its clicks; unbind reverses it.
 */
public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private StoreInfoActivity target;

  /**
   * Held only so that unbind can remove the listener; the activity's own field for this view is
   * nulled separately.
   */
  private View viewTxtSelectOpenTime;

  private View viewTxtSelectProfessionType;

  private View viewTxtSelectLifeType;

  private View viewTxtSelectAddress;

  private View viewButtonNext;

  private View viewRightTitle;

  /**
   * Unlike the other clickable views, left_image gets no field on the activity, so this is the
   * binding's only reference to it.
   */
  private View viewLeftImage;

  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and castView throw if an id is absent under source or the view has the
   * wrong type, and the quoted text names the field in that error.
   */
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtLegalPerson = Utils.findRequiredViewAsType(source, R.id.edt_legal_person, "field 'edtLegalPerson'", EditText.class);
    target.edtIdentityCard = Utils.findRequiredViewAsType(source, R.id.edt_identity_card, "field 'edtIdentityCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_select_open_time, "field 'txtSelectTime' and method 'onClick'");
    target.txtSelectTime = Utils.castView(view, R.id.txt_select_open_time, "field 'txtSelectTime'", TextView.class);
    viewTxtSelectOpenTime = view;
    // The listener captures the constructor's target parameter, not this.target, so clearing
    // this.target in unbind does not stop it; only removing the listener does. The debouncing base
    // class ignores further clicks until its posted re-enable runs, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener calls the same onClick, so the activity has to tell these views apart by id.
    view = Utils.findRequiredView(source, R.id.txt_select_profession_type, "field 'txtSelectIndustry' and method 'onClick'");
    target.txtSelectIndustry = Utils.castView(view, R.id.txt_select_profession_type, "field 'txtSelectIndustry'", TextView.class);
    viewTxtSelectProfessionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_life_type, "field 'txtLifeType' and method 'onClick'");
    target.txtLifeType = Utils.castView(view, R.id.txt_select_life_type, "field 'txtLifeType'", TextView.class);
    viewTxtSelectLifeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_select_address, "field 'txtSelectAddress' and method 'onClick'");
    target.txtSelectAddress = Utils.castView(view, R.id.txt_select_address, "field 'txtSelectAddress'", TextView.class);
    viewTxtSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onClick'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right_title view is stored as mTxtSelect and must be a TextView or a subclass for
    // castView to succeed.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'mTxtSelect' and method 'onClick'");
    target.mTxtSelect = Utils.castView(view, R.id.right_title, "field 'mTxtSelect'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtHintTitle = Utils.findRequiredViewAsType(source, R.id.txt_hint_title, "field 'txtHintTitle'", TextView.class);
    target.txtHintInfo = Utils.findRequiredViewAsType(source, R.id.txt_hint_info, "field 'txtHintInfo'", TextView.class);
    // Only a listener is wanted here, so the view is not cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoActivity target = this.target;
    // A second call finds null and throws instead of dereferencing view fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so code that touches them after unbind gets a
    // NullPointerException.
    target.edtUserName = null;
    target.edtLegalPerson = null;
    target.edtIdentityCard = null;
    target.txtSelectTime = null;
    target.txtSelectIndustry = null;
    target.txtLifeType = null;
    target.edtPhone = null;
    target.txtSelectAddress = null;
    target.edtAddress = null;
    target.edtDesc = null;
    target.buttonNext = null;
    target.mTxtSelect = null;
    target.txtHintTitle = null;
    target.txtHintInfo = null;

    // Each listener must be removed before its field is nulled, because the field is the only
    // handle on that view here.
    viewTxtSelectOpenTime.setOnClickListener(null);
    viewTxtSelectOpenTime = null;
    viewTxtSelectProfessionType.setOnClickListener(null);
    viewTxtSelectProfessionType = null;
    viewTxtSelectLifeType.setOnClickListener(null);
    viewTxtSelectLifeType = null;
    viewTxtSelectAddress.setOnClickListener(null);
    viewTxtSelectAddress = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
