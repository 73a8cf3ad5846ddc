/*
 * Provides debug and error string extensions that forward the string as the message to log with
 * level D or E and the default tag "Dota". log returns at once when logEnabled is false.
 */
package ad.log.core

import nu.vellania.catalyst.base.ext.util.LEVEL

object Logger3 {
    @JvmField
    var logEnabled = true // 可通过外部开关控制

    @JvmStatic
    fun String.debug(tag: String = "Dota") {
        log(LEVEL.D, tag, this)
    }

    @JvmStatic
    fun String.error(tag: String = "Dota") {
        log(LEVEL.E, tag, this)
    }

    @JvmStatic
    fun log(level: LEVEL, tag: String, message: String) {
        if (!logEnabled) return
        // Every level branch evaluates to Unit.
        when (level) {
            LEVEL.V -> Unit
            LEVEL.D -> Unit
            LEVEL.I -> Unit
            LEVEL.W -> Unit
            LEVEL.E -> Unit
        }
    }
}
