package ad.log.core

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** File paths behind MediaStore content uris. */
object ContentPathResolver {
    /** Path of an image uri (its DATA column), or the uri's own path for a file uri. */
    fun resolveContentPath(context: Context, uri: Uri): String? = queryData(context, uri)

    /** Path of a video uri (its DATA column), or the uri's own path for a file uri. */
    fun resolveFilePath(context: Context, uri: Uri): String? = queryData(context, uri)

    @Suppress("DEPRECATION")
    private fun queryData(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
        }
    }
}
