/*
 * Binds BrandInfoActivity's form views (a status image, hint texts, edit fields, a LabelsView,
 * four selectable text views and a next button) into its fields. Clicks on the four selectors and
 * the button are routed to target.onClick. Lookups run against the given source view, and the
 * one-argument constructor uses the activity's decor view. unbind sets every bound field to null,
 * detaches the five listeners, and throws IllegalStateException on a second call.
 */
package com.garvetra.app_user.ui.brand.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.labels.LabelsView;

public class BrandInfoActivity_ViewBinding implements Unbinder {
    private BrandInfoActivity target;

    /**
     * Clickable views are kept here as well, because unbind nulls the target's fields first and
     * still needs these views to remove their listeners.
     */
    private View txtSelectIndustryView;
    private View txtSelectLifeView;
    private View txtSelectTimeView;
    private View txtSelectAddressView;
    private View buttonNextView;

    public BrandInfoActivity_ViewBinding(BrandInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners below can capture it.
     */
    public BrandInfoActivity_ViewBinding(final BrandInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
        target.txtHintTitle = Utils.findRequiredViewAsType(source, R.id.txt_hint_title, "field 'txtHintTitle'", TextView.class);
        target.txtHintInfo = Utils.findRequiredViewAsType(source, R.id.txt_hint_info, "field 'txtHintInfo'", TextView.class);

        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
        target.edtLegalPerson = Utils.findRequiredViewAsType(source, R.id.edt_legal_person, "field 'edtLegalPerson'", EditText.class);
        target.edtIdentityCard = Utils.findRequiredViewAsType(source, R.id.edt_identity_card, "field 'edtIdentityCard'", EditText.class);
        // Clickable views are found once and then cast, so the same View object serves both as the
        // typed field and as the listener holder kept for unbind.
        View view = Utils.findRequiredView(source, R.id.txt_select_industry, "field 'txtSelectIndustry' and method 'onClick'");
        target.txtSelectIndustry = Utils.castView(view, R.id.txt_select_industry, "field 'txtSelectIndustry'", TextView.class);
        txtSelectIndustryView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five listeners forward to one target.onClick, which has to tell the views
                // apart, for example by clickedView's id.
                target.onClick(clickedView);
            }
        });
        // The local view variable is reused for each clickable lookup, and each result is saved to
        // its own field before the next reassignment.
        view = Utils.findRequiredView(source, R.id.txt_select_life, "field 'txtSelectLife' and method 'onClick'");
        target.txtSelectLife = Utils.castView(view, R.id.txt_select_life, "field 'txtSelectLife'", TextView.class);
        txtSelectLifeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.edtOpen = Utils.findRequiredViewAsType(source, R.id.edt_open, "field 'edtOpen'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_select_time, "field 'txtSelectTime' and method 'onClick'");
        target.txtSelectTime = Utils.castView(view, R.id.txt_select_time, "field 'txtSelectTime'", TextView.class);
        txtSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_select_address, "field 'txtSelectAddress' and method 'onClick'");
        target.txtSelectAddress = Utils.castView(view, R.id.txt_select_address, "field 'txtSelectAddress'", TextView.class);
        txtSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
        target.edtBeginMoney = Utils.findRequiredViewAsType(source, R.id.edt_begin_money, "field 'edtBeginMoney'", EditText.class);
        target.edtEndMoney = Utils.findRequiredViewAsType(source, R.id.edt_end_money, "field 'edtEndMoney'", EditText.class);

        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelsView.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);

        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onClick'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BrandInfoActivity target = this.target;
        // Nulling this.target before clearing anything makes a second unbind fail here instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_status = null;
        target.txtHintTitle = null;
        target.txtHintInfo = null;
        target.edtUserName = null;
        target.edtLegalPerson = null;
        target.edtIdentityCard = null;
        target.txtSelectIndustry = null;
        target.txtSelectLife = null;
        target.edtOpen = null;
        target.txtSelectTime = null;
        target.edtPhone = null;
        target.txtSelectAddress = null;
        target.edtAddress = null;
        target.edtBeginMoney = null;
        target.edtEndMoney = null;
        target.label = null;
        target.edtDesc = null;
        target.buttonNext = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        txtSelectIndustryView.setOnClickListener(null);
        txtSelectIndustryView = null;
        txtSelectLifeView.setOnClickListener(null);
        txtSelectLifeView = null;
        txtSelectTimeView.setOnClickListener(null);
        txtSelectTimeView = null;
        txtSelectAddressView.setOnClickListener(null);
        txtSelectAddressView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
    }
}
