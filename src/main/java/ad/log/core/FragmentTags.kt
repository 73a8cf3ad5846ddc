/*
 * Implements TagProvider with fixed status bar and navigation bar fragment tags, sharing one
 * instance through Holder or getTags.
 */
package ad.log.core

/**
 * 实现接口，提供默认 Tag
 */
class FragmentTags : TagProvider {
    
    // 状态栏 FragmentTag
    override val statusBarTag: String = "com.zackratos.ultimatebarx.ultimatebarx_fragment_status_bar"
    
    // 导航栏 FragmentTag
    override val navigationBarTag: String = "com.zackratos.ultimatebarx.ultimatebarx_fragment_navigation_bar"
    
    /**
     * 单例持有者
     */
    object Holder {
        /**
         * Created once, when Holder is first accessed.
         */
        val instance: FragmentTags = FragmentTags()
    }
    
    companion object {
        /**
         * 获取默认 FragmentTags 实例
         */
        fun getTags(): FragmentTags = Holder.instance
    }
}
