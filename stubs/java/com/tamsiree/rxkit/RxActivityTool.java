// Stand-in for RxTool's com.tamsiree.rxkit.RxActivityTool (library not served): starts an
// activity.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RxActivityTool {
    private RxActivityTool() {
    }

    public static void skipActivity(Context context, Class<?> goal) {
        Intent intent = new Intent(context, goal);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
