package ru.brideto.amorphous.wifi.app

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.brideto.amorphous.wifi.launch.HotLaunchActivity

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun comingBackFromTheBackgroundShowsTheWarmStart() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)

        page.pause().stop()
        page.start()
        assertEquals(HotLaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun turningTheScreenIsNoReturnFromTheBackground() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        page.recreate()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
