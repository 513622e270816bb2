/*
 * View extensions: click sets a lambda as the click listener and returns the view for chaining;
 * the others set visibility.
 */
package com.garvetra.app_user.util

import android.view.View

fun <T : View> T.click(clickFun: (v: View) -> Unit) = apply {
    setOnClickListener { clickFun(it) }
}

fun <T : View> T.setVisible() {
    visibility = View.VISIBLE
}

fun <T : View> T.setVisibleGone() {
    visibility = View.GONE
}

fun <T : View> T.setInVisible() {
    visibility = View.INVISIBLE
}
