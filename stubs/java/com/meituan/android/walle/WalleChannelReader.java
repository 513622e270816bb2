// Stand-in for Walle's com.meituan.android.walle.WalleChannelReader (library not served): Walle
// reads a channel that its build plugin writes into the APK's signing block. This build writes no
// channel, so there is none to read.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
