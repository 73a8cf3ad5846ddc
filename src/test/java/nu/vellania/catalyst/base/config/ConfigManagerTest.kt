package nu.vellania.catalyst.base.config

import org.robolectric.RuntimeEnvironment
import android.content.Context
import ad.log.core.StringDecoder
import com.tencent.mmkv.MMKV
import nu.vellania.catalyst.base.utils.DiDiMMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    @Test
    fun flagsHaveTheirDefaultsAndPersistAcrossARestart() {
        assertTrue(ConfigManager.isAuditing())
        assertFalse(ConfigManager.isAppNewVerify())

        ConfigManager.setAppNewVerify(true)
        // a new process reads the store from its file
        (MMKV::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        assertTrue(ConfigManager.isAppNewVerify())
        val files = File(RuntimeEnvironment.getApplication().filesDir, "mmkv")
        assertTrue(files.list()!!.isNotEmpty())
    }

    @Test
    fun totalLoginDaysCountEachNewDayOnce() {
        val twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L
        // today's first-open time, kept under a hidden key, as of two days ago
        val firstOpenInDayKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DiDiMMKVUtils.get().putLong(firstOpenInDayKey, twoDaysAgo)
        ConfigManager.recordOpenApp()
        ConfigManager.recordOpenApp() // same day again: no count
        DiDiMMKVUtils.get().putLong(firstOpenInDayKey, twoDaysAgo)
        ConfigManager.recordOpenApp()

        assertEquals(2, ConfigManager.getTotalLoginDays())
    }
}
