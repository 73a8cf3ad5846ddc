package ru.brideto.amorphous.wifi.app

import nu.vellania.catalyst.base.consts.BaseParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brideto.amorphous.wifi.launch.HotLaunchActivity
import ru.brideto.amorphous.wifi.launch.LaunchActivity

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun launcherAndLaunchClassesPointAtTheLaunchScreens() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, launcher.component!!.className)
        assertEquals(LaunchActivity::class.java, BaseParams.params.launchClazz)
        assertEquals(HotLaunchActivity::class.java, BaseParams.params.hotLaunchClazz)
    }
}
