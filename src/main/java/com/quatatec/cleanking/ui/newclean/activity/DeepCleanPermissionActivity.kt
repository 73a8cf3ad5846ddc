/*
 * Shows a screen that describes three deep-clean features (memory, notification and power) in a
 * vertical list, with a button that opens the permission auto-fix activity. The static start
 * helper launches it from any Context through newIntent. initLayout sets the layout, and initViews
 * wires the back and open buttons, attaches the adapter to the RecyclerView and submits the fixed
 * list. initData does nothing.
 */
package com.quatatec.cleanking.ui.newclean.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvono.permission.activity.WKPermissionAutoFixActivity
import com.innobi.cleanpro.R
import com.quatatec.cleanking.bean.DeepCleanPermissionBean
import com.quatatec.cleanking.mvp.BaseActivity
import com.quatatec.cleanking.ui.newclean.adapter.DeepCleanPermissionAdapter
import ad.log.core.ActivityHelper
import ad.log.core.newIntent

class DeepCleanPermissionActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(newIntent(context, DeepCleanPermissionActivity::class.java))
        }
    }

    /**
     * This is assigned in initViews, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DeepCleanPermissionAdapter

    override fun initLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.deep_clean_permission_activity)
    }

    override fun initViews() {
        setRewardFlag()
        ActivityHelper.fitStatusBar(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener{
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_open_deep_clean).setOnClickListener{
            // This activity is not finished here, so it stays on the back stack under the auto-fix
            // screen.
            val intent = Intent(context, WKPermissionAutoFixActivity::class.java)
            context.startActivity(intent)
        }
        adapter = DeepCleanPermissionAdapter()
        findViewById<RecyclerView>(R.id.rv_content_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_content_list).adapter = adapter
        // Each bean pairs an icon resource with a title string and a content string, and the list
        // shows them in this order.
        val list = arrayListOf(
            DeepCleanPermissionBean(
                R.drawable.ic_memory,
                getString(R.string.memory_clean_title),
                getString(R.string.memory_clean_content)
            ),
            DeepCleanPermissionBean(
                R.drawable.ic_notification,
                getString(R.string.notification_clean_title),
                getString(R.string.notification_clean_content)
            ),
            DeepCleanPermissionBean(
                R.drawable.ic_power,
                getString(R.string.power_clean_title),
                getString(R.string.power_clean_content)
            )
        )
        adapter.submitList(list)
    }

    override fun initData() {
    }
}
