package com.file.transfer.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.file.transfer.R
import com.file.transfer.databinding.ActivityReplaceFragmentBinding
import nu.vellania.catalyst.base.activity.BaseVmActivity
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

class BaseReplaceFragmentActivity :
    BaseVmActivity<ActivityReplaceFragmentBinding, BaseViewModel>() {
    @SuppressLint("CommitTransaction")
    private fun replaceFragmentManager(fragment: Fragment, containerViewId: Int) {
        try {
            // The commit runs at once and tolerates saved state; any failure is only logged,
            // leaving the container empty.
            supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment)
                .commitNowAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // With no pending fragment, for example when not launched through start(), the activity
        // finishes instead of showing an empty container, unless it is being recreated from saved
        // state, in which case the fragment manager restores the fragment it held.
        fragment?.let { f ->
            intent?.extras?.let {
                // Extras copied in start() go back onto the fragment as arguments before it is
                // added below.
                f.arguments = it
            }
            replaceFragmentManager(f, R.id.content)
        } ?: run { if (savedInstanceState == null) finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference so the companion does not keep the fragment after this
        // activity is gone. Any later new instance that finds it null finishes at once.
        fragment = null
    }

    override fun getBinding(inflater: LayoutInflater): ActivityReplaceFragmentBinding {
        return ActivityReplaceFragmentBinding.inflate(inflater)
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    companion object {
        // Fragment to show, handed over from start() to the next created instance
        private var fragment: Fragment? = null

        /**
         * A null activity does nothing, and the fragment is not stored.
         */
        fun start(fragment: Fragment, activity: Activity?) {
            activity?.let {
                Companion.fragment = fragment
                val intent = Intent(activity, BaseReplaceFragmentActivity::class.java)
                fragment.arguments?.let {
                    intent.putExtras(it)
                }
                activity.startActivity(intent)
            }
        }
    }
}
