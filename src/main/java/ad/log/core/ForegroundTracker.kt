package ad.log.core

import android.content.Context
import nu.vellania.catalyst.base.utils.ContextUtil

/** The application context, for code that has no context at hand. */
object ForegroundTracker {
    @JvmStatic
    fun getAppContext(): Context = ContextUtil.get().context
}
