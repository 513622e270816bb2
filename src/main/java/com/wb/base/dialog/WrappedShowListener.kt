/*
 * Passes show events to a weakly held listener, so the wrapper does not keep it reachable. After
 * it is collected, or if it was null, the events are ignored.
 */
package com.wb.base.dialog

import android.content.DialogInterface
import android.content.DialogInterface.OnShowListener

import java.lang.ref.WeakReference

class WrappedShowListener(delegate: OnShowListener?) : OnShowListener {
    private var weakRef: WeakReference<OnShowListener> =
        WeakReference(delegate)

    override fun onShow(dialog: DialogInterface?) {
        val listener: OnShowListener? = weakRef.get()
        listener?.onShow(dialog)
    }
}
