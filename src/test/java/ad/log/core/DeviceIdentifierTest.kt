package ad.log.core

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceIdentifierTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun deviceIdIsMadeOnceAndKeptAcrossARestart() {
        val id = DeviceIdentifier.getDeviceId(context)
        assertTrue(id.isNotEmpty())
        // a new process: no store held in memory, the files stay
        (MMKV::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        assertEquals(id, DeviceIdentifier.getDeviceId(context))
    }

    @Test
    fun deviceSummaryCarriesIdChannelAndVersion() {
        val fields = String(Base64.decode(DeviceInfoProvider.getDeviceInfo(context), Base64.NO_WRAP)).split('\u0001')
        assertEquals(7, fields.size)
        assertEquals(DeviceIdentifier.getDeviceId(context), fields[2])
    }

    @Test
    fun oaidIsEmptyWithoutPrivacyConsent() {
        var oaid: String? = null
        DeviceIdentifier.getOaid(context, object : com.umeng.commonsdk.listener.OnGetOaidListener {
            override fun onGetOaid(value: String?) { oaid = value }
        })
        assertEquals("", oaid)
    }
}
