/*
 * Lets callers abort an AppBarLayout fling by reaching, through reflection, the OverScroller the
 * library keeps in a field named scroller.
 */
package com.garvetra.app_user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout 的 Behavior，可在新的触摸开始时停止正在进行的惯性滑动
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 停止惯性滑动
     */
    public void stopFling() {
        OverScroller scroller = findScroller();
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /**
     * The fling scroller is kept by the library's HeaderBehavior, which does not expose it.
     */
    private OverScroller findScroller() {
        // Walks from the runtime class up to Object and takes the first declared field named
        // scroller; reaching the top without finding one yields null.
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("scroller");
                field.setAccessible(true);
                // A null field value passes the cast and is returned as null, which stopFling
                // ignores.
                return (OverScroller) field.get(this);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException | ClassCastException e) {
                // An access or type failure ends the search instead of trying the superclasses.
                return null;
            }
        }
        return null;
    }
}
