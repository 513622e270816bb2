/*
 * Stands in for the LiteAV SDK's live player listener (com.tencent.rtmp.ITXLivePlayListener).
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
