package ad.log.core

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
