package ru.brideto.amorphous.wifi.launch

import ad.log.core.StringDecoder
import ad.log.core.checkAuditing as isAuditUser
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obvadex.suite.viewmodel.BaseCommonRequestModel
import nu.vellania.catalyst.base.activity.BaseVmActivity
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.suite.SuiteHelper
import ru.brideto.amorphous.wifi.databinding.ActivityLaunchBinding
import ru.brideto.amorphous.wifi.privacy.PrivacyAgreementDialog
import we.ketone.titration.activity.HomeActivity
import we.pressure.light.CommonRequestModel

/**
 * The launcher: privacy consent on first run, then attribution and the new-version verify, then the
 * launch ad, then the home screen.
 */
class LaunchActivity : BaseVmActivity<ActivityLaunchBinding, LaunchModel>() {

    companion object {
        /** Started by a page outside the app, whose intent carries the launch flag (the widgets' flag). */
        fun Intent.isFromOutPage2(): Boolean =
            getBooleanExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (ConfigManager.isAgreePrivacy()) {
            firstAttr()
        } else {
            mViewModel.isOpPrivacy(this, PrivacyCheckLambda(this))
        }
    }

    fun showPrivacyDialog(callback: (Boolean) -> Unit) {
        PrivacyAgreementDialog.show(this, callback)
    }

    /** The suite config and attribution, then the new-version verify, whose answer picks the next step. */
    fun firstAttr() {
        BaseCommonRequestModel().initConfigABTest(AbTestCallback())
        SuiteHelper.init {
            mViewModel.changeConfig(this)
            mViewModel.setClipText()
        }
        LaunchHandler.startLaunch {
            CommonRequestModel().checkAppNewVerify(CheckAppNewVerifyLambda(this))
        }
    }

    /** The launch ad; its close, failure or timeout leads home. */
    fun goMainPage() {
        binding.launchAdView.block = { finishAd() }
        binding.launchAdView.startAd()
    }

    /** Audit users (not bought, in a blacklisted city) go home without the ad. */
    fun checkAuditing() {
        if (isAuditUser()) finishAd() else goMainPage()
    }

    fun finishAd() {
        if (isFinishing) return
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityLaunchBinding =
        ActivityLaunchBinding.inflate(inflater)

    override fun initData() {}

    override fun createObserver() {}

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}
}
