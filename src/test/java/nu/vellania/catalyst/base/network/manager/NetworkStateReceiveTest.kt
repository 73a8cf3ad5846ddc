package nu.vellania.catalyst.base.network.manager

import ad.log.core.ByteStringDecoder
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiveTest {

    private val context = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    private fun connected(on: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = ShadowNetworkInfo.newInstance(
            if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true,
            if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        )
        shadowOf(cm).setActiveNetworkInfo(info)
    }

    @Test
    fun firstBroadcastIsIgnoredThenOnlyChangesArePosted() {
        // the action the receiver checks is a hidden string
        val intent = Intent(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val receiver = NetworkStateReceive()
        val live = NetworkStateManager.get().stateLiveData
        live.value = null
        val seen = mutableListOf<Boolean>()
        live.observeForever { if (it != null) seen.add(it.isConnected()) }

        connected(false)
        receiver.onReceive(context, intent)
        assertNull(live.value)

        receiver.onReceive(context, intent)
        receiver.onReceive(context, intent) // no change: nothing new
        connected(true)
        receiver.onReceive(context, intent)

        assertEquals(listOf(false, true), seen)
    }
}
