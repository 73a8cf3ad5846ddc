package com.pelrafen.spirit

import ad.log.core.ShadowMobileNetworkStats
import ad.log.core.ShadowMobileNetworkStatsManager
import ad.log.core.TrafficTestSupport.DAY
import ad.log.core.TrafficTestSupport.GB
import ad.log.core.TrafficTestSupport.host
import ad.log.core.TrafficTestSupport.idle
import ad.log.core.TrafficTestSupport.installApp
import ad.log.core.UsageStatsHelper
import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.innobi.cleanpro.R
import com.pelrafen.spirit.activity.ShowFlowKnowledgeActivity
import net.valrorel.currentlink.FlowSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobileNetworkStatsManager::class, ShadowMobileNetworkStats::class])
class Tab1FragmentTest {

    @Before
    fun clearTraffic() {
        ShadowMobileNetworkStatsManager.reset()
    }

    /** 5 GB of an installed app this month; last month's traffic and system apps don't count. */
    private fun monthTraffic(activity: FragmentActivity) {
        installApp(activity, "com.example.video", 10123, "Video")
        installApp(activity, "com.android.system.ui", 1000, "System", system = true)
        val month = UsageStatsHelper.startOfMonth
        ShadowMobileNetworkStatsManager.addMobileTraffic(10123, month + 60_000, 4 * GB, 1 * GB)
        ShadowMobileNetworkStatsManager.addMobileTraffic(10123, month - DAY, 30 * GB, 0)
        ShadowMobileNetworkStatsManager.addMobileTraffic(1000, month + 60_000, 20 * GB, 0)
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun visibility(activity: FragmentActivity, id: Int) = activity.findViewById<View>(id).visibility

    @Test
    fun overviewShowsTheMonthsShareOfTheDefaultLimitAndOpensTheSettings() {
        val activity = host(Tab1Fragment()) { monthTraffic(it) }

        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_flow))
        assertEquals(View.GONE, visibility(activity, R.id.noPermissionLayout))
        assertEquals("10.0%", text(activity, R.id.tv_current_flow))
        assertEquals("数据更新于" + UsageStatsHelper.getCurrentDateString(), text(activity, R.id.updateTimeTv))

        activity.findViewById<View>(R.id.flowSettingBt).performClick()
        assertEquals(FlowSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun usageAtOrOverTheLimitShowsAHundredPercent() {
        val activity = host(Tab1Fragment()) {
            monthTraffic(it)
            it.getSharedPreferences("flowSettingData", Context.MODE_PRIVATE).edit().putInt("monthlyFlowNum", 5).apply()
        }

        assertEquals("100%", text(activity, R.id.tv_current_flow))
    }

    @Test
    fun withoutUsageAccessTheDialogLeadsToTheUsageAccessSettings() {
        val activity = host(Tab1Fragment()) {
            monthTraffic(it)
            val appOps = it.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), it.packageName, AppOpsManager.MODE_IGNORED)
            val settings = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "UsageAccess" } }
            shadowOf(it.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), settings)
        }
        assertEquals(View.VISIBLE, visibility(activity, R.id.noPermissionLayout))
        assertEquals(View.GONE, visibility(activity, R.id.ll_flow))

        activity.findViewById<View>(R.id.noPermissionLayout).performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("请先授予使用记录访问权限", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.flowSettingBt).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withoutASimCardTheSettingsButtonOnlyAsksForOne() {
        val activity = host(Tab1Fragment()) {
            val telephony = it.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        }
        assertEquals(View.VISIBLE, visibility(activity, R.id.noSimCardLayout))

        activity.findViewById<View>(R.id.flowSettingBt).performClick()
        assertEquals("请插入SIM卡", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theFourTopicButtonsOpenTheKnowledgePageOnTheirTopic() {
        val activity = host(Tab1Fragment())
        val topics = mapOf(
            R.id.flowKnowledgeBt to "流量科普",
            R.id.flowManagementBt to "流量管理",
            R.id.flowSelectBt to "流量查询",
            R.id.flowThriftBt to "节约流量",
        )
        for ((button, topic) in topics) {
            activity.findViewById<View>(button).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(ShowFlowKnowledgeActivity::class.java.name, intent.component!!.className)
            assertEquals(topic, intent.getStringExtra("type"))
        }
    }
}
