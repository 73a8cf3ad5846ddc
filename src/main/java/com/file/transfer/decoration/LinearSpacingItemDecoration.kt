package com.file.transfer.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Vertical list gaps: spacing between rows, edge on the left and right, and spacing before the first row when includeEdge. */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edge: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = edge
        outRect.right = edge
        if (position > 0 || includeEdge) outRect.top = spacing
        if (includeEdge && position == state.itemCount - 1) outRect.bottom = spacing
    }
}
