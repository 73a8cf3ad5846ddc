/*
 * Provides one internal initialize entry point that accepts an Android Context.
 */
package ad.log.core

import android.content.Context

internal object ContextInitializer {
    fun initialize(context: Context) {
    }
}
