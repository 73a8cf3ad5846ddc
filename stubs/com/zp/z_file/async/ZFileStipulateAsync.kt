// Stand-in for ZFileManager's ZFileStipulateAsync (library not served): lists, off the main thread, the files under
// external storage whose extension is in the filter (all files for an empty filter), hidden folders left out,
// and hands the list sorted by name to the block on the main thread.
package com.zp.z_file.async

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import com.zp.z_file.content.ZFileBean
import java.io.File
import java.util.Locale

class ZFileStipulateAsync(
    context: Context,
    private val block: (MutableList<ZFileBean>?) -> Unit
) {
    private val context = context.applicationContext

    /** Starts the listing for the given extensions (without the dot). */
    fun iLillLiLILlIlILLiIliIIllliiIiIlLLLlIiiI(filterArray: Array<String>) {
        val filter = filterArray.map { it.lowercase(Locale.ROOT) }.toSet()
        Thread {
            val list = try {
                mutableListOf<ZFileBean>().also { collect(Environment.getExternalStorageDirectory(), filter, it) }
                    .apply { sortBy { it.fileName.lowercase(Locale.ROOT) } }
            } catch (e: SecurityException) {
                null
            }
            Handler(Looper.getMainLooper()).post { block(list) }
        }.start()
    }

    private fun collect(dir: File, filter: Set<String>, out: MutableList<ZFileBean>) {
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.name.startsWith(".")) continue
            if (file.isDirectory) {
                collect(file, filter, out)
            } else if (filter.isEmpty() || file.extension.lowercase(Locale.ROOT) in filter) {
                out.add(
                    ZFileBean(
                        fileName = file.name,
                        filePath = file.path,
                        size = Formatter.formatFileSize(context, file.length()),
                        originalSize = file.length(),
                        lastModified = file.lastModified()
                    )
                )
            }
        }
    }
}
