package com.pelrafen.spirit

import ad.log.core.AgreementUrls
import ad.log.core.DeviceIdentifier
import ad.log.core.StringDecoder
import ad.log.core.TrafficTestSupport.host
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.innobi.cleanpro.R
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.TestUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import we.ketone.titration.activity.MyFeedBackActivity
import we.ketone.titration.activity.WebViewActivity

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    @After
    fun resetChannel() {
        ChannelUtils.setTestAPKChannel(null)
        ReflectionHelpers.setStaticField(TestUtils::class.java, "debug", null)
        DeviceIdentifier.androidIdCache = null
        BaseParams.getParams().URL_AGREEMENT = null
        BaseParams.getParams().URL_POLICY = null
    }

    private fun click(activity: FragmentActivity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun loadedUrl(intent: Intent): String? {
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
    }

    @Test
    fun showsTheAndroidIdAndOpensAboutAndFeedback() {
        val activity = host(MyFragment()) {
            ConfigManager.setAgreePrivacy(true)
            // the setting name is a hidden string, read as it is
            Settings.Secure.putString(it.contentResolver, StringDecoder.decode(byteArrayOf(), byteArrayOf()), "9774d56d682e549c")
        }
        assertEquals("ID：9774d56d682e549c", activity.findViewById<TextView>(R.id.tv_userid).text.toString())

        val about = click(activity, R.id.about_us)
        assertEquals(MyFeedBackActivity::class.java.name, about.component!!.className)
        assertEquals("about_us", about.getStringExtra("source"))
        val aboutPage = Robolectric.buildActivity(MyFeedBackActivity::class.java, about).setup().get()
        assertTrue(aboutPage.findViewById<TextView>(R.id.about_text).text.toString().contains("版本 1.0"))

        val feedback = click(activity, R.id.feedback)
        assertEquals("feedback", feedback.getStringExtra("source"))
        val form = Robolectric.buildActivity(MyFeedBackActivity::class.java, feedback).setup().get()
        assertEquals(View.GONE, form.findViewById<View>(R.id.about_text).visibility)
        form.findViewById<EditText>(R.id.feedback_input).setText("图表加载慢")
        form.findViewById<View>(R.id.feedback_submit).performClick()
        assertEquals("图表加载慢", form.getSharedPreferences("feedback", Context.MODE_PRIVATE).getString("content", null))
        assertTrue(form.isFinishing)
    }

    @Test
    fun agreementAndPolicyComeFromTheAppsSettingsOrFromTheChannelsOwnPages() {
        BaseParams.getParams().URL_AGREEMENT = "http://127.0.0.1/agreement.html"
        BaseParams.getParams().URL_POLICY = "http://127.0.0.1/policy.html"
        val activity = host(MyFragment())

        val agreement = click(activity, R.id.user_agreement)
        assertEquals("用户服务", agreement.getStringExtra("my_title"))
        assertEquals("http://127.0.0.1/agreement.html", loadedUrl(agreement))
        val policy = click(activity, R.id.privacy_policy)
        assertEquals("隐私政策", policy.getStringExtra("my_title"))
        assertEquals("http://127.0.0.1/policy.html", loadedUrl(policy))

        TestUtils.setDebug(true)
        ChannelUtils.setTestAPKChannel("10010")
        assertEquals(AgreementUrls.userAgreementUrl, loadedUrl(click(activity, R.id.user_agreement)))
        assertEquals(AgreementUrls.privacyPolicyUrl, loadedUrl(click(activity, R.id.privacy_policy)))
    }
}
