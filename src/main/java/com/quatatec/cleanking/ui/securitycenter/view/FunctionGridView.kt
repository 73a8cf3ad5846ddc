/*
 * Shows a fixed grid of six security functions, each with a title, icon, warning text and a code
 * string, and reports which one was tapped. Each FunctionItem is wrapped in a FunctionViewHolder
 * that inflates and fills its own item view when it is constructed. The views array fixes their
 * order, and FunctionAdapter hands those same prebuilt views to the grid. A tap goes from an item
 * view through one internal listener to whatever onItemClickListener is set at that moment,
 * passing the item's code.
 */
package com.quatatec.cleanking.ui.securitycenter.view

import ad.log.core.StringDecoder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.innobi.cleanpro.R
import com.innobi.cleanpro.databinding.ViewSecurityFunctionGridviewLayoutBinding

class FunctionGridView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    lateinit var binding: ViewSecurityFunctionGridviewLayoutBinding

    /**
     * Null by default, and while it is null taps are ignored. It can be set or replaced at any
     * time after construction, because the forwarding listener in init reads it anew on each
     * click.
     */
    var onItemClickListener: OnItemClickListener? = null

    public interface OnItemClickListener {
        public fun onItemClick(code: String)
    }

    /**
     * Built eagerly with the view's context, so its item view is already inflated and filled
     * before onFinishInflate attaches the grid.
     */
    val accountView = FunctionViewHolder(context,
            FunctionItem(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.icon_account_detection,
                    warning = "", code = StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    )

    val payView = FunctionViewHolder(context,
            FunctionItem(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.icon_pay_detection,
                    warning = "", code = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    )

    val virusKillView = FunctionViewHolder(context,
            FunctionItem(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.icon_auto_kill_virus,
                    warning = StringDecoder.decode(byteArrayOf(), byteArrayOf()), code = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    )
    val softView = FunctionViewHolder(context,
            FunctionItem(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.icon_soft_detection,
                    warning = StringDecoder.decode(byteArrayOf(), byteArrayOf()), code = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    )
    val wifiView = FunctionViewHolder(context,
            FunctionItem(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.icon_wifi_detection,
                    warning = "", code = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    )
    val virusWarehouseView = FunctionViewHolder(context,
            FunctionItem(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.icon_virus_warehouse_update,
                    warning = "", code = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    )

    /**
     * This order is the grid's display order and the adapter's positions: position 0 is
     * accountView and position 5 is virusWarehouseView.
     */
    val views = arrayOf(
            accountView,
            payView,
            virusKillView,
            softView,
            wifiView,
            virusWarehouseView
    )

    /**
     * Holds the same holder instances as views, so a later call such as payView.setWarning changes
     * what the grid shows without notifying the adapter.
     */
    private val adapter = FunctionAdapter(context, views)
    /**
     * Android calls this after inflating the view from XML; until then binding is uninitialized
     * and the grid has no adapter.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewSecurityFunctionGridviewLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
        // the grid only exists once the layout has been inflated
        binding.gridView.adapter = adapter
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so views is already
     * filled here; moving this block above views would make it null.
     */
    init {
        val li = object : OnItemClickListener {
            override fun onItemClick(code: String) {
                onItemClickListener?.onItemClick(code)
            }
        }
        views.forEach {
            it.setOnClickListener(li)
        }
    }

    /**
     * getCount is the number of holders, and getItem and getItemId simply echo the position.
     */
    class FunctionAdapter(
            val context: Context,
            holders: Array<FunctionViewHolder>
    ) : BaseAdapter() {
        private val holders = holders
        override fun getCount(): Int {
            return holders.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Returns the holder's prebuilt view and ignores convertView, so each position keeps one
         * view instance for the adapter's lifetime.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            return holders[position].itemView
        }
    }

    class FunctionViewHolder(
            context: Context,
            val item: FunctionItem
    ) {
        /**
         * Inflated once per holder without a parent; the grid adds it when getView returns it.
         */
        val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.view_security_function_item_layout, null, false)
        val titleView: TextView = itemView.findViewById(R.id.icon_text)
        val iconView: ImageView = itemView.findViewById(R.id.icon_image)
        val warningView: TextView = itemView.findViewById(R.id.icon_warning_text)

        /**
         * Runs after the three view fields above are set, since they are declared first; bind
         * depends on them.
         */
        init {

            bind(item)
        }

        /**
         * Can be called again with another item to refresh the title, icon and warning, but taps
         * still report the constructor item's code, because setOnClickListener reads the item
         * property.
         */
        fun bind(item: FunctionItem) {
            setTitle(item.name)
            setIconResource(item.icon)
            setWarning(item.warning)
        }

        fun setIconResource(res: Int) {
            iconView.setImageResource(res)

        }

        fun setTitle(txt: String) {
            titleView.text = txt

        }

        fun setWarning(txt: String) {
            warningView.text = txt

        }

        /**
         * Replaces any earlier click listener on the item view; item.code is read each time the
         * view is tapped.
         */
        fun setOnClickListener(onItemClickListener: OnItemClickListener) {
            itemView.setOnClickListener {
                onItemClickListener.onItemClick(item.code)
            }
        }
    }

    /**
     * icon is a drawable resource id passed to setImageResource, and code is the string that click
     * listeners receive.
     */
    class FunctionItem(
            val name: String,
            val icon: Int,
            val warning: String,
            val code: String
    )

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
