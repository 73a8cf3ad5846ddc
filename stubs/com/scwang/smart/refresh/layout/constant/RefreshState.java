// Stand-in for SmartRefreshLayout's RefreshState (the served AAR is built on the old support library and cannot run with AndroidX here).
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
