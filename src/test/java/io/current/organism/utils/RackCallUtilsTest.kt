package io.current.organism.utils

import com.innobi.cleanpro.awaitMain
import com.innobi.cleanpro.backend.BackendServer
import nu.vellania.catalyst.base.config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keyword check: a configured keyword in a well-paid ad's texts is escalated to the backend. */
@RunWith(RobolectricTestRunner::class)
class RackCallUtilsTest {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start()
        }
    }

    @Test
    fun aKeywordInAnAdWithAnEcpmOf200OrMoreIsEscalated() {
        // the config's key is a hidden string, "" here
        ConfigManager.setKeyWordHighEcpm("""{"": ["loan", "casino"]}""")
        val before = server.posted("data/custom/escalation").size

        RackCallUtils.trackAdDev("a cheap loan today", "title", "150")
        RackCallUtils.trackAdDev("nothing here", "title", "900")
        RackCallUtils.trackAdDev("desc", "casino night", "200")
        RackCallUtils.trackAdDev("easy loan", "title", "250")

        assertTrue(awaitMain { server.posted("data/custom/escalation").size >= before + 2 })
        Thread.sleep(300)
        assertEquals(before + 2, server.posted("data/custom/escalation").size)
    }
}
