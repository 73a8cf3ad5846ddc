package we.ketone.titration.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.innobi.cleanpro.R

/** The home screen: the routed tab pages, switched by the tab bar at the bottom. */
class HomeActivity : AppCompatActivity() {

    companion object {
        val TAB_ROUTES = listOf("/audit/FRAGMENT1", "/audit/FRAGMENT3", "/audit/FRAGMENT4")
        private const val KEY_TAB = "home_tab"
    }

    private lateinit var tabs: List<TextView>
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabs = listOf(R.id.home_tab_traffic, R.id.home_tab_stats, R.id.home_tab_mine).map { findViewById(it) }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        selectTab(savedInstanceState?.getInt(KEY_TAB) ?: 0)
    }

    fun selectTab(index: Int) {
        current = index
        val transaction = supportFragmentManager.beginTransaction()
        TAB_ROUTES.forEachIndexed { i, route ->
            val page = supportFragmentManager.findFragmentByTag(route)
            when {
                i != index -> page?.let { transaction.hide(it) }
                page != null -> transaction.show(page)
                else -> transaction.add(R.id.home_container, ARouter.getInstance().build(route).navigation() as Fragment, route)
            }
        }
        transaction.commitNow()
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, current)
    }
}
