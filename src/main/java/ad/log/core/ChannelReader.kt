package ad.log.core

import android.content.Context
import java.util.zip.ZipFile

/** Reads the channel written into the APK (its zip comment); null when the APK carries none. */
object ChannelReader {
    @JvmStatic
    fun readChannel(context: Context): String? {
        val path = context.applicationInfo?.sourceDir ?: return null
        return runCatching { ZipFile(path).use { it.comment } }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }
    }
}
