/*
 * Shows one of five brand_star images, chosen by an integer rating.
 */
package com.garvetra.app_user.ui.brand.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvetra.app_user.R;

public class BrandStarView extends AppCompatImageView {

    public BrandStarView(Context context) {
        this(context, null);
    }

    public BrandStarView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setStar(int star) {
        if (star == 1) {
            setImageResource(R.mipmap.brand_star_1);
        } else if (star == 2) {
            setImageResource(R.mipmap.brand_star_2);
        } else if (star == 3) {
            setImageResource(R.mipmap.brand_star_3);
        } else if (star == 4) {
            setImageResource(R.mipmap.brand_star_4);
        } else if (star == 5) {
            setImageResource(R.mipmap.brand_star_5);
        }

        // Values of 0 or below hide the view but keep its space; values above 5 keep the previous
        // image and stay visible, so 7 shows whatever was set before.
        setVisibility(star > 0 ? VISIBLE : INVISIBLE);
    }
}
