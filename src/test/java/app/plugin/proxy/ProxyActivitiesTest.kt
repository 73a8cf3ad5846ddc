package app.plugin.proxy

import ad.log.core.StringDecoder
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.lifecycle.proxy.ProxyRegistry
import app.proxy.activity.main.MainProxyActivity
import app.proxy.activity.variant.VariantProxyActivity
import me.lyft.android.infrastructure.activity.IActivityLifecycleService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProxyActivitiesTest {

    private val proxies = listOf(ProxyActivity::class.java, MainProxyActivity::class.java, VariantProxyActivity::class.java)

    // the key the proxies look up is a hidden string
    private val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** A plugin's lifecycle service that notes each call; it can keep the back press. */
    private class Recorder(private val keepBack: Boolean = false) : IActivityLifecycleService {
        val calls = mutableListOf<String>()
        var host: Activity? = null

        override fun setActivity(activity: Activity) { host = activity; calls += "setActivity" }
        override fun finish() { calls += "finish" }
        override fun getResources(resources: Resources): Resources = resources
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { calls += "onActivityResult" }
        override fun onAttachedToWindow() { calls += "onAttachedToWindow" }
        override fun onBackPressed(): Boolean { calls += "onBackPressed"; return keepBack }
        override fun onCreate(savedInstanceState: Bundle?) { calls += "onCreate" }
        override fun onDestroy() { calls += "onDestroy" }
        override fun onDetachedFromWindow() { calls += "onDetachedFromWindow" }
        override fun onNewIntent(intent: Intent?) { calls += "onNewIntent" }
        override fun onPause() { calls += "onPause" }
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) { calls += "onRequestPermissionsResult" }
        override fun onRestart() { calls += "onRestart" }
        override fun onRestoreInstanceState(savedInstanceState: Bundle?) { calls += "onRestoreInstanceState" }
        override fun onResume() { calls += "onResume" }
        override fun onSaveInstanceState(outState: Bundle?) { calls += "onSaveInstanceState" }
        override fun onStart() { calls += "onStart" }
        override fun onStop() { calls += "onStop" }
        override fun onWindowFocusChanged(hasFocus: Boolean) { calls += "onWindowFocusChanged" }
    }

    @After
    fun tearDown() {
        ProxyRegistry.unregister(key)
    }

    @Test
    fun lifecycleIsForwardedToTheRegisteredProxy() {
        for (cls in proxies) {
            val recorder = Recorder()
            ProxyRegistry.register(key, recorder)
            val controller = Robolectric.buildActivity(cls).setup()
            controller.newIntent(Intent()).pause().stop().destroy()
            assertSame(cls.name, controller.get(), recorder.host)
            assertEquals(
                cls.name,
                listOf("setActivity", "onCreate", "onStart", "onResume", "onNewIntent", "onPause", "onStop", "onDestroy"),
                recorder.calls.filter { it !in setOf("onWindowFocusChanged", "onAttachedToWindow", "onDetachedFromWindow", "onRestoreInstanceState", "onSaveInstanceState") }
            )
        }
    }

    @Test
    fun withoutAProxyTheActivityFinishes() {
        for (cls in proxies) {
            assertTrue(cls.name, Robolectric.buildActivity(cls).create().get().isFinishing)
        }
    }

    @Test
    fun backPressIsTheProxysToKeepOrPassOn() {
        for (cls in proxies) {
            for (keep in listOf(true, false)) {
                ProxyRegistry.register(key, Recorder(keepBack = keep))
                val activity: FragmentActivity = Robolectric.buildActivity(cls).setup().get()
                activity.onBackPressed()
                assertEquals("${cls.name} keep=$keep", !keep, activity.isFinishing)
            }
        }
    }
}
