/*
 * Binds ApplyJoiningActivity's form: two RecyclerViews, fifteen TextViews that show answers, and
 * four ImageViews (phone_subtract, phone_add, industry_add, industry_subtract). Seventeen views
 * get debounced listeners that all forward to the activity's single onClick(View): the four
 * ImageViews, the back image, and twelve row containers that have no field in the activity. Each
 * clicked view is held in one of this class's fields, so unbind can detach every listener after
 * nulling all twenty-one activity fields.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of ApplyJoiningActivity by id and routes its clicks; unbind reverses it.
 */
public class ApplyJoiningActivity_ViewBinding implements Unbinder {
  private ApplyJoiningActivity target;

  /**
   * The four fields from here through viewIndustrySubtract mirror views the activity also holds;
   * they exist so unbind can still reach those views after the activity's fields are nulled.
   */
  private View viewPhoneSubtract;

  private View viewPhoneAdd;

  private View viewIndustryAdd;

  private View viewIndustrySubtract;

  /**
   * The activity gets no field for this view or the twelve after it, so these fields are the only
   * handles unbind has on them.
   */
  private View viewImgBack;

  private View viewGenderLl;

  private View viewEducationLl;

  private View viewSetShopLl;

  private View viewStartBusinessLl;

  private View viewCapitalLl;

  private View viewCapitalSourceLl;

  private View viewDecideLl;

  private View viewOccupationLl;

  private View viewMatchingLl;

  private View viewProactiveContactLl;

  private View viewAgeLl;

  private View viewJoinAreaLl;

  public ApplyJoiningActivity_ViewBinding(ApplyJoiningActivity target) {
    // Roots the search at the decor view; if any of the thirty-four ids is missing from the
    // window, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyJoiningActivity_ViewBinding(final ApplyJoiningActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one call; the quoted string is used only in the
    // error message when the id is missing or the class differs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.industry_recyclerview = Utils.findRequiredViewAsType(source, R.id.industry_recyclerview, "field 'industry_recyclerview'", RecyclerView.class);
    target.capital_tv = Utils.findRequiredViewAsType(source, R.id.capital_tv, "field 'capital_tv'", TextView.class);
    target.occupation_tv = Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'occupation_tv'", TextView.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    // Clickable views with a field take two steps: findRequiredView returns the raw view for the
    // listener, and castView checks that it is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.phone_subtract, "field 'phone_subtract' and method 'onClick'");
    target.phone_subtract = Utils.castView(view, R.id.phone_subtract, "field 'phone_subtract'", ImageView.class);
    viewPhoneSubtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick, so the activity
        // branches on p0's id; a clickable view added here needs a matching case there.
        target.onClick(p0);
      }
    });
    // phone_add and phone_subtract reach onClick separately. ButterKnife's debounce flag is shared
    // by all its debouncing listeners, so a second tap on any bound view before the flag resets on
    // the main thread is dropped.
    view = Utils.findRequiredView(source, R.id.phone_add, "field 'phone_add' and method 'onClick'");
    target.phone_add = Utils.castView(view, R.id.phone_add, "field 'phone_add'", ImageView.class);
    viewPhoneAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // education_tv is bound between the click blocks; the order of lookups does not matter, since
    // each one searches the same root on its own.
    target.education_tv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'education_tv'", TextView.class);
    // industry_add and industry_subtract follow the same find, cast and listen steps as the phone
    // pair.
    view = Utils.findRequiredView(source, R.id.industry_add, "field 'industry_add' and method 'onClick'");
    target.industry_add = Utils.castView(view, R.id.industry_add, "field 'industry_add'", ImageView.class);
    viewIndustryAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_subtract, "field 'industry_subtract' and method 'onClick'");
    target.industry_subtract = Utils.castView(view, R.id.industry_subtract, "field 'industry_subtract'", ImageView.class);
    viewIndustrySubtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The answer TextViews from here to like_occupation_tv are found in a run; none of them gets a
    // listener here.
    target.start_business_tv = Utils.findRequiredViewAsType(source, R.id.start_business_tv, "field 'start_business_tv'", TextView.class);
    target.experience_tv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'experience_tv'", TextView.class);
    target.source_tv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'source_tv'", TextView.class);
    target.all_age_tv = Utils.findRequiredViewAsType(source, R.id.all_age_tv, "field 'all_age_tv'", TextView.class);
    target.decide_tv = Utils.findRequiredViewAsType(source, R.id.decide_tv, "field 'decide_tv'", TextView.class);
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    target.matching_tv = Utils.findRequiredViewAsType(source, R.id.matching_tv, "field 'matching_tv'", TextView.class);
    target.proactive_contact_tv = Utils.findRequiredViewAsType(source, R.id.proactive_contact_tv, "field 'proactive_contact_tv'", TextView.class);
    target.other_industries_tv = Utils.findRequiredViewAsType(source, R.id.other_industries_tv, "field 'other_industries_tv'", TextView.class);
    target.like_occupation_tv = Utils.findRequiredViewAsType(source, R.id.like_occupation_tv, "field 'like_occupation_tv'", TextView.class);
    // img_back has no activity field, so its description names only the method, and the view is
    // kept only in viewImgBack.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row containers from gender_ll to join_area_ll are bound only for clicks; each is stored
    // in its own field so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.gender_ll, "method 'onClick'");
    viewGenderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_ll, "method 'onClick'");
    viewEducationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_shop_ll, "method 'onClick'");
    viewSetShopLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_business_ll, "method 'onClick'");
    viewStartBusinessLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capital_ll, "method 'onClick'");
    viewCapitalLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capital_source_ll, "method 'onClick'");
    viewCapitalSourceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decide_ll, "method 'onClick'");
    viewDecideLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_ll, "method 'onClick'");
    viewOccupationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matching_ll, "method 'onClick'");
    viewMatchingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proactive_contact_ll, "method 'onClick'");
    viewProactiveContactLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_ll, "method 'onClick'");
    viewAgeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the seventeen listeners; unbind clears them in this same order.
    view = Utils.findRequiredView(source, R.id.join_area_ll, "method 'onClick'");
    viewJoinAreaLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyJoiningActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind throws instead of calling
    // setOnClickListener on view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one activity fields are nulled so the activity holds no view after unbind;
    // reading any of them afterwards yields null.
    target.recyclerView = null;
    target.industry_recyclerview = null;
    target.capital_tv = null;
    target.occupation_tv = null;
    target.gender_tv = null;
    target.age_tv = null;
    target.phone_subtract = null;
    target.phone_add = null;
    target.education_tv = null;
    target.industry_add = null;
    target.industry_subtract = null;
    target.start_business_tv = null;
    target.experience_tv = null;
    target.source_tv = null;
    target.all_age_tv = null;
    target.decide_tv = null;
    target.area_tv = null;
    target.matching_tv = null;
    target.proactive_contact_tv = null;
    target.other_industries_tv = null;
    target.like_occupation_tv = null;

    // Each listener captured target; removing the listeners and then dropping the view fields
    // leaves no reference from the views or this binding back to the activity.
    viewPhoneSubtract.setOnClickListener(null);
    viewPhoneSubtract = null;
    viewPhoneAdd.setOnClickListener(null);
    viewPhoneAdd = null;
    viewIndustryAdd.setOnClickListener(null);
    viewIndustryAdd = null;
    viewIndustrySubtract.setOnClickListener(null);
    viewIndustrySubtract = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewGenderLl.setOnClickListener(null);
    viewGenderLl = null;
    viewEducationLl.setOnClickListener(null);
    viewEducationLl = null;
    viewSetShopLl.setOnClickListener(null);
    viewSetShopLl = null;
    viewStartBusinessLl.setOnClickListener(null);
    viewStartBusinessLl = null;
    viewCapitalLl.setOnClickListener(null);
    viewCapitalLl = null;
    viewCapitalSourceLl.setOnClickListener(null);
    viewCapitalSourceLl = null;
    viewDecideLl.setOnClickListener(null);
    viewDecideLl = null;
    viewOccupationLl.setOnClickListener(null);
    viewOccupationLl = null;
    viewMatchingLl.setOnClickListener(null);
    viewMatchingLl = null;
    viewProactiveContactLl.setOnClickListener(null);
    viewProactiveContactLl = null;
    viewAgeLl.setOnClickListener(null);
    viewAgeLl = null;
    viewJoinAreaLl.setOnClickListener(null);
    viewJoinAreaLl = null;
  }
}
