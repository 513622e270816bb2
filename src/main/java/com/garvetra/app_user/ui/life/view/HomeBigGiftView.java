/*
 * Inflates the gift card layout into itself as a vertical LinearLayout and fills it from a
 * BusinessGift. The picture loads with rounded corners of 10, the name goes into the title, and
 * the gift goes on to the countdown view, which shows the remaining time.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.BusinessGift;

import function.utils.imageloader.ImageLoader;

/**
 * The local-life home's "商家广场" card: the district gift's picture and name with the time left
 * to claim it counting down.
 */
public class HomeBigGiftView extends LinearLayout {

    private final ImageView image;
    private final TextView name;
    private final HomeBigGiftCountDownView countDownView;

    public HomeBigGiftView(Context context) {
        this(context, null);
    }

    public HomeBigGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.life_home_big_gift_view, this);
        image = findViewById(R.id.image);
        name = findViewById(R.id.title);
        countDownView = findViewById(R.id.countDownView);
    }

    /**
     * The gift is read without a null check, so it must not be null.
     */
    public void setBusinessGift(BusinessGift businessGift) {
        ImageLoader.loadRoundImage(getContext(), image, businessGift.giftImage, 10);
        name.setText(businessGift.giftName);
        countDownView.setBusinessGift(businessGift);
    }
}
