package ad.log.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Installed apps, mobile traffic and a plain host activity for the traffic tabs' tests. */
object TrafficTestSupport {
    const val MB = 1024L * 1024
    const val GB = 1024L * MB
    const val DAY = 24L * 60 * 60 * 1000

    fun installApp(context: Context, packageName: String, uid: Int, label: String, system: Boolean = false) {
        val info = ApplicationInfo().apply {
            this.packageName = packageName
            this.uid = uid
            nonLocalizedLabel = label
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = info
        })
    }

    /** A plain FragmentActivity with the network stats service; [before] sets the device up before the fragment is added. */
    fun <F : Fragment> host(fragment: F, before: (FragmentActivity) -> Unit = {}): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShadowMobileNetworkStatsManager.install(activity)
        before(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds (work on the IO dispatcher posts back to it), then lets late posts in. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(10)
            idle()
        }
        repeat(20) {
            Thread.sleep(10)
            idle()
        }
    }
}
