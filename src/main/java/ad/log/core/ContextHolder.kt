package ad.log.core

import nu.vellania.catalyst.base.utils.ContextUtil

/** Sets the app-wide context that ContextUtil hands out. */
object ContextHolder {
    fun setContext(context: android.content.Context) {
        ContextUtil.get().initContext(context)
    }
}
