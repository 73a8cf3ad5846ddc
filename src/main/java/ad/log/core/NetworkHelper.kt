package ad.log.core

/** The same network helper as NetworkUtils. */
typealias NetworkHelper = NetworkUtils
