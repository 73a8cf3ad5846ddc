package ru.brideto.amorphous.wifi.launch

import android.os.Looper
import android.view.View
import com.innobi.cleanpro.R
import com.innobi.cleanpro.awaitMain
import nu.vellania.catalyst.base.config.ConfigManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HotLaunchActivityTest {

    @Test
    fun showsTheLaunchAdAndFinishesWhenItCloses() {
        val activity = Robolectric.buildActivity(HotLaunchActivity::class.java).setup().get()
        assertTrue(awaitMain { activity.findViewById<View>(R.id.ads_standin_close) != null })
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.ads_standin_close).performClick()
        assertTrue(awaitMain { activity.isFinishing })
    }

    @Test
    fun finishesAfterTheAdTimeWhenNoAdComes() {
        ConfigManager.setSwitchOSS(false)
        val activity = Robolectric.buildActivity(HotLaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(awaitMain { activity.isFinishing })
        assertNull(activity.findViewById(R.id.ads_standin_close))
    }
}
