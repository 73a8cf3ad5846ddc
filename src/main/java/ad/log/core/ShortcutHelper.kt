package ad.log.core

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import com.innobi.cleanpro.R
import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.utils.KeyValueUtils

/** The app's pinned launcher shortcut: each update shows the next of its labels. */
object ShortcutHelper {
    private const val KEY_LABEL_INDEX = "shortcut_label_index"

    val shortcutId = "clean_entry"

    @JvmField
    val labels: Array<String> = ContextUtil.get().context.resources.getStringArray(R.array.edge_shortcut_labels)

    fun hasPinnedShortcut(context: Context, scId: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        return manager.pinnedShortcuts.any { it.id == scId }
    }

    fun update() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val context = ContextUtil.get().context
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return
        val index = (KeyValueUtils.getInt(KEY_LABEL_INDEX, 0) + 1) % labels.size
        val info = ShortcutInfo.Builder(context, shortcutId).setShortLabel(labels[index]).build()
        if (manager.updateShortcuts(listOf(info))) KeyValueUtils.setInt(KEY_LABEL_INDEX, index)
    }
}
