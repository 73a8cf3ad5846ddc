package ad.log.core

/** SmartRefreshLayout's layout API under the name these callers use. */
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
