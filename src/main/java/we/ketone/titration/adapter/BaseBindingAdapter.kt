package we.ketone.titration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list adapter whose rows are view bindings; item clicks report (adapter, view, position). */
abstract class BaseBindingAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<BaseBindingAdapter.BaseBindViewHolder<VB>>() {

    class BaseBindViewHolder<VB : ViewBinding>(val binding: VB?) : RecyclerView.ViewHolder(binding!!.root)

    var data: MutableList<T> = ArrayList()
        private set

    lateinit var mContext: Context

    private var onItemClickListener: ((BaseBindingAdapter<T, VB>, View, Int) -> Unit)? = null

    abstract fun convert(holder: BaseBindViewHolder<VB>?, item: T?)

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindViewHolder<VB> {
        mContext = parent.context
        val holder = BaseBindViewHolder(createViewBinding(LayoutInflater.from(mContext), parent))
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.invoke(this, v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseBindViewHolder<VB>, position: Int) {
        convert(holder, getItem(position))
    }

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun setOnItemClickListener(listener: (BaseBindingAdapter<T, VB>, View, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setNewData(list: List<T>?) {
        data = list?.toMutableList() ?: ArrayList()
        notifyDataSetChanged()
    }

    fun addData(list: Collection<T>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addData(position: Int, item: T) {
        data.add(position, item)
        notifyItemInserted(position)
    }

    fun remove(position: Int) {
        if (position !in data.indices) return
        data.removeAt(position)
        notifyItemRemoved(position)
    }
}
