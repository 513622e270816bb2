// Stand-in for SmartRefreshLayout 2.x com.scwang.smart.refresh.layout.listener.OnRefreshListener
// (library served only built on the old support library): called when a pull starts a refresh.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
