// Stand-in for Walle's com.meituan.android.walle.ChannelInfo (library not served): the channel
// written into an APK's signing block.
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
