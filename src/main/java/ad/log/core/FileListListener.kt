/*
 * A callback that receives the current list of file beans whenever they change.
 */
package ad.log.core

import com.zp.z_file.content.ZFileBean

interface FileListListener {
    fun onFilesChanged(zFileBeans: List<ZFileBean>)
}
