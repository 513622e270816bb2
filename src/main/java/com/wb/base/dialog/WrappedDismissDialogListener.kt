/*
 * Passes dismiss events to a weakly held listener, so the wrapper does not keep it reachable.
 * After it is collected, or if it was null, dismisses are ignored.
 */
package com.wb.base.dialog

import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener

import java.lang.ref.WeakReference

class WrappedDismissDialogListener(delegate: OnDismissListener?) : OnDismissListener {
    private var weakRef: WeakReference<OnDismissListener> =
        WeakReference(delegate)

    override fun onDismiss(dialog: DialogInterface?) {
        val listener: OnDismissListener? = weakRef.get()
        listener?.onDismiss(dialog)
    }

}
