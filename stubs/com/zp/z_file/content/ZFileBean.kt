// Stand-in for ZFileManager's ZFileBean (library not served): one listed file.
package com.zp.z_file.content

data class ZFileBean(
    var fileName: String = "",
    var filePath: String? = "",
    /** Size for display, e.g. "1.2 MB". */
    var size: String = "",
    var originalSize: Long = 0L,
    var lastModified: Long = 0L,
    /** Play time in milliseconds (videos and audio; 0 when unknown). */
    var originalduration: Long = 0L,
    var isDelete: Boolean? = false
)
