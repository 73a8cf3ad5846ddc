package ad.log.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Opens a received image or video in a viewer app. */
object VideoThumbnailLoader {
    fun openImage(activity: Activity, path: String) = open(activity, path, "image/*")

    fun openVideo(activity: Activity, path: String) = open(activity, path, "video/*")

    private fun open(activity: Activity, path: String, type: String) {
        val file = File(path)
        if (!file.exists()) {
            ToastHelper.show(activity, "文件不存在")
            return
        }
        val uri: Uri = FileProvider.getUriForFile(activity, activity.packageName + ".transfer.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        runCatching { activity.startActivity(intent) }.onFailure { ToastHelper.show(activity, "没有可打开此文件的应用") }
    }
}
