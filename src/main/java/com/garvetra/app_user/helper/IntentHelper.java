package com.garvetra.app_user.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

/**
 * Starts screens with the extras they read: a String under "keyword", an int or a Serializable
 * under "data".
 */
public class IntentHelper {

    public static final String KEYWORD = "keyword";
    public static final String DATA = "data";

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, String keyword) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, int data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
