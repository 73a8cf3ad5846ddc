package we.ketone.titration.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.innobi.cleanpro.R
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment
import we.ketone.titration.base.BaseActivity

/** Checks the chat apps' media files: one tab per cleaning page. */
class CheckCleanFileActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CheckCleanFileActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_clean_file)
        findViewById<android.view.View>(R.id.tv_check_back).setOnClickListener { finish() }
        val titles = resources.getStringArray(R.array.check_clean_file_tabs)
        val pager = findViewById<ViewPager>(R.id.vp_check_clean)
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment =
                if (position == 0) WXVideoCameraFragment.newInstance() else WXVideoSaveListFragment.newInstance()

            override fun getPageTitle(position: Int) = titles[position]
        }
        findViewById<TabLayout>(R.id.tab_check_clean).setupWithViewPager(pager)
    }
}
