/*
 * Splash screen that plays the launch ad and closes itself when the ad view calls its block. It
 * updates launch bookkeeping first, but only if the intent qualifies. The loading, data and
 * observer hooks are empty, and back presses are ignored so the ad stays on screen until the block
 * runs.
 */
package ru.brideto.amorphous.wifi.launch

import ad.log.core.TrackingManager
import android.os.Bundle
import android.view.LayoutInflater
import nu.vellania.catalyst.base.activity.BaseVmActivity
import ru.brideto.amorphous.wifi.databinding.ActivityLaunchBinding
import ru.brideto.amorphous.wifi.launch.view.LaunchAdView

class HotLaunchActivity : BaseVmActivity<ActivityLaunchBinding, LaunchModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        val context = TrackingManager
        // The last active time and the launch count change only when handleLaunchIntent accepts
        // this intent.
        if (context.handleLaunchIntent(intent)) {
            context.saveLastActiveTime()
            context.incrementLaunchCount()
        }
        binding.launchAdView.startAd()
        binding.launchAdView.block = {
            finish()
        }
    }

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    override fun initData() {}

    override fun createObserver() {}

    override fun getBinding(inflater: LayoutInflater): ActivityLaunchBinding =
        ActivityLaunchBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the block removes the view's reference to this activity's finish, so a late ad
        // callback cannot close a screen that is already destroyed.
        binding.launchAdView.block = null
    }

    /**
     * 为了取消 FragmentActivity 切换的动画
     */
    override fun finish() {
        // This guard stops a repeated finish call, for example from the ad block, from finishing
        // twice and overriding the transition again.
        if (!isFinishing) {
            super.finish()
            // Passing zero for both animation resources turns off the enter and exit transitions.
            overridePendingTransition(0, 0)
        }
    }

    //禁用返回键功能
    override fun onBackPressed() {
        //禁用返回键
    }
}
