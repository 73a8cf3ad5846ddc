/*
 * Routes the app's cleaning and battery features to their screens. The open methods for one-key
 * clean, power save, cooling and suggested clean each read a boolean from PreferenceUtil. True
 * starts the feature screen, by explicit intent or, for cooling, by an ARouter path; false shows
 * the finish screen titled with that feature's string. isShortcutPinned separately reports whether
 * any of the app's launcher shortcuts is pinned.
 */
package ad.log.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.innobi.cleanpro.R
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity
import com.quatatec.cleanking.ui.main.activity.PhoneAccessActivity
import com.quatatec.cleanking.ui.main.activity.PhoneSuperPowerActivity
import com.quatatec.cleanking.ui.newclean.activity.NowCleanActivity
import com.quatatec.cleanking.utils.update.PreferenceUtil

/**
 * @desc 常用工具
 */
class CleanEntryLauncher {

    /**
     * Every member lives in this companion, so callers invoke them directly on CleanEntryLauncher,
     * and the init block runs once when the companion is first loaded.
     */
    companion object Launcher {
        init {
            // 解码结果未使用
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        }

        /**
         * 一键加速Activity
         */
        fun openOneKeySpeed(context: Context) {
            // Packs the one-key speed title into a Bundle under a decoded key and attaches it as
            // extras, so PhoneAccessActivity receives that title with the intent.
            val bundle = Bundle()
            bundle.putString(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), context.getString(R.string.tool_one_key_speed))
            val intent = Intent(context, PhoneAccessActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 超级省电页面
         */
        fun openSuperPower(context: Context) {
            startActivity(context, PhoneSuperPowerActivity::class.java)
        }

        fun openOneKeyClean(activity: Activity) {
            if (PreferenceUtil.getCleanTime()) {
                // Both branches use the tool_one_key_speed label: this one through
                // openOneKeySpeed, the other as the finish-page title.
                openOneKeySpeed(activity)
            } else {
                showFinishPage(activity, activity.getString(R.string.tool_one_key_speed))
            }
        }

        fun openPowerSave(activity: Activity) {
            if (PreferenceUtil.getPowerCleanTime()) {
                openSuperPower(activity)
            } else {
                showFinishPage(activity, activity.getString(R.string.tool_super_power_saving))
            }
        }

        fun openCooling(activity: Activity) {
            if (PreferenceUtil.getCoolingCleanTime()) {
                // The cooling screen is reached without the activity; the activity only supplies
                // the finish-page title.
                navigateByRouter()
            } else {
                showFinishPage(activity, activity.getString(R.string.tool_phone_temperature_low))
            }
        }

        fun openSuggestClean(activity: Activity) {
            if (PreferenceUtil.getNowCleanTime()) {
                openNowClean(activity)
            } else {
                showFinishPage(activity, activity.getString(R.string.tool_suggest_clean))
            }
        }

        fun navigateByRouter() {
            ARouter.getInstance()
                .build(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
                .navigation()
        }

        /**
         * Builds a plain explicit intent with no extras or flags; openSuperPower and openNowClean
         * both use it.
         */
        private fun startActivity(context: Context?, cls: Class<*>) {
            val intent = Intent(context, cls)
            context?.startActivity(intent)
        }

        fun openNowClean(context: Context) {
            startActivity(context, NowCleanActivity::class.java)
        }

        fun showFinishPage(activity: Activity, title: String) {
            NewCleanFinishPlusActivity.start(activity, title, true)
        }

        /**
         * 是否创建了 桌面快捷方式
         */
        fun isShortcutPinned(context: Context?): Boolean {
            // Returns true only on API 26 or later, when the launcher supports pin requests and at
            // least one of the app's shortcuts is pinned; every other path, including a null
            // context, returns false.
            if (context == null) return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                if (shortcutManager.isRequestPinShortcutSupported) {
                    if (!shortcutManager.pinnedShortcuts.isEmpty()) {
                        return true
                    }
                }
            } else {
                return false
            }
            return false
        }
    }
}
