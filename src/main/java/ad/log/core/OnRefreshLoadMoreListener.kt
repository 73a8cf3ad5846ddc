package ad.log.core

/** SmartRefreshLayout's refresh and load-more listener under the name these callers use. */
typealias OnRefreshLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
