package com.sytelio.basic.base;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds the views of one screen, dialog or custom view. Subclasses look their views up in the
 * constructor, on the root they are given (the content view, the inflated fragment view, the
 * dialog window or the custom view itself).
 */
public abstract class BasicViewHolder {

    protected Context mContext;

    public BasicViewHolder(View rootView) {
        mContext = rootView.getContext();
    }

    public BasicViewHolder(Window window) {
        mContext = window.getContext();
    }

    /**
     * The layout this holder's views belong to.
     */
    @LayoutRes
    protected abstract int initLayoutId();

    /**
     * Builds the view holder named by the type argument of the owner's base class (the first one
     * that is a BasicViewHolder), with the constructor that takes the first of the given roots
     * it accepts. Returns null when the owner names no view holder.
     */
    @SuppressWarnings("unchecked")
    static <VH extends BasicViewHolder> VH create(Object owner, Object... roots) {
        Class<?> vhClass = findViewHolderClass(owner.getClass());
        if (vhClass == null) {
            return null;
        }
        for (Object root : roots) {
            if (root == null) {
                continue;
            }
            for (Constructor<?> constructor : vhClass.getDeclaredConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(root)) {
                    try {
                        constructor.setAccessible(true);
                        return (VH) constructor.newInstance(root);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + vhClass.getName(), e);
                    }
                }
            }
        }
        throw new IllegalStateException(vhClass.getName() + " has no constructor for the given root");
    }

    private static Class<?> findViewHolderClass(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BasicViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }
}
