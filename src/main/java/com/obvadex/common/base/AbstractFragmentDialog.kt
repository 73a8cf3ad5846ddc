package com.obvadex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/** A dialog fragment on a view binding, sized to a fraction of the screen width. */
abstract class AbstractFragmentDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    abstract fun initView()

    abstract fun createViewBinding(inflater: LayoutInflater): VB

    abstract fun isUseDataBinding(): Boolean

    /** Width as a fraction of the screen width. */
    abstract fun setSize(): Float

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createViewBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * setSize()).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
