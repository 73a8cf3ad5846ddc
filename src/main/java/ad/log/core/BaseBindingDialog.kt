package ad.log.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A dialog whose content is a view binding, as wide as the given share of the screen. */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    lateinit var binding: VB

    abstract fun inflateBinding(layoutInflater: LayoutInflater): VB

    abstract fun setupViews()

    open fun getWidthRatio(): Float = 0.8f

    open fun getDimAmount(): Float = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setLayout((context.resources.displayMetrics.widthPixels * getWidthRatio()).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(getDimAmount())
        }
        setupViews()
    }
}
