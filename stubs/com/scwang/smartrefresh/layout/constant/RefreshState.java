// Stand-in for SmartRefreshLayout 1.x's RefreshState (not served under this name): a refresh layout's states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish,
    LoadFinish
}
