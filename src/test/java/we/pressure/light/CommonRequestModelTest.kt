package we.pressure.light

import com.blankj.utilcode.util.SPUtils
import com.innobi.cleanpro.awaitMain
import com.innobi.cleanpro.backend.BackendServer
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.network.AppException
import nu.vellania.catalyst.base.suite.SuiteHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommonRequestModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start()
        }
    }

    @After
    fun reset() {
        System.clearProperty("backend.config")
        server.resume()
        server.clearPosted()
    }

    /** A config folder of the backend with the given files, the others copied from the default one. */
    private fun backendConfig(vararg files: Pair<String, String>) {
        val dir = folder.newFolder("config")
        File("stubs/com/innobi/cleanpro/backend/config").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        files.forEach { (name, text) -> File(dir, name).writeText(text) }
        System.setProperty("backend.config", dir.path)
    }

    @Test
    fun attributionIsPostedAndItsAnswerApplied() {
        backendConfig("attribution.json" to """{"channel": "c7", "isBuy": true, "advertType": 1, "timestamp": 0}""")
        var bought: Boolean? = null
        val before = server.posted("data/notice/attribution").size
        CommonRequestModel().attribution({ bought = it })

        assertTrue(awaitMain { bought != null })
        assertEquals(true, bought)
        assertEquals(before + 1, server.posted("data/notice/attribution").size)
        // a bought user: the first login time is kept
        assertTrue(ConfigManager.getKey_ta_event_user_login_time() > 0)
    }

    @Test
    fun cityChecksWithoutACode200AnswerStillEndTheirFlows() {
        // a city check of the same day would come from the store
        SPUtils.getInstance().clear()
        backendConfig("attribution.json" to """{"channel": "c7", "isBuy": false, "advertType": 1, "timestamp": 0}""")
        var bought: Boolean? = null
        var outsideMatch: Boolean? = null
        // the answer's code key is a hidden string here, so no answer reads as code 200
        CommonRequestModel().attribution({ bought = it })
        SuiteHelper.ipMatch { match, _ -> outsideMatch = match }

        assertTrue(awaitMain { bought != null && outsideMatch != null })
        assertEquals(false, bought)
        assertTrue(ConfigManager.isCityBlack())
        assertEquals(false, outsideMatch)
    }

    @Test
    fun newVerifyPostsAndHandsItsResultToTheBlock() {
        var underVerify: Boolean? = null
        var stored: Boolean? = null
        val before = server.posted("data/lxkj/security/verify").size
        // the flag is read as the block gets it: its key is the hidden "", which a launch left by an earlier test may reuse
        CommonRequestModel().checkAppNewVerify { underVerify = it; stored = ConfigManager.isAppNewVerify() }

        assertTrue(awaitMain { underVerify != null })
        assertEquals(before + 1, server.posted("data/lxkj/security/verify").size)
        assertEquals(underVerify, stored)
    }

    @Test
    fun suiteConfigIsFetchedOnceADayAndItsCapsApply() {
        // utilcode keeps its SharedPreferences across tests, where a launch may have kept the config
        SPUtils.getInstance().clear()
        var ready = false
        SuiteHelper.init { ready = true }
        assertTrue(awaitMain { ready })

        val item = SuiteHelper.getSuiteItem(9)
        assertNotNull(item)
        assertEquals(3, item!!.dl)
        assertTrue(SuiteHelper.checkDoCount(item))
        // a zero daily limit means the item may not run at all
        assertFalse(SuiteHelper.checkDoCount(SuiteHelper.getSuiteItem(12)!!.copy(dl = 0)))
    }

    @Test
    fun backendDownGoesToTheErrorHandlers() {
        server.shutDown()
        var error: AppException? = null
        var underVerify: Boolean? = null
        CommonRequestModel().attribution(error = { error = it })
        CommonRequestModel().checkAppNewVerify { underVerify = it }

        assertTrue(awaitMain { error != null && underVerify != null })
        assertEquals(false, underVerify)
        assertFalse(ConfigManager.isAppNewVerify())
    }
}
