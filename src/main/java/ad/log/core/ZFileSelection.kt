/*
 * Pairs an optional file entry with a selection flag, which defaults to true when omitted.
 */
package ad.log.core

import com.zp.z_file.content.ZFileBean

/**
 * 文件选择
 */
data class ZFileSelection (
    val zFileBean: ZFileBean? = null,
    val isSelected: Boolean = true
)
{
    override fun toString(): String {
        return "ZFileQWBean(zFileBean=$zFileBean, isSelected=$isSelected)"
    }
}
