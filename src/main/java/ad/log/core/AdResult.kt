package ad.log.core

/** An ad event reported to a web page: its code, message and data. */
data class AdResult(val code: Int, val msg: String, val data: Any?)
