package ad.log.core

/**
 *  file path
 */
data class ZFilePathBean constructor(var fileName: String = "", var filePath: String = "")
