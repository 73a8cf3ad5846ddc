package ad.log.core

import android.view.View
import android.widget.ImageView

/** What a file type shows as its icon and how it opens. */
abstract class FileTypeHandler {

    abstract fun loadingFile(filePath: String, pic: ImageView)

    abstract fun openFile(filePath: String, view: View)

    /** The configured icon, or the default when none is configured. */
    protected fun getRes(res: Int, defaultRes: Int): Int = if (res > 0) res else defaultRes
}
