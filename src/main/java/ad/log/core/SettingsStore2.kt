package ad.log.core

import nu.vellania.catalyst.base.utils.KeyValueUtils

/** Switches of the launch config, kept across starts. */
object SettingsStore2 {
    private const val KEY_ENABLED = "settings2_enabled"
    private const val KEY_MODE = "settings2_mode"
    private const val KEY_FLAG = "settings2_flag"

    fun setEnabled(enabled: Boolean) = KeyValueUtils.setBoolean(KEY_ENABLED, enabled)
    fun setMode(mode: Int) = KeyValueUtils.setInt(KEY_MODE, mode)
    fun setFlag(flag: Int) = KeyValueUtils.setInt(KEY_FLAG, flag)
}
