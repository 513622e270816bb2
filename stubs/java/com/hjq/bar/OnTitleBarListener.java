// Stand-in for TitleBar's com.hjq.bar.OnTitleBarListener (library not served): told which part of
// the bar was tapped.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
