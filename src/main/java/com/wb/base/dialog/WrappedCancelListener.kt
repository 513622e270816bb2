/*
 * Passes cancel events to a weakly held listener, so the wrapper does not keep it reachable. After
 * it is collected, or if it was null, cancels are ignored.
 */
package com.wb.base.dialog

import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener

import java.lang.ref.WeakReference

class WrappedCancelListener(delegate: OnCancelListener?) : OnCancelListener {
    private var weakRef: WeakReference<OnCancelListener> =
        WeakReference(delegate)

    override fun onCancel(dialog: DialogInterface?) {
        val listener: OnCancelListener? = weakRef.get()
        listener?.onCancel(dialog)
    }
}
