/*
 * Shows an array of tag strings as a wrapping flow of text views, one per tag, each inflated from
 * the brand_tag_view layout.
 */
package com.garvetra.app_user.ui.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.garvetra.app_user.R;

import function.widget.FlowLayout;

public class BrandTagView extends FlowLayout {

    public BrandTagView(Context context) {
        this(context, null);
    }

    public BrandTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String[] tagArray) {
        // Old children are cleared first, so each call replaces the tags instead of appending to
        // them, and a null array leaves the view empty.
        removeAllViews();
        if (tagArray != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (String tagStr : tagArray) {
                TextView textView = (TextView) layoutInflater.inflate(R.layout.brand_tag_view, this, false);
                textView.setText(tagStr);
                addView(textView);
            }
        }
    }


}
