package nu.vellania.catalyst.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import nu.vellania.catalyst.base.ext.getTypeArgument
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/** Fragment with a view binding and a view model; lazyLoadData runs once, when first visible. */
abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB

    lateinit var mViewModel: VM

    lateinit var mActivity: FragmentActivity

    private var isFirst = true

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getTypeArgument<VM>(this, BaseVmFragment::class.java, 1))
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /** Loads the data the first time the fragment is shown. */
    open fun onVisible() {
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
