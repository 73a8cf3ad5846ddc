package we.pressure.light

import android.content.Context
import nu.vellania.catalyst.base.utils.ContextUtil

/** The application context. */
fun getAppContext(): Context = ContextUtil.get().context
