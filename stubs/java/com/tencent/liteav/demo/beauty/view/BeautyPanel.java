/*
 * Stands in for the LiteAV demo beauty module's panel (com.tencent.liteav.demo.beauty.view.BeautyPanel).
 * A plain panel built in code: three sliders (smoothing, whitening, ruddiness, 0 to 9) that set
 * the levels on the beauty manager it is given.
 */
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;

/**
 * This stub offers only three sliders from 0 to 9. Only user drags write a level to the manager.
 * setBeautyManager copies the manager's levels onto the sliders, and that copy writes nothing back
 * because fromUser is false.
 */
public class BeautyPanel extends LinearLayout {
    private TXBeautyManager beautyManager;
    private final SeekBar beautyBar;
    private final SeekBar whitenessBar;
    private final SeekBar ruddyBar;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        beautyBar = addSlider("beauty");
        whitenessBar = addSlider("whiteness");
        ruddyBar = addSlider("ruddy");
    }

    public void setBeautyManager(TXBeautyManager manager) {
        beautyManager = manager;
        if (manager != null) {
            beautyBar.setProgress(manager.getBeautyLevel());
            whitenessBar.setProgress(manager.getWhitenessLevel());
            ruddyBar.setProgress(manager.getRuddyLevel());
        }
    }

    private SeekBar addSlider(String label) {
        TextView title = new TextView(getContext());
        title.setText(label);
        addView(title);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(9);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (beautyManager == null || !fromUser) {
                    return;
                }
                if (seekBar == beautyBar) {
                    beautyManager.setBeautyLevel(progress);
                } else if (seekBar == whitenessBar) {
                    beautyManager.setWhitenessLevel(progress);
                } else {
                    beautyManager.setRuddyLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }
}
