// Stand-in for SmartRefreshLayout 2.x com.scwang.smart.refresh.layout.api.RefreshLayout (library
// served only built on the old support library): what 2.x listeners are handed.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
