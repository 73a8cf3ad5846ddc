/*
 * Keeps one shared broadcast receiver registered for a single action and uses it to run a refresh
 * once at least eight hours have passed since a stored time. register unregisters any earlier
 * receiver held in the companion's receiver field, then creates and registers a new one. On each
 * non-empty action, ActionReceiver stores the current time if the first key read yields 0. It then
 * compares the current time with a stored time; once the gap is reached, it writes the current
 * time and runs refreshRunnable, which calls onRefresh on the shared instance.
 */
package ad.log.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import nu.vellania.catalyst.base.utils.KeyValueUtils

class ConnectivityWatcher {
    companion object {
        val instance = ConnectivityWatcher()
        private var receiver: ActionReceiver? = null

        private fun triggerRefresh() {
            instance.onRefresh()
        }

        private val refreshRunnable = Runnable {
            triggerRefresh()
        }
    }

    fun register(context: Context?) {
        // Unregistering first keeps repeated calls from leaving an earlier receiver registered
        // alongside the new one.
        unregister(context)
        val filter = IntentFilter()
        filter.addAction(decode(encoded = byteArrayOf(), predefinedKey = byteArrayOf()))
        receiver = ActionReceiver()
        context?.registerReceiver(receiver, filter)
    }

    fun registerIfValid(context: Context) {
        register(context)
    }

    fun unregister(context: Context?) {
        val current = receiver
        if (current != null) {
            try {
                context?.unregisterReceiver(current)
                // The field is cleared only after a successful unregister; an exception is
                // swallowed and leaves the field set.
                receiver = null
            } catch (e: Exception) {
            }
        }
    }

    fun onRefresh() {

    }

    class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents with a null or empty action return before any stored time is read or
            // written.
            val action = intent?.action ?: return
            if(action.isEmpty()) {
                return
            }
            val appActivityResumeTime = KeyValueUtils.getLong(decode(encoded = byteArrayOf(), predefinedKey = byteArrayOf()), 0)
            if (appActivityResumeTime == 0L) {
                KeyValueUtils.setLong(decode(encoded = byteArrayOf(), predefinedKey = byteArrayOf()), System.currentTimeMillis())
            }
            //距上次记录超过8小时,触发刷新
            if (System.currentTimeMillis() - KeyValueUtils.getLong(decode(encoded = byteArrayOf(), predefinedKey = byteArrayOf()), 0) >= 8 * 60 * 60 * 1000L) {
                // Reached when the difference is at least 28,800,000 ms (8 × 60 × 60 × 1000), so
                // exactly that value already qualifies; the new time is stored before the refresh
                // runs.
                KeyValueUtils.setLong(decode(encoded = byteArrayOf(), predefinedKey = byteArrayOf()), System.currentTimeMillis())
                refreshRunnable.run()
            }
        }
    }
}
