// Stand-in for ZFileManager's ZFileResources (library not served): icon overrides, -1 keeps the library's icon.
package com.zp.z_file.content

class ZFileResources(var zipRes: Int = -1)
