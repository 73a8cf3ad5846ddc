package ru.brideto.amorphous.wifi.launch

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import com.innobi.cleanpro.R
import com.innobi.cleanpro.awaitMain
import ad.log.core.KeyValueStore
import ad.log.core.TaskTimer
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.igexin.sdk.GTIntentService
import nu.vellania.catalyst.base.utils.KeyValueUtils
import com.innobi.cleanpro.backend.BackendServer
import com.obvadex.suite.viewmodel.BaseCommonRequestModel
import io.current.organism.GromoreAdSdk
import nu.vellania.catalyst.base.config.ConfigManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import we.ketone.titration.activity.HomeActivity
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    companion object {
        private const val ATTRIBUTION = "data/notice/attribution"
        private const val VERIFY = "data/lxkj/security/verify"
        private const val PRIVACY = "data/privacyPopup/state"
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
        }
    }

    /** utilcode keeps its SharedPreferences across tests: each test starts a fresh install. */
    @Before
    fun freshInstall() {
        SPUtils.getInstance().clear()
    }

    @After
    fun reset() {
        System.clearProperty("backend.config")
        backend.resume()
    }

    /** The backend's config with some files replaced. */
    private fun config(vararg files: Pair<String, String>) {
        val dir = folder.newFolder()
        File("stubs/com/innobi/cleanpro/backend/config").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        files.forEach { (name, text) -> File(dir, name).writeText(text) }
        System.setProperty("backend.config", dir.path)
    }

    private fun boughtUser() = "attribution.json" to
            File("stubs/com/innobi/cleanpro/backend/config/attribution.json").readText().replace("\"isBuy\": false", "\"isBuy\": true")

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    private fun adClose(activity: Activity): View? = activity.findViewById(R.id.ads_standin_close)

    @Test
    fun consentedStartGoesThroughAttributionVerifyAndTheAdToHome() {
        config(boughtUser())
        ConfigManager.setAgreePrivacy(true)
        val attributions = backend.posted(ATTRIBUTION).size
        val verifies = backend.posted(VERIFY).size
        val privacyAsks = backend.posted(PRIVACY).size

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // the verify answer is read under the hidden code key "", so it is never 200: "under verify", the ad path
        assertTrue(awaitMain { adClose(activity) != null })
        assertEquals(attributions + 1, backend.posted(ATTRIBUTION).size)
        assertEquals(verifies + 1, backend.posted(VERIFY).size)
        assertEquals(privacyAsks, backend.posted(PRIVACY).size)
        assertNull(nextStarted())
        // the AB test config is fetched and kept at launch
        assertTrue(KeyValueStore.get(BaseCommonRequestModel().bucketAbTest, "").isNotEmpty())
        // the suite config's item 9 switches the launch config, item 12's deep link goes to the clipboard
        assertEquals(5, KeyValueUtils.getInt("settings2_mode", 0))
        assertEquals("cleanpro://home", ClipboardUtils.getText().toString())

        adClose(activity)!!.performClick()
        assertTrue(awaitMain { nextStarted() != null })
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedVerifyTakesTheAuditCheckAndHomeAfterTheAdTime() {
        ConfigManager.setAgreePrivacy(true)
        backend.shutDown()
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // attribution fails, then the verify request fails: not under verify, so the audit check runs
        assertTrue(awaitMain { !ConfigManager.isAppNewVerify() && !ConfigManager.isAgreePrivacy() })
        // the verify answer went to the shared flag key: no audit user, and the OSS switch is off, so no ad
        // loads and the launch ad's 10 s limit leads home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(awaitMain { nextStarted() != null })
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        assertNull(adClose(activity))
    }

    @Test
    fun auditUserGoesHomeWithoutTheAd() {
        config(boughtUser())
        ConfigManager.setAgreePrivacy(true)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).get()
        ConfigManager.setAuditing(true)
        ConfigManager.setCityBlack(true)
        CheckAppNewVerifyLambda(activity).invoke(false)
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun firstRunAsksThePrivacySwitchAndWaitsForConsent() {
        config(boughtUser())
        val attributions = backend.posted(ATTRIBUTION).size
        val verifies = backend.posted(VERIFY).size
        val privacyAsks = backend.posted(PRIVACY).size
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertTrue(awaitMain { backend.posted(PRIVACY).size > privacyAsks })
        // the answer (1, not 2) asks for the dialog: the "dialog shown" flag is kept
        assertTrue(awaitMain { ShadowDialog.getLatestDialog() != null })
        val flags = activity.getSharedPreferences("cleanking_flags", Context.MODE_PRIVATE)
        assertTrue(flags.getBoolean("", false))

        // disagree: nothing goes on
        PrivacyDialogCallback(activity).invoke(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(attributions, backend.posted(ATTRIBUTION).size)
        assertNull(nextStarted())

        // agree: the ad SDK, push and the shortcut updates start and the launch goes on with attribution
        ConfigManager.setAgreePrivacy(true)
        PrivacyDialogCallback(activity).invoke(true)
        assertTrue(awaitMain { GromoreAdSdk.isHasInit() })
        assertEquals(GTIntentService.ACTION_CLIENT_ID, shadowOf(activity.application).nextStartedService.action)
        assertTrue(TaskTimer.getDisposables().containsKey(""))
        assertTrue(awaitMain { backend.posted(ATTRIBUTION).size > attributions })
        // a bought user's launch goes on to the verify, which is not left running into the next test
        assertTrue(awaitMain { backend.posted(VERIFY).size > verifies })
    }

    @Test
    fun privacySwitchTwoSkipsTheDialog() {
        config(boughtUser(), "privacy_popup.txt" to "2")
        val attributions = backend.posted(ATTRIBUTION).size
        val verifies = backend.posted(VERIFY).size
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertTrue(awaitMain { backend.posted(ATTRIBUTION).size > attributions })
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(awaitMain { backend.posted(VERIFY).size > verifies })
    }
}
