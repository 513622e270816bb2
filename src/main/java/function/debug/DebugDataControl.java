/*
 * Shows a DebugDialog holding the given JSON text over an Activity, but only when the isShow flag
 * stored in DebugSPreferences is on.
 */
package function.debug;

import android.app.Activity;
import android.content.Context;

public class DebugDataControl {
    private Context mContext;
    private DebugDialog mDialog;

    public DebugDataControl(Context mContext) {
        this.mContext = mContext;
    }

    public void show(String data) {

        try {
            if (mContext == null) {
                return;
            }
            // A dialog needs an Activity window, so any other Context is silently ignored.
            if (mContext instanceof Activity) {

                if (mDialog!=null){
                    mDialog.dismiss();
                }

                mDialog = new DebugDialog(mContext, data);

                boolean isShow = DebugSPreferences.getInstance(mContext.getApplicationContext()).getIsShow();

                // Showing a dialog on a finishing Activity would fail, so that state is checked
                // before both show and dismiss.
                if (isShow && !((Activity) mContext).isFinishing()) {
                    mDialog.show();
                } else if (!((Activity) mContext).isFinishing()) {
                    mDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
