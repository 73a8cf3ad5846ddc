/*
 * Draws a one-pixel horizontal line under each visible RecyclerView child. The line sits just
 * below the child's bottom margin and is inset from the list's padding. The colour and stroke are
 * set once at construction, and onDraw reuses that same paint for every child on every frame.
 */
package nu.vellania.catalyst.base.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ad.log.core.StringDecoder

class ClassifyItemDecoration : RecyclerView.ItemDecoration() {

    var listColumn = 0
    private var mDivider: Drawable? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mDividerHeight: Int = 1
    /**
     * Inset in pixels applied at both ends of the painted line, on top of the parent's own
     * padding.
     */
    private val PADDING: Int = 30;


    init {
        mPaint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mPaint.strokeWidth = 1f
    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        for (index in 0 until parent.childCount) {
            val childView = parent.getChildAt(index)
            val roundMarginBottom = (childView.layoutParams as RecyclerView.LayoutParams).bottomMargin
            // Top edge of the line is the child's bottom plus its bottom margin; for example,
            // bottom 200 with margin 10 gives a line from y 210 to 211.
            val paddingBottom = childView.bottom + roundMarginBottom
            val dividerBottom = paddingBottom + mDividerHeight
            mDivider?.let {
                it.setBounds(parent.paddingLeft, paddingBottom, parent.measuredWidth - parent.paddingRight, dividerBottom)
                it.draw(canvas)
            }
            if (mPaint != null) {
                // The line spans from paddingLeft + 30 to measuredWidth − paddingRight − 30, so a
                // 1080-wide list with no padding draws from x 30 to 1050.
                canvas.drawRect((parent.paddingLeft + PADDING).toFloat(), paddingBottom.toFloat(), (parent.measuredWidth - parent.paddingRight - PADDING).toFloat(), dividerBottom.toFloat(), mPaint);
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val currentPos = parent.getChildAdapterPosition(view)
        // With no adapter attached, it returns and leaves outRect as the superclass set it.
        val itemCount = parent.adapter?.itemCount ?: return
        if (currentPos < itemCount) {
            if (listColumn == 1) {
            }
        }
    }


}
