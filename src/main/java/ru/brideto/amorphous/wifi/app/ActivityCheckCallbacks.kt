package ru.brideto.amorphous.wifi.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import we.ketone.titration.activity.HomeActivity

class ActivityCheckCallbacks:Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is HomeActivity){
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                FragmentCheckCallback(activity),
                true
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        
    }

    override fun onActivityResumed(activity: Activity) {
        
    }

    override fun onActivityPaused(activity: Activity) {
        
    }

    override fun onActivityStopped(activity: Activity) {
        
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        
    }

    override fun onActivityDestroyed(activity: Activity) {
        
    }


}
