/*
 * A CircleImageView subclass that adds nothing, only passing its two constructors through to the
 * parent.
 */
package com.garvetra.app_user.recordview;

import android.content.Context;
import android.util.AttributeSet;

import function.widget.imageview.CircleImageView;

/**
 * The author's round avatar on a short-video page.
 */
public class CircleMusicViewAvatar extends CircleImageView {

    public CircleMusicViewAvatar(Context context) {
        super(context);
    }

    /**
     * The attribute constructor lets the view be declared in XML layouts.
     */
    public CircleMusicViewAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
