package ad.log.core

import com.blankj.utilcode.util.ClipboardUtils

object ClipboardHelper {
    fun copyToClipboard(text: String) = ClipboardUtils.copyText(text)
}
