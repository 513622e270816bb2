/*
 * Stands in for the LiteAV audio settings kit's panel (com.tencent.liteav.audiosettingkit.AudioEffectPanel),
 * a view in the anchor screen's layout; with no audio engine here it is a plain empty panel.
 */
package com.tencent.liteav.audiosettingkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AudioEffectPanel extends LinearLayout {

    public AudioEffectPanel(Context context) {
        this(context, null);
    }

    public AudioEffectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
