/*
 * A button that adds nothing to AppCompatButton; its three constructors pass straight through, so
 * it can be built in code or from XML.
 */
package com.sytelio.basic.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class IButton extends AppCompatButton {

    public IButton(Context context) {
        super(context);
    }

    public IButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
