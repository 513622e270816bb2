/*
 * A text button that, through executeAfterLogin, starts the join-application flow for its brand by
 * creating a BrandJoinApplyDialog and querying the user's join data.
 */
package com.garvetra.app_user.ui.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.ui.brand.model.Brand;

import function.utils.ClickUtils;

/**
 * <p>
 * 申请加盟
 */
public class BrandJoinView extends AppCompatTextView implements View.OnClickListener {
    private Brand brand;

    public BrandJoinView(Context context) {
        this(context, null);
    }

    public BrandJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(this);
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    @Override
    public void onClick(View v) {
        // Clicks before setBrand, or clicks rejected by the click filter, are ignored.
        if (brand != null && ClickUtils.isValidClick(v)) {
            AppContext.getInstance().executeAfterLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    // A fresh dialog is built on each click; it appears only if the query reports
                    // hasJoin.
                    new BrandJoinApplyDialog(getContext()).searchHasJoin(brand);
                }
            });
        }
    }
}
