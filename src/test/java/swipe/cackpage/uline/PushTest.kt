package swipe.cackpage.uline

import ad.log.core.PushHelper
import ad.log.core.StringDecoder
import ad.log.core.TrackedEvents
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.igexin.sdk.GTIntentService
import com.innobi.cleanpro.R
import com.innobi.cleanpro.awaitMain
import com.innobi.cleanpro.backend.BackendServer
import nu.vellania.catalyst.base.utils.KeyValueUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import ru.brideto.amorphous.wifi.MainActivity
import swipe.cackpage.uline.push.OppoPushActivity
import swipe.cackpage.uline.push.service.MyGetuiPushReceiverIntentService

@RunWith(RobolectricTestRunner::class)
class PushTest {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @Before
    fun setUp() {
        server.clearPosted()
        // PushHelper starts Getui once per process
        PushHelper::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(PushHelper, false)
    }

    @After
    fun tearDown() {
        ShadowBuild.reset()
    }

    /** Clicks "init push" on the ad test bench as a vivo phone whose reg id was last posted at the given stamp. */
    private fun initPushOnTheBench(lastPosted: String): TextView {
        // the vivo brand names, the stamp's key and its date pattern are hidden strings: a vivo phone's brand
        // reads "" here, today's stamp is "" and its key is ""
        ShadowBuild.setBrand(hidden)
        KeyValueUtils.setString(hidden, lastPosted)
        val bench = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        bench.findViewById<View>(R.id.init_push).performClick()
        return bench.findViewById(R.id.text_content)
    }

    @Test
    fun initPushOnTheBenchPostsTheVivoRegId() {
        val message = initPushOnTheBench("2020-01-01")
        assertTrue(awaitMain { server.posted("data/push/vivo").isNotEmpty() })
        val regId = "vivo-" + app.packageName
        assertTrue(server.posted("data/push/vivo").single().contains(regId))
        assertTrue(message.text.isNotEmpty())
    }

    @Test
    fun regIdIsPostedAtMostOnceADay() {
        initPushOnTheBench("")
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(server.posted("data/push/vivo").isEmpty())
    }

    @Test
    fun clickedNotificationIsTracked() {
        TrackedEvents.start()
        val clicked = Intent(GTIntentService.ACTION_NOTIFICATION_CLICKED)
            .putExtra(GTIntentService.EXTRA_TASK_ID, "task1")
            .putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg1")
        Robolectric.buildService(MyGetuiPushReceiverIntentService::class.java, clicked).create().startCommand(0, 1)
        assertEquals(1, TrackedEvents.properties().size)
    }

    @Test
    fun oppoPushPageReadsItsExtrasAndCloses() {
        val page = Robolectric.buildActivity(OppoPushActivity::class.java, Intent().putExtra("k", "v")).setup().get()
        assertTrue(page.isFinishing)
    }
}
