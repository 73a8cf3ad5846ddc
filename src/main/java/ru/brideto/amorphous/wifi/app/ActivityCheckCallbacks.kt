/*
 * Counts started activities to tell when the app returns from the background, then opens the
 * hot-launch activity over the screen being started. It also attaches a FragmentCheckCallback to
 * each HomeActivity as it is created, so that activity's fragment views are checked as they are
 * built.
 */
package ru.brideto.amorphous.wifi.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import nu.vellania.catalyst.base.consts.BaseParams

import we.ketone.titration.activity.HomeActivity

class ActivityCheckCallbacks:Application.ActivityLifecycleCallbacks {
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so zero means no activity is
     * started.
     */
    private var startedCount = 0
    private var wasInBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is HomeActivity){
            // Passing true makes the callback recursive, so child fragments of HomeActivity's
            // fragments are checked too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                FragmentCheckCallback(activity),
                true
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // back from the background: the warm start's launch ad, not over the launch screens
        val params = BaseParams.params
        // The post-increment compares the old count. With count 0 and wasInBackground true, the
        // hot-launch screen opens. A second activity starting at count 1 does not open it.
        if (startedCount++ == 0 && wasInBackground && activity.javaClass != params.launchClazz
            && activity.javaClass != params.hotLaunchClazz) {
            activity.startActivity(Intent(activity, params.hotLaunchClazz))
        }
    }

    override fun onActivityResumed(activity: Activity) {
        
    }

    override fun onActivityPaused(activity: Activity) {
        
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop caused by a configuration change, such as rotation, is not counted as going to
        // the background.
        if (--startedCount == 0) wasInBackground = !activity.isChangingConfigurations
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        
    }

    override fun onActivityDestroyed(activity: Activity) {
        
    }


}
