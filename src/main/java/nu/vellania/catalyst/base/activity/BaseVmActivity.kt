package nu.vellania.catalyst.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** An activity shown through its view binding: builds it, then initView, createObserver and initData. */
abstract class BaseVmActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var binding: VB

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
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
