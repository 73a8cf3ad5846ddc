package nu.vellania.catalyst.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import nu.vellania.catalyst.base.ext.getTypeArgument
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/** Activity with a view binding and a view model of the classes given as type arguments. */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB

    lateinit var mViewModel: VM

    abstract fun getBinding(inflater: LayoutInflater): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding(layoutInflater)
        setContentView(binding.root)
        mViewModel = ViewModelProvider(this).get(getTypeArgument<VM>(this, BaseVmActivity::class.java, 1))
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
