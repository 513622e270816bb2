package com.sytelio.network;

import android.content.Context;

/**
 * The loading dialog shown while a request with loading(true) runs.
 */
public interface INetDialog {

    void init(Context context);

    void show();

    void dismiss();

    boolean isShowing();

    void setCancelable(boolean flag);

    void setMessage(String... message);
}
