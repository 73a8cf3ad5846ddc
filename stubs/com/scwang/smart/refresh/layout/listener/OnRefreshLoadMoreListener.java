// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (the served AAR needs the old support library).
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
